package app.editor.actions;

import android.view.Gravity;
import android.view.View;

import com.seltalio.backgrounderaser.add.ActivityImageEditor;

/**
 * Rotates between 4 predefined text‑gravity values when the matching button is
 * pressed.
 */
public class CycleTextGravityListener implements View.OnClickListener {

    public final ActivityImageEditor editor;

    public CycleTextGravityListener(ActivityImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        /* Close any open sub‑panels */
        if (editor.Llcolor.getVisibility() == View.VISIBLE) {
            try { editor.Llcolor.setVisibility(View.GONE); }
            catch (Exception e) { e.printStackTrace(); }
        }
        if (editor.llframelist.getVisibility() == View.VISIBLE) {
            try { editor.slideDown(editor.llframelist); }
            catch (Exception e) { e.printStackTrace(); }
        }
        if (editor.llpatternlist.getVisibility() == View.VISIBLE) {
            try { editor.slideDown(editor.llpatternlist); }
            catch (Exception e) { e.printStackTrace(); }
        }
        // The nested try only guards printing the trace; a failing slideDown is still logged and
        // skipped.
        if (editor.Rvsticker_list.getVisibility() == View.VISIBLE) {
            try { editor.slideDown(editor.Rvsticker_list); }
            catch (Exception e) {
                try { e.printStackTrace(); }
                catch (Exception ex) { ex.printStackTrace(); }
            }
        }
        if (editor.Rvthumbnails.getVisibility() == View.VISIBLE)
            editor.slideDown(editor.Rvthumbnails);
        if (editor.Rvstickerlist.getVisibility() == View.VISIBLE)
            editor.slideDown(editor.Rvstickerlist);
        if (editor.RvFontlist.getVisibility() == View.VISIBLE)
            editor.slideDown(editor.RvFontlist);
        if (editor.Cardtext.getVisibility() == View.VISIBLE)
            editor.slideDown(editor.Cardtext);
        if (editor.llPanel.getVisibility() == View.VISIBLE)
            editor.slideDown(editor.llPanel);

        // resetPanelAlpha runs on every click, where the other panel buttons call dimPanels
        // instead.
        editor.resetPanelAlpha();

        /* 0 -> 1 -> 2 -> 3 -> 0; any other value goes to 4 */
        if (editor.gravityIndex == 0) {
            editor.gravityIndex = 1;
            // The gravity set belongs to the index being left: starting at 0, four clicks give
            // centre, left, top and right, and return to 0.
            editor.tvText.setGravity(Gravity.CENTER);
        } else if (editor.gravityIndex == 1) {
            editor.gravityIndex = 2;
            editor.tvText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        } else if (editor.gravityIndex == 2) {
            editor.gravityIndex = 3;
            editor.tvText.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        } else if (editor.gravityIndex == 3) {
            editor.gravityIndex = 0;
            editor.tvText.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        } else {
            // Any gravityIndex outside 0 to 3 becomes 4, and 4 lands here again, so bottom gravity then
            // repeats on every click.
            editor.gravityIndex = 4;
            editor.tvText.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        }
    }
}
