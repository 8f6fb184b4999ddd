/*
 * Handles the OK button of the permission explanation dialog by closing the dialog and then
 * starting the runtime permission request from the launch screen.
 */
package app.eraser;

import android.Manifest;
import android.app.Dialog;
import android.view.View;

import com.seltalio.backgrounderaser.Activity_Launch;

/**
 * Closes the permission dialog and asks for the camera and storage permissions under request
 * code 100, which Activity_Launch.onRequestPermissionsResult handles.
 */
public class PermissionOkListener implements View.OnClickListener {
    public final Activity_Launch activity;
    public final Dialog dialog;

    public PermissionOkListener(Activity_Launch activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // The grant results come back to the same activity with this request code, 100, so the
        // code must match the one its result handler checks.
        activity.requestPermissions(new String[]{Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
    }
}
