/*
 * Forwards a click to the preview activity's Instagram method and passes the clicked view along.
 */
package app.eraser;

import android.view.View;

import com.seltalio.backgrounderaser.Image_Preview_Activity;

public class InstagramClickListener implements View.OnClickListener {

  public final Image_Preview_Activity activity;

  @Override
  public void onClick(View view) {
    this.activity.Instagram(view);
  }

  public InstagramClickListener(Image_Preview_Activity activity) {
    this.activity = activity;
  }
}
