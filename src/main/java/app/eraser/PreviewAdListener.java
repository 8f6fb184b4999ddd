/*
 * Banner listener for the preview screen; the only work it does is to make the ad view visible
 * once an ad has loaded.
 */
package app.eraser;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.seltalio.backgrounderaser.Image_Preview_Activity;

/**
 * onAdLoaded() makes the ad view visible. onAdFailedToLoad(int) does nothing, so the view's visibility is left unchanged.
 */
public class PreviewAdListener extends AdListener {

  public final Image_Preview_Activity activity;

  @Override
  public void onAdLoaded() {
    // Reads the activity's adView, which onCreate assigns before it registers this listener.
    Image_Preview_Activity.getAdView(activity).setVisibility(View.VISIBLE);
  }

  @Override
  public void onAdFailedToLoad(int errorCode) {
  }

  public PreviewAdListener(Image_Preview_Activity activity) {
    this.activity = activity;
  }

}
