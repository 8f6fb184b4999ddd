/*
 * Receives each loaded native ad for the launch screen, stores it on the activity, and shows it in
 * the ad placeholder in place of the banner image.
 */
package app.eraser;

import android.view.View;
import android.widget.FrameLayout;

import com.seltalio.backgrounderaser.Activity_Launch;
import com.seltalio.backgrounderaser.R;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final Activity_Launch activity;

    public NativeAdLoadedListener(Activity_Launch activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        // destroy() is called on the ad held before, before the new one replaces it, so only one
        // stays attached.
        if (Activity_Launch.getNativeAd(this.activity) != null) {
            Activity_Launch.getNativeAd(this.activity).destroy();
        }

        // The ad is stored before the view is filled, so the activity holds the ad it is showing,
        // and the next callback can destroy it through getNativeAd.
        Activity_Launch.setNativeAd(this.activity, nativeAd);
        FrameLayout frameLayout = (FrameLayout) this.activity.findViewById(R.id.fl_adplaceholder);
        // Inflated with a null parent, so the view gets no layout params until addView below
        // attaches it to the frame.
        UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) this.activity.getLayoutInflater().inflate(R.layout.ad_unified, null);
        this.activity.populateNativeAdView(nativeAd, unifiedNativeAdView);
        // Clearing first keeps a single ad view in the placeholder when a new ad replaces an old
        // one.
        frameLayout.removeAllViews();
        frameLayout.addView(unifiedNativeAdView);
        activity.nativeAdLayout.setVisibility(View.VISIBLE);
        // GONE removes the banner from layout as well as hiding it, so the native ad takes its
        // space.
        activity.bannerImage.setVisibility(View.GONE);
    }
}
