package app.eraser;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.seltalio.backgrounderaser.ActivityLifofquotes;

/**
 * For the quotes screen: onAdLoaded() shows the ad view, and onAdFailedToLoad(int) is ignored.
 */
public class QuotesAdListener extends AdListener {
    public final ActivityLifofquotes lifofquotes;

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    public QuotesAdListener(ActivityLifofquotes activityLifofquotes) {
        super();
        this.lifofquotes = activityLifofquotes;
    }

    @Override
    public void onAdLoaded() {
        ActivityLifofquotes.getAdView(this.lifofquotes).setVisibility(View.VISIBLE);
    }
}
