// Stand-in for the ad service's AdListener. Ads are not rebuilt here: the offline stand-ins in
// com.google.android.gms.ads call these reports on the main thread. Subclasses override the reports
// they care about; the others do nothing.
package com.google.android.gms.ads;

public abstract class AdListener {

    /** The ad was closed. */
    public void onAdClosed() {
    }

    /** The ad failed to load, with the error code. */
    public void onAdFailedToLoad(int errorCode) {
    }

    /** The ad was loaded. */
    public void onAdLoaded() {
    }
}
