package app.eraser;

import com.seltalio.backgrounderaser.ActivityLifofquotes;

import d.c.b.a.a.b_2;

/**
 * The activity argument is not stored.
 */
public class QuotesAdClosedListener extends b_2 {

    public QuotesAdClosedListener(ActivityLifofquotes activityLifofquotes) {
    }

    @Override // d.c.b.a.a.b_2
    public void a() {
        // State is cleared before the next interstitial is shown.
        ActivityLifofquotes.clearState();
        ActivityLifofquotes.showInterstitialAd();
    }
}
