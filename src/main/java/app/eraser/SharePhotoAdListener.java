package app.eraser;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.seltalio.backgrounderaser.Share_Photo_Activity;

/**
 * For the share screen: onAdLoaded() shows the ad view, and onAdFailedToLoad(int) is ignored.
 */
public class SharePhotoAdListener extends AdListener {
    public final Share_Photo_Activity activity;

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    public SharePhotoAdListener(Share_Photo_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        Share_Photo_Activity.getAdView(activity).setVisibility(View.VISIBLE);
    }
}
