/*
 * Makes a button on the crop screen act like the system back key by calling the activity's
 * onBackPressed.
 */
package app.eraser;

import android.view.View;

import com.seltalio.backgrounderaser.Crop_View;

public class CropBackClickListener implements View.OnClickListener {
    public final Crop_View view;

    public CropBackClickListener(Crop_View view) {
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        this.view.onBackPressed();
    }
}
