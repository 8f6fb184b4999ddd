package app.eraser;

import com.google.android.gms.ads.AdListener;
import com.seltalio.backgrounderaser.Activity_Launch;

/**
 * onAdFailedToLoad(int) does nothing, and the activity argument is not stored.
 */
public class LaunchAdFailedListener extends AdListener {

    public LaunchAdFailedListener(Activity_Launch activity) {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
