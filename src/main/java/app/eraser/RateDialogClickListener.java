package app.eraser;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.seltalio.backgrounderaser.Activity_Launch;

/**
 * Dialog click handler for the rate prompt: opens the store through Activity_Launch.openStore,
 * then saves a preference flag.
 */
public class RateDialogClickListener implements DialogInterface.OnClickListener {
    public final Activity_Launch activity;

    @Override
    public void onClick(DialogInterface dialog, int id) {
        Activity_Launch.openStore(activity);
        Context applicationContext = activity.getApplicationContext();
        // The shared PreferenceHolder is created on first use from the application context, so it
        // does not keep the activity alive.
        if (PreferenceHolder.instance == null) {
            PreferenceHolder.instance = new PreferenceHolder(applicationContext);
        }
        SharedPreferences.Editor editor=PreferenceHolder.instance.preferences.edit();
        editor.putBoolean("pref_app_rate",false);
        // commit() writes synchronously on this thread and returns whether it succeeded, unlike
        // apply().
        editor.commit();
    }

    public RateDialogClickListener(Activity_Launch activity) {
        this.activity = activity;
    }
}
