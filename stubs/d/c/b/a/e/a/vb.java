// Stand-in for the ad service's wrapper of a native ad listener (shortened name vb in the first
// commit).
package d.c.b.a.e.a;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public final class vb {
    public final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener;

    public vb(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
