/*
 * Closes each editor panel that is showing, then opens or closes the frame list llframelist. Every
 * step works on view fields of the ActivityImageEditor given to the constructor. Once the closing
 * is done, llframe is passed to dimPanels and the list is toggled according to its visibility.
 */
package app.editor.actions;

import android.view.View;

import com.seltalio.backgrounderaser.add.ActivityImageEditor;

/**
 * Shows or hides the frame list.
 */
public class FrameClickListener implements View.OnClickListener {
    public final ActivityImageEditor editor;
    public FrameClickListener(ActivityImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        // This step has no try here, unlike the other listeners that hide Llcolor the same way.
        if (editor.Llcolor.getVisibility() == View.VISIBLE) {
                editor.Llcolor.setVisibility(View.GONE);
            }

            // llframelist is closed here and toggled again at the end, so the final check depends
            // on the visibility this slideDown leaves.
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

            // llPanel is closed before the sticker and list views here, while most listeners close
            // it last. Each step checks only its own view.
            if (editor.llPanel.getVisibility() == View.VISIBLE) {
                editor.slideDown(editor.llPanel);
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

            // dimPanels gets llframe after all close steps and before the toggle.
            editor.dimPanels(editor.llframe);
            // GONE slides the frame list up. Any other value slides it down inside a try.
            if (editor.llframelist.getVisibility() == View.GONE) {
                editor.slideUp(editor.llframelist);
            } else {
                try {
                    editor.slideDown(editor.llframelist);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
    }
}
