// Stand-in for the ad service's InterstitialAd (not rebuilt here), offline. Field a is the ad's
// core: a.a(request) loads (the ad is loaded at once and "loaded", b_2.d(), is reported) and a.d()
// shows it (it is used up and "closed", b_2.a(), is reported). Reports go to the listener set at
// report time, on the main thread, after the call returns.
package com.google.android.gms.ads;

import android.content.Context;

import d.c.b.a.a.b_2;

public final class InterstitialAd {
    public final Core a = new Core();
    public final Context context;
    public String adUnitId;
    public b_2 adListener;
    public boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(b_2 listener) {
        this.adListener = listener;
    }

    /** Loads are done at once here, so none is ever in progress. */
    public boolean isLoading() {
        return false;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public final class Core {
        /** Loads the ad for the request. */
        public void a(AdRequest.Data request) {
            loaded = true;
            AdReports.post(new Runnable() {
                @Override
                public void run() {
                    if (adListener != null) {
                        adListener.d();
                    }
                }
            });
        }

        /** Shows the loaded ad; offline it closes at once. Does nothing when none is loaded. */
        public void d() {
            if (!loaded) {
                return;
            }
            loaded = false;
            AdReports.post(new Runnable() {
                @Override
                public void run() {
                    if (adListener != null) {
                        adListener.a();
                    }
                }
            });
        }
    }
}
