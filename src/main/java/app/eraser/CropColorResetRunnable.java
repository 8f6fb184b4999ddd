/*
 * Posted by CropSelectListener after its click. It sets the reset button's tint back to the
 * unselected colour, undoing the highlight that click applied.
 */
package app.eraser;

import com.seltalio.backgrounderaser.Crop_View;
import com.seltalio.backgrounderaser.R;

public class CropColorResetRunnable implements Runnable {
    public final CropSelectListener crop;

    public CropColorResetRunnable(CropSelectListener cropSelectListener) {
        this.crop = cropSelectListener;
    }

    @Override
    public void run() {
        Crop_View view = crop.view;
        view.resetButton.setColorFilter(view.getResources().getColor(R.color.unselected));
    }
}
