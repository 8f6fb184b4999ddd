/*
 * Closes each editor panel that is showing, then opens or closes the text card for the text on the
 * image. Every step works on view fields of the ActivityImageEditor given to the constructor, and
 * the closing uses its slideDown. Once the panels are closed, dimPanels gets llAddText, tvText is
 * shown and its text is copied into edttext, and only then is Cardtext toggled.
 */
package app.editor.actions;

import android.view.View;

import com.seltalio.backgrounderaser.add.ActivityImageEditor;

/**
 * Shows or hides the text editing card, filled with the current text.
 */
public class AddTextClickListener implements View.OnClickListener {
    /**
     * The activity whose views this listener reads and changes on each click.
     */
    public final ActivityImageEditor editor;
    public AddTextClickListener(ActivityImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        // Llcolor is hidden by setting it to GONE at once, with no slide. The try keeps a failure
        // here from stopping the steps after it.
        if (editor.Llcolor.getVisibility() == View.VISIBLE) {
                try {
                    editor.Llcolor.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (editor.llframelist.getVisibility() == View.VISIBLE) {
                try {
                    editor.slideDown(editor.llframelist);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (editor.llpatternlist.getVisibility() == View.VISIBLE) {
                try {
                    editor.slideDown(editor.llpatternlist);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            if (editor.Rvsticker_list.getVisibility() == View.VISIBLE) {
                try {
                    editor.slideDown(editor.Rvsticker_list);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // From here on the slideDown calls have no try, so an exception in one ends onClick
            // before the text card is reached.
            if (editor.Rvthumbnails.getVisibility() == View.VISIBLE) {
                editor.slideDown(editor.Rvthumbnails);
            }

            if (editor.Rvstickerlist.getVisibility() == View.VISIBLE) {
                editor.slideDown(editor.Rvstickerlist);
            }

            if (editor.RvFontlist.getVisibility() == View.VISIBLE) {
                editor.slideDown(editor.RvFontlist);
            }

            if (editor.llPanel.getVisibility() == View.VISIBLE) {
                editor.slideDown(editor.llPanel);
            }

            editor.dimPanels(editor.llAddText);
            editor.tvText.setVisibility(View.VISIBLE);
            // The edit field is filled with the text now shown, so editing starts from that text.
            editor.edttext.setText(editor.tvText.getText().toString());
            editor.edttext.setFocusable(true);
            // Cardtext is not among the views closed above, so this toggles it: GONE slides it up,
            // and VISIBLE or INVISIBLE slides it down.
            if (editor.Cardtext.getVisibility() == View.GONE) {
                editor.slideUp(editor.Cardtext);
            } else {
                editor.slideDown(editor.Cardtext);
            }
    }
}
