/*
 * Handles a click that closes whichever of the editor's panels and lists are showing. It then puts
 * the editor's currentText back into the preview text view and hides that view. Llcolor is hidden
 * at once, while the others go through the editor's slideDown.
 */
package app.editor.actions;

import android.view.View;

import com.seltalio.backgrounderaser.add.ActivityImageEditor;

public class ResetPanelsClickListener implements View.OnClickListener {
    public final ActivityImageEditor editor;

    public ResetPanelsClickListener(ActivityImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        // Only panels that are showing get closed.
        if (this.editor.Llcolor.getVisibility() == View.VISIBLE) {
            this.editor.Llcolor.setVisibility(View.GONE);
        }
        if (this.editor.llframelist.getVisibility() == View.VISIBLE) {
            editor.slideDown(editor.llframelist);
        }
        if (this.editor.llPanel.getVisibility() == View.VISIBLE) {
            editor.slideDown(editor.llPanel);
        }
        // Only the pattern list and sticker list closes are wrapped in try. A failure there is
        // printed, and the remaining panels still close.
        if (this.editor.llpatternlist.getVisibility() == View.VISIBLE) {
            try {
                this.editor.slideDown(this.editor.llpatternlist);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (this.editor.Rvsticker_list.getVisibility() == View.VISIBLE) {
            try {
                this.editor.slideDown(this.editor.Rvsticker_list);
            } catch (Exception e2) {
                e2.printStackTrace();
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
        // The text is reset before the view is hidden, so the view again holds currentText and
        // drops anything set on it since.
        this.editor.tvText.setText(this.editor.currentText);
        this.editor.tvText.setVisibility(View.GONE);
    }
}
