/*
 * Bridges the creation screen's interstitial to its activity: when the ad closes,
 * My_Creation_Activity.handleAdClosed opens the picture stored in previewPosition and asks for the
 * next interstitial.
 */
package app.eraser;

import com.google.android.gms.ads.AdListener;
import com.seltalio.backgrounderaser.My_Creation_Activity;

/**
 * When onAdClosed() is called, hands over to the creation screen's handleAdClosed.
 */
public class MyCreationAdClosedListener extends AdListener {
    public final My_Creation_Activity activity;

    public MyCreationAdClosedListener(My_Creation_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        My_Creation_Activity.handleAdClosed(this.activity);
    }
}
