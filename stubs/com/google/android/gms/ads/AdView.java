// Stand-in for the ad service's banner AdView (not rebuilt here): an empty, offline view. A load
// reports "loaded" (onAdLoaded) to the listener set at report time, on the main thread, after
// loadAd returns; nothing touches the network.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    /**
     * Needs no ad size or unit ID, unlike the ad service's AdView, which throws without them.
     */
    public void loadAd(AdRequest request) {
        AdReports.post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }
}
