package app.eraser;

import com.seltalio.backgrounderaser.Activity_Edit_Eraser;

public class EraserCallback extends d.c.b.a.a.b_2
{
  @Override
  public void a()
  {
    // Proceeds first, then requests the next interstitial.
    Activity_Edit_Eraser.proceedAfterAd();
    Activity_Edit_Eraser.requestInterstitialAd();
  }

  public EraserCallback(Activity_Edit_Eraser activity) {
  }
}
