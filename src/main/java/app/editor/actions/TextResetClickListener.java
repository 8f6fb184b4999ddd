/*
 * Closes each editor panel that is showing, then sets the screen up for text entry and passes on
 * to the click of llAddText. Before that click it shows Rltextview, hides imgdone, calls
 * animateHide with scrollView and txtscrollView, points blurring_view at cardScreen, clears
 * edttext and puts currentText into tvText.
 */
package app.editor.actions;

import android.view.View;

import com.seltalio.backgrounderaser.add.ActivityImageEditor;

/**
 * Closes the open panels and starts a new, empty text entry.
 */
public class TextResetClickListener implements View.OnClickListener {
    public final ActivityImageEditor editor;
    public TextResetClickListener(ActivityImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        // Llcolor is set to GONE directly rather than slid down.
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

            if (editor.Rvthumbnails.getVisibility() == View.VISIBLE) {
                editor.slideDown(editor.Rvthumbnails);
            }

            if (editor.Rvstickerlist.getVisibility() == View.VISIBLE) {
                editor.slideDown(editor.Rvstickerlist);
            }

            if (editor.RvFontlist.getVisibility() == View.VISIBLE) {
                editor.slideDown(editor.RvFontlist);
            }

            if (editor.Cardtext.getVisibility() == View.VISIBLE) {
                editor.slideDown(editor.Cardtext);
            }

            if (editor.llPanel.getVisibility() == View.VISIBLE) {
                editor.slideDown(editor.llPanel);
            }

            // No panel is opened here, so the panel alphas are reset instead of dimmed.
            editor.resetPanelAlpha();
            editor.Rltextview.setVisibility(View.VISIBLE);
            editor.imgdone.setVisibility(View.GONE);
            editor.animateHide(editor.scrollView, editor.txtscrollView);
            // blurring_view is given cardScreen as the view it blurs, and this is set again on
            // every click.
            editor.blurring_view.setBlurredView(editor.cardScreen);
            // Both text fields are set here, before the click below.
            editor.edttext.setText("");
            editor.tvText.setText(editor.currentText);
            // performClick calls the click listener of llAddText right away on this thread, so
            // that listener sees the cleared edttext and the new tvText text.
            editor.llAddText.performClick();
    }
}
