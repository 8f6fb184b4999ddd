package app.eraser;

import android.view.View;

import com.seltalio.backgrounderaser.Image_Preview_Activity;

/**
 * d() makes the ad view visible. a(int) does nothing, so the view's visibility is left unchanged.
 */
public class PreviewCallback extends d.c.b.a.a.b_2 {

  public final Image_Preview_Activity activity;

  @Override
  public void d() {
    Image_Preview_Activity.getAdView(activity).setVisibility(View.VISIBLE);
  }

  @Override
  public void a(int param1) {
  }

  public PreviewCallback(Image_Preview_Activity activity) {
    this.activity = activity;
  }

}
