package app.eraser;

import com.seltalio.backgrounderaser.ActivityLifofCategory;

import d.c.b.a.a.b_2;

/**
 * For the category screen: d() shows the ad view (0 is View.VISIBLE), and a(int) is ignored.
 */
public class ActivityCategoryAdListener extends b_2 {
    public final ActivityLifofCategory category;

    @Override // d.c.b.a.a.b_2
    public void a(int step) {
    }

    public ActivityCategoryAdListener(ActivityLifofCategory activityLifofCategory) {
        super();
        this.category = activityLifofCategory;
    }

    @Override // d.c.b.a.a.b_2
    public void d() {
        ActivityLifofCategory.getAdView(this.category).setVisibility(0);
    }
}
