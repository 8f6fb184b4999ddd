/*
 * Handles the text pattern button in three stages: close whichever other panels are VISIBLE, call
 * dimPanels with lltextureshader, then slide llpatternlist and set currentMode. Llcolor is hidden
 * directly and the rest go through editor.slideDown. Only Llcolor, llframelist, llpatternlist,
 * Rvsticker_list and the last slide-down are wrapped in try/catch, so an error from any other
 * panel ends onClick before currentMode is set.
 */
package app.editor.actions;

import android.view.View;

import com.seltalio.backgrounderaser.add.ActivityImageEditor;

/**
 * Closes every other panel, then opens or closes the pattern list for choosing the text color.
 */
public class TextPatternClickListener implements View.OnClickListener {

    public final ActivityImageEditor editor;

    public TextPatternClickListener(ActivityImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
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
        // llPanel is not wrapped, so an exception from its slideDown stops onClick before the
        // pattern list is moved.
        if (this.editor.llPanel.getVisibility() == View.VISIBLE) {
            editor.slideDown(editor.llPanel);
        }
        // An open pattern list is slid down here as well, so the later GONE check reads whatever
        // visibility slideDown leaves behind: the list slides up again only if slideDown made it
        // GONE at once.
        if (this.editor.llpatternlist.getVisibility() == View.VISIBLE) {
            try {
                this.editor.slideDown(this.editor.llpatternlist);
            } catch (Exception e3) {
                e3.printStackTrace();
            }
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
        // Called after all the closing above and before the pattern list moves, with
        // lltextureshader as its argument.
        editor.dimPanels(editor.lltextureshader);
        // A gone list slides up. Any other state, including INVISIBLE, slides it down.
        if (this.editor.llpatternlist.getVisibility() == View.GONE) {
            editor.slideUp(editor.llpatternlist);
        } else {
            try {
                this.editor.slideDown(this.editor.llpatternlist);
            } catch (Exception e5) {
                e5.printStackTrace();
            }
        }
        // Marks the active mode as T_tcolor for code that reads currentMode.
        this.editor.currentMode = "T_tcolor";
    }
}
