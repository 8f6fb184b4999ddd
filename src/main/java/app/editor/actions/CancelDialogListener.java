package app.editor.actions;

import android.content.DialogInterface;

/**
 * Cancels the dialog when its button is pressed; the SaveClickListener passed to the constructor
 * is neither stored nor used.
 */
public class CancelDialogListener implements DialogInterface.OnClickListener {
    public CancelDialogListener(app.editor.actions.SaveClickListener owner) {
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
