/*
 * Dialog button handler that cancels the dialog and then finishes ActivityImageEditor, so the
 * dialog is closed before the activity itself is finished.
 */
package app.editor.actions;

import android.content.DialogInterface;

import com.seltalio.backgrounderaser.add.ActivityImageEditor;

/**
 * Cancels the dialog and closes the editor activity.
 */
public class CancelAndFinishListener implements DialogInterface.OnClickListener {

    public final ActivityImageEditor editor;

    public CancelAndFinishListener(ActivityImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        editor.finish();
    }
}
