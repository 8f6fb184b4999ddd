// Stand-in for the ad service's native AdLoader (not rebuilt here), offline: a load hands the
// native listener registered on the builder (d.c.b.a.e.a.Yea) one test ad (d.c.b.a.e.a.mb), on the
// main thread after loadAd returns.
package com.google.android.gms.ads;

import android.content.Context;

import d.c.b.a.e.a.Yea;
import d.c.b.a.e.a.mb;

public class AdLoader {
    public final Context context;
    public final Yea builder;

    public AdLoader(Context context, Yea builder) {
        this.context = context;
        this.builder = builder;
    }

    /**
     * The request is ignored and loading never fails, unlike the ad service.
     */
    public void loadAd(AdRequest request) {
        AdReports.post(new Runnable() {
            @Override
            public void run() {
                if (builder.nativeListener != null) {
                    builder.nativeListener.listener.onUnifiedNativeAdLoaded(new mb());
                }
            }
        });
    }
}
