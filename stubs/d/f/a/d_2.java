// Stand-in for an unknown library's activity lifecycle helper (shortened name d_2 in the first
// commit): a(activity) is called on resume, b(activity) on pause; it keeps the resumed activity.
package d.f.a;

import android.app.Activity;

public class d_2 {
    public Activity resumedActivity;

    /** The activity was resumed. */
    public void a(Activity activity) {
        this.resumedActivity = activity;
    }

    /** The activity was paused: it is no longer the resumed one. */
    public void b(Activity activity) {
        if (this.resumedActivity == activity) {
            this.resumedActivity = null;
        }
    }
}
