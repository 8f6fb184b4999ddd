/*
 * Forwards a click on its view to the preview activity's onBackPressed, so the view behaves like
 * the system back key.
 */
package app.eraser;

import android.view.View;

import com.seltalio.backgrounderaser.Image_Preview_Activity;

public class BackClickListener implements View.OnClickListener {

  public final Image_Preview_Activity activity;

  @Override
  public void onClick(View view) {
    this.activity.onBackPressed();
  }

  public BackClickListener(Image_Preview_Activity activity) {
    this.activity = activity;
  }
}
