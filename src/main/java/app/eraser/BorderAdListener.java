package app.eraser;

import com.seltalio.backgrounderaser.Border_Smooth_Photo_Activity;

import d.c.b.a.a.b_2;

/**
 * For the border screen: d() shows the ad view (0 is View.VISIBLE), and a(int) is ignored.
 */
public class BorderAdListener extends b_2 {
    public final Border_Smooth_Photo_Activity activity;

    @Override // d.c.b.a.a.b_2
    public void a(int step) {
    }

    public BorderAdListener(Border_Smooth_Photo_Activity activity) {
        this.activity = activity;
    }

    @Override // d.c.b.a.a.b_2
    public void d() {
        Border_Smooth_Photo_Activity.getAdView(activity).setVisibility(0);
    }
}
