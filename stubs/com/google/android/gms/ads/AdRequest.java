// Stand-in for the ad service's AdRequest (not rebuilt here): an offline request that carries no
// targeting.
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
