/*
 * Closes each editor panel that is showing, then asks in a dialog whether to save the image. The
 * Yes button gets a SaveConfirmListener and the No button gets a CancelDialogListener, and both
 * are given this listener. SaveConfirmListener reaches the activity through the public editor
 * field.
 */
package app.editor.actions;

import android.view.View;

import com.seltalio.backgrounderaser.R;
import com.seltalio.backgrounderaser.add.ActivityImageEditor;

/**
 * Closes the open panels and asks whether to save the edited image.
 */
public class SaveClickListener implements View.OnClickListener {
    /**
     * Public so that SaveConfirmListener can reach the activity as owner.editor.
     */
    public final ActivityImageEditor editor;
    public SaveClickListener(ActivityImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        // Llcolor is set to GONE directly. The try keeps a failure here from stopping the close
        // steps after it.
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

            // The editor activity is the dialog's context, and its string resources supply the
            // message and the button labels.
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(editor);
            builder.setMessage(editor.getText(R.string.savedio));
            // Add the buttons
            builder.setPositiveButton(
                editor.getText(R.string.yes), new SaveConfirmListener(SaveClickListener.this));
            // CancelDialogListener only cancels the dialog, so pressing No writes nothing.
            builder.setNegativeButton( editor.getText(R.string.no), new CancelDialogListener(SaveClickListener.this));

            // show builds and displays the dialog. onClick returns at once, and the save happens
            // only if Yes is pressed later.
            builder.show();
    }
}
