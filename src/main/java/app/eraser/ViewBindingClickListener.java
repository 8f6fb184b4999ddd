/*
 * Click handler created by the category view binding. DebouncingOnClickListener drops rapid repeat
 * clicks before doClick runs.
 */
package app.eraser;

import android.view.View;

import com.seltalio.backgrounderaser.ActivityLifofCategory;
import com.seltalio.backgrounderaser.ActivityLifofCategory_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The binding argument is not stored. doClick(View) hands the click to the category activity.
 */
public class ViewBindingClickListener extends DebouncingOnClickListener {
    public final ActivityLifofCategory category;

    public ViewBindingClickListener(ActivityLifofCategory_ViewBinding activityLifofCategory_ViewBinding, ActivityLifofCategory activityLifofCategory) {
        super();
        this.category = activityLifofCategory;
    }

    @Override
    public void doClick(View view) {
        // The click is forwarded to callonback, and the clicked view is not used.
        this.category.callonback();
    }
}
