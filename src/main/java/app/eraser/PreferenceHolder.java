package app.eraser;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * instance is set lazily by callers with no locking. Mode 0 is Context.MODE_PRIVATE.
 */
public class PreferenceHolder {
    public SharedPreferences preferences;
    public static PreferenceHolder instance;

    public PreferenceHolder(Context context) {
        this.preferences = context.getSharedPreferences("app_prefs", 0);
    }
}
