/*
 * Closes each editor panel that is showing and then opens or closes the shared color panel
 * Llcolor, set up for the text background. Before the toggle it hides the opacity, border, shadow
 * and padding seekbars, shows seekBarColorPicker and passes llTextbackground to dimPanels. Last it
 * stores "T_bgcolor" in currentMode on the editor.
 */
package app.editor.actions;

import android.view.View;

import com.seltalio.backgrounderaser.add.ActivityImageEditor;

/**
 * Shows or hides the color picker for the text background.
 */
public class BackgroundColorClickListener implements View.OnClickListener {
    public final ActivityImageEditor editor;
    public BackgroundColorClickListener(ActivityImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        // Llcolor is set to GONE directly, not slid, and this first step also decides which branch
        // the toggle at the end takes.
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

            // Of these seekbars only the color picker is left showing, so the shared Llcolor panel
            // offers just that control in this mode.
            editor.sbOpacitybar.setVisibility(View.GONE);
            editor.borderSeekbar.setVisibility(View.GONE);
            editor.seekBarshadowcolor.setVisibility(View.GONE);
            editor.dimPanels(editor.llTextbackground);
            editor.seekbartextpadding.setVisibility(View.GONE);
            editor.seekBarColorPicker.setVisibility(View.VISIBLE);
            // A Llcolor that was VISIBLE was already set to GONE in the first step, so it takes
            // this branch and slides up again. slideDown runs only if Llcolor was INVISIBLE.
            if (editor.Llcolor.getVisibility() == View.GONE) {
                editor.slideUp(editor.Llcolor);
            } else {
                editor.slideDown(editor.Llcolor);
            }

            // Set after the toggle on every click, whether the panel ended up shown or hidden.
            editor.currentMode = "T_bgcolor";
    }
}
