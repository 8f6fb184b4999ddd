/*
 * Ad callback for one category activity. It keeps that activity so the loaded callback can reach
 * the ad view through the static getAdView accessor.
 */
package app.eraser;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.seltalio.backgrounderaser.ActivityLifofCategory;

/**
 * For the category screen: onAdLoaded() shows the ad view, and onAdFailedToLoad(int) is ignored.
 */
public class ActivityCategoryAdListener extends AdListener {
    public final ActivityLifofCategory category;

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    public ActivityCategoryAdListener(ActivityLifofCategory activityLifofCategory) {
        super();
        this.category = activityLifofCategory;
    }

    @Override
    public void onAdLoaded() {
        // This only sets the view to visible, and nothing here hides it again if a later load
        // fails.
        ActivityLifofCategory.getAdView(this.category).setVisibility(View.VISIBLE);
    }
}
