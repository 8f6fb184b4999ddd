/*
 * Forwards a click to the preview activity's Facebook method and passes the clicked view along.
 */
package app.eraser;

import android.view.View;

import com.seltalio.backgrounderaser.Image_Preview_Activity;

public class FacebookClickListener implements View.OnClickListener {

  public final Image_Preview_Activity activity;

  @Override
  public void onClick(View view) {
    this.activity.Facebook(view);
  }

  public FacebookClickListener(Image_Preview_Activity activity) {
    this.activity = activity;
  }

}
