package app.eraser;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.seltalio.backgrounderaser.Activity_Launch;

/**
 * For the launch screen: onAdLoaded() shows the ad view, and onAdFailedToLoad(int) is ignored.
 */
public class LaunchAdListener extends AdListener {
    public final Activity_Launch activity;

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    public LaunchAdListener(Activity_Launch activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        Activity_Launch.getAdView(activity).setVisibility(View.VISIBLE);
    }
}
