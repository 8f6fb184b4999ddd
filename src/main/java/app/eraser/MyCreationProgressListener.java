package app.eraser;

import android.view.View;

import com.seltalio.backgrounderaser.My_Creation_Activity;

/**
 * Shows the creation screen's ad view when d() is called. a(int) does nothing.
 */
public class MyCreationProgressListener extends d.c.b.a.a.b_2 {
    public final My_Creation_Activity activity;

    public MyCreationProgressListener(My_Creation_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void d() {
        My_Creation_Activity.getAdView(this.activity).setVisibility(View.VISIBLE);
    }

    @Override
    public void a(int i) {
    }
}
