/*
 * Dialog button handler that calls sendFeedback on the launch activity, then stores pref_app_rate
 * as false in the shared preferences held by PreferenceHolder.
 */
package app.eraser;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.seltalio.backgrounderaser.Activity_Launch;

public class RateLaterListener implements DialogInterface.OnClickListener {
    public final Activity_Launch activity;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Activity_Launch.sendFeedback((Context) activity);
        Context applicationContext = this.activity.getApplicationContext();
        // The singleton is created lazily from the application context, so it does not hold the
        // activity.
        if (PreferenceHolder.instance == null) {
            PreferenceHolder.instance = new PreferenceHolder(applicationContext);
        }
        SharedPreferences.Editor editor = PreferenceHolder.instance.preferences.edit();
        editor.putBoolean("pref_app_rate", false);
        // commit writes synchronously on the calling thread.
        editor.commit();
    }

    public RateLaterListener(Activity_Launch activity) {
        this.activity = activity;
    }
}
