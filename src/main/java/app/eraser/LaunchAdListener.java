package app.eraser;

import com.seltalio.backgrounderaser.Activity_Launch;

import d.c.b.a.a.b_2;

/**
 * For the launch screen: d() shows the ad view (0 is View.VISIBLE), and a(int) is ignored.
 */
public class LaunchAdListener extends b_2 {
    public final Activity_Launch activity;

    @Override // d.c.b.a.a.b_2
    public void a(int step) {
    }

    public LaunchAdListener(Activity_Launch activity) {
        this.activity = activity;
    }

    @Override // d.c.b.a.a.b_2
    public void d() {
        Activity_Launch.getAdView(activity).setVisibility(0);
    }
}
