package app.eraser;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.seltalio.backgrounderaser.Border_Smooth_Photo_Activity;

/**
 * For the border screen: onAdLoaded() shows the ad view, and onAdFailedToLoad(int) is ignored.
 */
public class BorderAdListener extends AdListener {
    public final Border_Smooth_Photo_Activity activity;

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    public BorderAdListener(Border_Smooth_Photo_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        Border_Smooth_Photo_Activity.getAdView(activity).setVisibility(View.VISIBLE);
    }
}
