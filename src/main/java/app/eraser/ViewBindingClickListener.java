package app.eraser;

import android.view.View;

import com.seltalio.backgrounderaser.ActivityLifofCategory;
import com.seltalio.backgrounderaser.ActivityLifofCategory_ViewBinding;

import c.a.b_2;

/**
 * The binding argument is not stored. a(View) hands the click to the category activity.
 */
public class ViewBindingClickListener extends b_2 {
    public final ActivityLifofCategory category;

    public ViewBindingClickListener(ActivityLifofCategory_ViewBinding activityLifofCategory_ViewBinding, ActivityLifofCategory activityLifofCategory) {
        super();
        this.category = activityLifofCategory;
    }

    @Override // c.a.b_2
    public void a(View view) {
        this.category.callonback();
    }
}
