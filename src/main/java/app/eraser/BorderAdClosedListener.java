package app.eraser;

import com.seltalio.backgrounderaser.Border_Smooth_Photo_Activity;

import d.c.b.a.a.b_2;

/**
 * The activity argument is not stored.
 */
public class BorderAdClosedListener extends b_2 {

    public BorderAdClosedListener(Border_Smooth_Photo_Activity border_Smooth_Photo_Activity) {
    }

    @Override // d.c.b.a.a.b_2
    public void a() {
        // State is cleared before the next interstitial is shown.
        Border_Smooth_Photo_Activity.clearState();
        Border_Smooth_Photo_Activity.showInterstitialAd();
    }
}
