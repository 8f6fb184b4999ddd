/*
 * Dialog button handler that only dismisses the dialog; the DeleteClickListener passed in is not
 * kept.
 */
package app.eraser;

import android.content.DialogInterface;

public class CancelDialogListener implements DialogInterface.OnClickListener {
    public CancelDialogListener(DeleteClickListener deleteClickListener) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
