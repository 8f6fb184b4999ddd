/*
 * Reveals the creation screen's banner only after an ad has arrived, so the view is shown only
 * when it has content to show.
 */
package app.eraser;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.seltalio.backgrounderaser.My_Creation_Activity;

/**
 * Shows the creation screen's ad view when onAdLoaded() is called. onAdFailedToLoad(int) does nothing.
 */
public class MyCreationAdListener extends AdListener {
    public final My_Creation_Activity activity;

    public MyCreationAdListener(My_Creation_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        // getAdView returns the activity's adView field, which onCreate assigns before it attaches
        // this listener, so the field is set by the time a load completes.
        My_Creation_Activity.getAdView(this.activity).setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
