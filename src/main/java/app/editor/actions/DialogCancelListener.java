package app.editor.actions;

import android.content.DialogInterface;

import com.seltalio.backgrounderaser.add.ActivityImageEditor;

/**
 * Simple “cancel” listener for dialogs where no extra action is required.
 */
public class DialogCancelListener implements DialogInterface.OnClickListener {

    /**
     * editor is neither used nor kept.
     */
    public DialogCancelListener(ActivityImageEditor editor) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // cancel also runs any cancel listener set on the dialog.
        dialog.cancel();
    }
}
