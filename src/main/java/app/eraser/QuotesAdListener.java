package app.eraser;

import com.seltalio.backgrounderaser.ActivityLifofquotes;

import d.c.b.a.a.b_2;

/**
 * For the quotes screen: d() shows the ad view (0 is View.VISIBLE), and a(int) is ignored.
 */
public class QuotesAdListener extends b_2 {
    public final ActivityLifofquotes lifofquotes;

    @Override // d.c.b.a.a.b_2
    public void a(int step) {
    }

    public QuotesAdListener(ActivityLifofquotes activityLifofquotes) {
        super();
        this.lifofquotes = activityLifofquotes;
    }

    @Override // d.c.b.a.a.b_2
    public void d() {
        ActivityLifofquotes.getAdView(this.lifofquotes).setVisibility(0);
    }
}
