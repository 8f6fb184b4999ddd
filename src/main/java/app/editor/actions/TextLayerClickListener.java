/*
 * Runs a fixed sequence against the ActivityImageEditor it was given and keeps no state of its
 * own. Each panel is tested for VISIBLE before it is touched, so a hidden panel is never slid down
 * again. Llcolor is hidden at once with setVisibility, while the lists, llPanel and Cardtext go
 * through editor.slideDown, in the order the checks appear.
 */
package app.editor.actions;

import android.view.View;

import com.seltalio.backgrounderaser.add.ActivityImageEditor;

/**
 * Closes every open panel, then starts llAddText's own click handling.
 */
public class TextLayerClickListener implements View.OnClickListener {

    /**
     * The screen whose views and slide helpers every tap drives; set once in the constructor.
     */
    public final ActivityImageEditor editor;

    public TextLayerClickListener(ActivityImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        // Each panel is closed only if it is visible. Failures on the wrapped ones are printed and
        // swallowed, so the rest still close.
        if (editor.Llcolor.getVisibility() == View.VISIBLE) {
            try {
                editor.Llcolor.setVisibility(View.GONE);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        if (editor.llframelist.getVisibility() == View.VISIBLE) {
            try {
                editor.slideDown(editor.llframelist);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        if (editor.llpatternlist.getVisibility() == View.VISIBLE) {
            try {
                editor.slideDown(editor.llpatternlist);
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        }
        if (editor.Rvsticker_list.getVisibility() == View.VISIBLE) {
            try {
                editor.slideDown(editor.Rvsticker_list);
            } catch (Exception e4) {
                e4.printStackTrace();
            }
        }
        // From here on there is no try/catch, so an exception from slideDown on any of these five
        // panels leaves onClick early, before llAddText is clicked.
        if (editor.Rvthumbnails.getVisibility() == View.VISIBLE) {
            editor.slideDown(editor.Rvthumbnails);
        }
        if (editor.Rvstickerlist.getVisibility() == View.VISIBLE) {
            editor.slideDown(editor.Rvstickerlist);
        }
        if (editor.RvFontlist.getVisibility() == View.VISIBLE) {
            editor.slideDown(editor.RvFontlist);
        }
        // llPanel is closed after the lists here, while the pattern button closes it before
        // llpatternlist, so the slides start in a different order on the two buttons.
        if (editor.llPanel.getVisibility() == View.VISIBLE) {
            editor.slideDown(editor.llPanel);
        }
        if (editor.Cardtext.getVisibility() == View.VISIBLE) {
            editor.slideDown(editor.Cardtext);
        }
        // performClick runs llAddText's click listener synchronously, so that handler starts after
        // every panel here has been told to close.
        editor.llAddText.performClick();
    }
}
