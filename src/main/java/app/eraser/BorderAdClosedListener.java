/*
 * When the interstitial closes, clears the border screen's static state and then calls its static
 * showInterstitialAd. The constructor argument is not kept.
 */
package app.eraser;

import com.google.android.gms.ads.AdListener;
import com.seltalio.backgrounderaser.Border_Smooth_Photo_Activity;

public class BorderAdClosedListener extends AdListener {

    public BorderAdClosedListener(Border_Smooth_Photo_Activity border_Smooth_Photo_Activity) {
    }

    @Override
    public void onAdClosed() {
        Border_Smooth_Photo_Activity.clearState();
        Border_Smooth_Photo_Activity.showInterstitialAd();
    }
}
