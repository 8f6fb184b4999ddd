/*
 * Click handler that closes open sub-panels and then toggles llPanel, opening it when GONE and
 * closing it otherwise. It works on the same editor panel fields as the other listeners but,
 * unlike HidePanelsListener, never calls resetPanelAlpha or dimPanels.
 */
package app.editor.actions;

import android.view.View;

import com.seltalio.backgrounderaser.add.ActivityImageEditor;

/**
 * Closes any open sub‑panels and toggles the visibility of {@code llPanel}.
 */
public class HidePanelsToggleListener implements View.OnClickListener {

    public final ActivityImageEditor editor;

    public HidePanelsToggleListener(ActivityImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {

        /* Close any currently‑open sub‑panels */
        if (editor.Llcolor.getVisibility() == View.VISIBLE) {
            // Llcolor is hidden directly rather than animated; this step and the next three log
            // and swallow any exception, so the remaining panels are still processed.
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
        if (editor.Rvsticker_list.getVisibility() == View.VISIBLE) {
            try { editor.slideDown(editor.Rvsticker_list); }
            catch (Exception e) { e.printStackTrace(); }
        }

        if (editor.Rvthumbnails.getVisibility() == View.VISIBLE)
            editor.slideDown(editor.Rvthumbnails);
        if (editor.Rvstickerlist.getVisibility() == View.VISIBLE)
            editor.slideDown(editor.Rvstickerlist);
        if (editor.RvFontlist.getVisibility() == View.VISIBLE)
            editor.slideDown(editor.RvFontlist);
        if (editor.Cardtext.getVisibility() == View.VISIBLE)
            editor.slideDown(editor.Cardtext);
        // llPanel is skipped by the close steps above, so its own state decides: GONE calls
        // slideUp, while VISIBLE or INVISIBLE calls slideDown.
        if (editor.llPanel.getVisibility() == View.GONE)
            editor.slideUp(editor.llPanel);
        else
            editor.slideDown(editor.llPanel);
    }
}
