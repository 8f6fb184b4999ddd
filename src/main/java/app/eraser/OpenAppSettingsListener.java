/*
 * Click handler that opens the system app-details settings screen for this app's package and then
 * dismisses the given dialog.
 */
package app.eraser;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.seltalio.backgrounderaser.Activity_Launch;

public class OpenAppSettingsListener implements View.OnClickListener {
    public final Activity_Launch activity;
    public final Dialog dialog;

    public OpenAppSettingsListener(Activity_Launch activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The package URI built from getPackageName selects this app's page in system settings.
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.getPackageName(), null));
        // NEW_TASK starts the settings screen in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        dialog.dismiss();
    }
}
