/*
 * Handles a click that opens the border color controls in the image editor. It first closes
 * whichever of the editor's panels and lists are showing, then calls dimPanels with the border
 * row. Next it leaves the border seek bar as the only visible adjustment bar, toggles the color
 * panel, and stores the mode string T_bcolor in the editor's currentMode. Each step works on views
 * owned by the editor, so the listener keeps no state of its own.
 */
package app.editor.actions;

import android.view.View;

import com.seltalio.backgrounderaser.add.ActivityImageEditor;

public class BorderColorClickListener implements View.OnClickListener {

    public final ActivityImageEditor editor;

    public BorderColorClickListener(ActivityImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        // Llcolor is hidden at once rather than slid down. The try blocks only print a failure, so
        // an error in one panel doesn't stop the later ones from closing.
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
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        }
        if (this.editor.llPanel.getVisibility() == View.VISIBLE) {
            editor.slideDown(editor.llPanel);
        }
        if (this.editor.llPanel.getVisibility() == View.VISIBLE) {
            editor.slideDown(editor.llPanel);
        }
        if (this.editor.Rvsticker_list.getVisibility() == View.VISIBLE) {
            try {
                this.editor.slideDown(this.editor.Rvsticker_list);
            } catch (Exception e4) {
                e4.printStackTrace();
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
        editor.dimPanels(editor.llborder);
        // Of the adjustment bars, only the border seek bar stays visible. The padding, opacity,
        // shadow-color and color picker bars are hidden.
        this.editor.seekbartextpadding.setVisibility(View.GONE);
        this.editor.sbOpacitybar.setVisibility(View.GONE);
        this.editor.seekBarshadowcolor.setVisibility(View.GONE);
        this.editor.seekBarColorPicker.setVisibility(View.GONE);
        this.editor.borderSeekbar.setVisibility(View.VISIBLE);
        // A gone panel slides up; otherwise it slides down.
        if (this.editor.Llcolor.getVisibility() == View.GONE) {
            editor.slideUp(editor.Llcolor);
        } else {
            editor.slideDown(editor.Llcolor);
        }
        // The mode is set last, after the bars and panels are in place.
        this.editor.currentMode = "T_bcolor";
    }
}
