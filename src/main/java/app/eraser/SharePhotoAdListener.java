package app.eraser;

import com.seltalio.backgrounderaser.Share_Photo_Activity;

/**
 * For the share screen: d() shows the ad view (0 is View.VISIBLE), and a(int) is ignored.
 */
public class SharePhotoAdListener extends d.c.b.a.a.b_2 {
    public final Share_Photo_Activity activity;

    @Override // d.c.b.a.a.b_2
    public void a(int step) {
    }

    public SharePhotoAdListener(Share_Photo_Activity activity) {
        this.activity = activity;
    }

    @Override // d.c.b.a.a.b_2
    public void d() {
        Share_Photo_Activity.getAdView(activity).setVisibility(0);
    }
}
