/*
 * Runs when the dialog closes. If the editor's importing flag is set, as ResizeImageTask does on a
 * null decode or any Throwable, it shows the import error toast and finishes the activity;
 * otherwise it sets up the editor view.
 */
package app.eraser;

import android.content.DialogInterface;
import android.widget.Toast;

import com.seltalio.backgrounderaser.Activity_Edit_Eraser;
import com.seltalio.backgrounderaser.R;

public class EraserDismissListener implements DialogInterface.OnDismissListener {
    public final Activity_Edit_Eraser eraser;

    public EraserDismissListener(Activity_Edit_Eraser eraser) {
        this.eraser = eraser;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (Activity_Edit_Eraser.isImporting(this.eraser)) {
            Toast.makeText(this.eraser, this.eraser.getResources().getString(R.string.import_error), Toast.LENGTH_LONG).show();
            this.eraser.finish();
            // Returning keeps runSetupEditorView from running on a finishing activity.
            return;
        }
        Activity_Edit_Eraser.runSetupEditorView(this.eraser);
    }
}
