/*
 * Click handler that opens the shadow-colour control. It closes open panels, passes llTextshadow
 * to dimPanels, shows only seekBarshadowcolor among five sliders, toggles Llcolor and records the
 * mode in the editor's shared currentMode field.
 */
package app.editor.actions;

import android.view.View;

import com.seltalio.backgrounderaser.add.ActivityImageEditor;

/**
 * Closes the other panels and toggles the colour panel with only the
 * shadow‑colour slider visible.
 */
public class ShowShadowColorListener implements View.OnClickListener {

    public final ActivityImageEditor editor;

    public ShowShadowColorListener(ActivityImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        /* -------- common tidy‑up -------- */
        if (editor.Llcolor.getVisibility() == View.VISIBLE) {
            // Hiding Llcolor here changes the later toggle: a visible Llcolor is set GONE now, so
            // the check further down slides it up again.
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

        editor.dimPanels(editor.llTextshadow);

        // Four of the five sliders are set GONE and seekBarshadowcolor VISIBLE, so a single
        // shadow-colour control is shown.
        editor.seekbartextpadding.setVisibility(View.GONE);
        editor.sbOpacitybar.setVisibility(View.GONE);
        editor.borderSeekbar.setVisibility(View.GONE);
        editor.seekBarshadowcolor.setVisibility(View.VISIBLE);
        editor.seekBarColorPicker.setVisibility(View.GONE);
        // Traced from the tidy-up: starting VISIBLE or GONE both lead to slideUp; slideDown runs
        // only when Llcolor started INVISIBLE.
        if (editor.Llcolor.getVisibility() == View.GONE)
            editor.slideUp(editor.Llcolor);
        else
            editor.slideDown(editor.Llcolor);

        // Set after the panels change, so code reading currentMode gets the shadow-colour value
        // once this click completes.
        editor.currentMode = "T_shadowcolor";
    }
}
