/*
 * After the launch interstitial closes, calls the static noOp and then loadInterstitialAd. The
 * activity argument is not stored.
 */
package app.eraser;

import com.google.android.gms.ads.AdListener;
import com.seltalio.backgrounderaser.Activity_Launch;

public class LaunchAdClosedListener extends AdListener {

    public LaunchAdClosedListener(Activity_Launch activity) {
    }

    @Override
    public void onAdClosed() {
        Activity_Launch.noOp();
        Activity_Launch.loadInterstitialAd();
    }
}
