/*
 * Handles the done click for text editing. It closes whichever of the editor's panels and lists
 * are showing, and calls animateHide with the text scroll view and the main scroll view. It then
 * hides the text editing layout, shows the done image, and asks the editor to capture the text as
 * a bitmap. All state lives on the editor, and the capture is kept as the final step.
 */
package app.editor.actions;

import android.view.View;

import com.seltalio.backgrounderaser.add.ActivityImageEditor;

public class TextDoneClickListener implements View.OnClickListener {

    public final ActivityImageEditor editor;

    public TextDoneClickListener(ActivityImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        // Each close is guarded by a visibility check. The try blocks print any failure so the
        // panels after it still close.
        if (this.editor.Llcolor.getVisibility() == View.VISIBLE) {
            try {
                this.editor.Llcolor.setVisibility(View.GONE);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        if (this.editor.llframelist.getVisibility() == View.VISIBLE) {
            try {
                this.editor.slideDown(this.editor.llframelist);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        if (this.editor.llpatternlist.getVisibility() == View.VISIBLE) {
            try {
                this.editor.slideDown(this.editor.llpatternlist);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (this.editor.llPanel.getVisibility() == View.VISIBLE) {
            editor.slideDown(editor.llPanel);
        }
        if (this.editor.Rvsticker_list.getVisibility() == View.VISIBLE) {
            try {
                this.editor.slideDown(this.editor.Rvsticker_list);
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        }
        if (this.editor.Rvthumbnails.getVisibility() == View.VISIBLE) {
            editor.slideDown(editor.Rvthumbnails);
        }
        if (this.editor.Rvstickerlist.getVisibility() == View.VISIBLE) {
            editor.slideDown(editor.Rvstickerlist);
        }
        if (this.editor.RvFontlist.getVisibility() == View.VISIBLE) {
            editor.slideDown(editor.RvFontlist);
        }
        if (this.editor.Cardtext.getVisibility() == View.VISIBLE) {
            editor.slideDown(editor.Cardtext);
        }
        editor.animateHide(editor.txtscrollView, editor.scrollView);
        this.editor.Rltextview.setVisibility(View.GONE);
        this.editor.imgdone.setVisibility(View.VISIBLE);
        // The capture runs after the panel closes, the text layout hide and the done image show,
        // so it sees those visibility changes. Moving it earlier would capture before them.
        this.editor.captureTextBitmap();
    }
}
