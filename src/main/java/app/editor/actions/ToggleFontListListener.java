/*
 * Click handler that closes open panels, passes llTextstyle to dimPanels and then toggles
 * RvFontlist with slideUp or slideDown. It reads and changes the editor's panel fields in the same
 * order as the other panel listeners.
 */
package app.editor.actions;

import android.view.View;

import com.seltalio.backgrounderaser.add.ActivityImageEditor;

/**
 * Closes the other panels, highlights {@code llTextstyle} and toggles the
 * visibility of the font list.
 */
public class ToggleFontListListener implements View.OnClickListener {

    public final ActivityImageEditor editor;

    public ToggleFontListListener(ActivityImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        /* Hide every other panel first */
        if (editor.Llcolor.getVisibility() == View.VISIBLE) {
            // Only the first three panels are guarded by try blocks that log and continue; from
            // Rvsticker_list on, an exception ends the click before the font list is toggled.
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
        if (editor.Rvsticker_list.getVisibility() == View.VISIBLE)
            editor.slideDown(editor.Rvsticker_list);
        if (editor.Rvthumbnails.getVisibility() == View.VISIBLE)
            editor.slideDown(editor.Rvthumbnails);
        if (editor.Rvstickerlist.getVisibility() == View.VISIBLE)
            editor.slideDown(editor.Rvstickerlist);
        // A visible RvFontlist is already sent to slideDown here, before the toggle below reads
        // its visibility again.
        if (editor.RvFontlist.getVisibility() == View.VISIBLE)
            editor.slideDown(editor.RvFontlist);
        if (editor.Cardtext.getVisibility() == View.VISIBLE)
            editor.slideDown(editor.Cardtext);
        if (editor.llPanel.getVisibility() == View.VISIBLE)
            editor.slideDown(editor.llPanel);

        editor.dimPanels(editor.llTextstyle);
        // This decision sees whatever visibility slideDown above left; GONE leads to slideUp, any
        // other state to slideDown.
        if (editor.RvFontlist.getVisibility() == View.GONE)
            editor.slideUp(editor.RvFontlist);
        else
            editor.slideDown(editor.RvFontlist);
    }
}
