/*
 * Click handler that closes every open editor panel and then calls resetPanelAlpha. Each of nine
 * panels is checked for VISIBLE: Llcolor is hidden at once with GONE, the rest go through
 * slideDown, and a panel that is INVISIBLE or GONE is left alone.
 */
package app.editor.actions;

import android.view.View;

import com.seltalio.backgrounderaser.add.ActivityImageEditor;

/**
 * Collapses all secondary panels and then calls
 * {@code resetPanelAlpha()} on the editor.
 */
public class HidePanelsListener implements View.OnClickListener {

    public final ActivityImageEditor editor;

    public HidePanelsListener(ActivityImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        // The first four panels run inside try blocks that only log, so a failure there still lets
        // later panels close; the last five and resetPanelAlpha have no guard, and an exception
        // there ends the click.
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
        if (editor.llPanel.getVisibility() == View.VISIBLE)
            editor.slideDown(editor.llPanel);

        // Runs after all nine checks, even when no panel was open.
        editor.resetPanelAlpha();
    }
}
