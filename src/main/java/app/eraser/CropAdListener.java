package app.eraser;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.seltalio.backgrounderaser.Crop_View;

/**
 * For the crop screen: onAdLoaded() shows the ad view, and onAdFailedToLoad(int) is ignored.
 */
public class CropAdListener extends AdListener {
    public final Crop_View view;

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    public CropAdListener(Crop_View crop_View) {
        super();
        this.view = crop_View;
    }

    @Override
    public void onAdLoaded() {
        Crop_View.getAdView(this.view).setVisibility(View.VISIBLE);
    }
}
