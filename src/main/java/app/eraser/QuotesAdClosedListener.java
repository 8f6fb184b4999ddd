/*
 * After the quotes screen's interstitial closes, clears that screen's static state and calls
 * showInterstitialAd. The constructor argument is dropped.
 */
package app.eraser;

import com.google.android.gms.ads.AdListener;
import com.seltalio.backgrounderaser.ActivityLifofquotes;

public class QuotesAdClosedListener extends AdListener {

    public QuotesAdClosedListener(ActivityLifofquotes activityLifofquotes) {
    }

    @Override
    public void onAdClosed() {
        ActivityLifofquotes.clearState();
        ActivityLifofquotes.showInterstitialAd();
    }
}
