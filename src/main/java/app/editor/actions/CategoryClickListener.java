/*
 * Closes each editor panel that is showing, clears the panel dimming and opens
 * ActivityLifofCategory for a result. It opens no panel of its own, so it calls resetPanelAlpha in
 * place of dimPanels. Each close step checks one view of the ActivityImageEditor given to the
 * constructor and slides it down if it is visible.
 */
package app.editor.actions;

import android.content.Intent;
import android.view.View;

import com.seltalio.backgrounderaser.ActivityLifofCategory;
import com.seltalio.backgrounderaser.add.ActivityImageEditor;

/**
 * Closes the open panels and opens the category screen for a result.
 */
public class CategoryClickListener implements View.OnClickListener {
    public final ActivityImageEditor editor;
    public CategoryClickListener(ActivityImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        // This step has no try around it, unlike the same step in most of these listeners.
        if (editor.Llcolor.getVisibility() == View.VISIBLE) {
                editor.Llcolor.setVisibility(View.GONE);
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

            // llPanel is closed earlier here than in most of these listeners. The order makes no
            // difference to the result, because each step checks only its own view.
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

            // Run after every close step, so the panel alphas are reset before the other screen
            // opens.
            editor.resetPanelAlpha();
            // The result comes back to the editor's onActivityResult with request code 33, which
            // is how that result is told apart from others.
            editor.startActivityForResult(new Intent(editor, ActivityLifofCategory.class), 33);
    }
}
