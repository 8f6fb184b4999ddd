/*
 * Exit confirmation handler that dismisses the dialog, broadcasts the custom ACTION_CLOSE intent
 * to any registered receivers, then finishes the launch activity.
 */
package app.eraser;

import android.content.DialogInterface;
import android.content.Intent;

import com.seltalio.backgrounderaser.Activity_Launch;

public class ExitConfirmListener implements DialogInterface.OnClickListener {
    public final Activity_Launch activity;

    public ExitConfirmListener(Activity_Launch activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        activity.sendBroadcast(new Intent("ACTION_CLOSE"));
        activity.finish();
    }
}
