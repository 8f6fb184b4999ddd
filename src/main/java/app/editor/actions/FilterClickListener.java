/*
 * Closes each editor panel that is showing, then opens or closes the filter thumbnail list
 * Rvthumbnails. Every step works on view fields of the ActivityImageEditor given to the
 * constructor. Once the closing is done, llFilter is passed to dimPanels and the list is toggled
 * according to its visibility.
 */
package app.editor.actions;

import android.view.View;

import com.seltalio.backgrounderaser.add.ActivityImageEditor;

/**
 * Shows or hides the filter thumbnails list.
 */
public class FilterClickListener implements View.OnClickListener {
    public final ActivityImageEditor editor;
    public FilterClickListener(ActivityImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        // Llcolor is set to GONE directly rather than slid down.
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

            // Rvthumbnails is closed here and toggled again below, so the toggle sees the
            // visibility this slideDown leaves.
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

            // Called before the toggle, so the dimming is set even when the list is being hidden.
            editor.dimPanels(editor.llFilter);
            // GONE slides the list up, and VISIBLE or INVISIBLE slides it down. Neither call has a
            // try around it.
            if (editor.Rvthumbnails.getVisibility() == View.GONE) {
                editor.slideUp(editor.Rvthumbnails);
            } else {
                editor.slideDown(editor.Rvthumbnails);
            }
    }
}
