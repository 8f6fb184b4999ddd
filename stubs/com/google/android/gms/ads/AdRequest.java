// Stand-in for the ad service's AdRequest (not rebuilt here): an offline request that carries no
// targeting. Field a is the request data the loaders take.
package com.google.android.gms.ads;

public final class AdRequest {
    public final Data a = new Data();

    private AdRequest() {
    }

    /** The request data handed to InterstitialAd.a.a(..). */
    public static final class Data {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
