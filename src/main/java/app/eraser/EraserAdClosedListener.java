/*
 * An interstitial callback that continues the eraser flow through Activity_Edit_Eraser's static
 * methods; the constructor takes the activity but keeps no reference to it.
 */
package app.eraser;

import com.google.android.gms.ads.AdListener;
import com.seltalio.backgrounderaser.Activity_Edit_Eraser;

public class EraserAdClosedListener extends AdListener
{
  @Override
  public void onAdClosed()
  {
    // Proceeds first, then requests the next interstitial.
    Activity_Edit_Eraser.proceedAfterAd();
    Activity_Edit_Eraser.requestInterstitialAd();
  }

  public EraserAdClosedListener(Activity_Edit_Eraser activity) {
  }
}
