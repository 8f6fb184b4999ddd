/*
 * Closes each editor panel that is showing, then opens or closes the sticker list Rvsticker_list.
 * Closing runs over the view fields of the ActivityImageEditor given to the constructor, using
 * slideDown for all of them except Llcolor, which is set to GONE. After that, llemoji is passed to
 * dimPanels and the list is toggled according to its visibility.
 */
package app.editor.actions;

import android.view.View;

import com.seltalio.backgrounderaser.add.ActivityImageEditor;

/**
 * Shows or hides the sticker list.
 */
public class EmojiClickListener implements View.OnClickListener {
    public final ActivityImageEditor editor;
    public EmojiClickListener(ActivityImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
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

            // Rvsticker_list is closed here and toggled again at the end, so the final check sees
            // whatever visibility this slideDown leaves it with.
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

            // Rvstickerlist, without the underscore, is a separate view from Rvsticker_list, and
            // this listener only closes it.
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

            // Called after all close steps and before the toggle, so the dimming is set even when
            // the list is being hidden.
            editor.dimPanels(editor.llemoji);
            // GONE slides the list up. Any other value slides it down, inside a try like the close
            // steps.
            if (editor.Rvsticker_list.getVisibility() == View.GONE) {
                editor.slideUp(editor.Rvsticker_list);
            } else {
                try {
                    editor.slideDown(editor.Rvsticker_list);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
    }
}
