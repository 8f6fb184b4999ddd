package app.editor.actions;

import android.content.DialogInterface;

import com.seltalio.backgrounderaser.add.ActivityImageEditor;

/**
 * Cancels the dialog and triggers the text “Done” button action
 * in the editor.
 */
public class CancelAndClickDoneListener implements DialogInterface.OnClickListener {

    public final ActivityImageEditor editor;

    public CancelAndClickDoneListener(ActivityImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        // Runs whatever click listener imgtextdone has, exactly as a tap would, after the dialog
        // is already cancelled.
        editor.imgtextdone.performClick();
    }
}
