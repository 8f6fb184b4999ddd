package app.eraser;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * instance is set lazily by callers with no locking.
 */
public class PreferenceHolder {
    public SharedPreferences preferences;
    public static PreferenceHolder instance;

    public PreferenceHolder(Context context) {
        this.preferences = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }
}
