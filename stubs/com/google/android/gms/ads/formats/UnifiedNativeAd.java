// Stand-in for the ad service's UnifiedNativeAd (not rebuilt here): the texts of a native ad and
// the listener that receives one. The offline ad is d.c.b.a.e.a.mb.
package com.google.android.gms.ads.formats;

public abstract class UnifiedNativeAd {

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract String getPrice();

    public abstract String getStore();

    public abstract Double getStarRating();

    public abstract String getAdvertiser();

    /** No video here: there is no controller to give. */
    public abstract Object getVideoController();

    public abstract void destroy();

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
