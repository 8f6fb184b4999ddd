/*
 * Turns drawing on in the crop view and then calls updateCrop. It also prints a debug line to
 * standard output.
 */
package app.eraser;

import com.seltalio.backgrounderaser.Crop_View;

public class CropStartRunnable implements Runnable {
    public final Crop_View view;

    @Override
    public void run() {

        CropView.isReady();
        System.out.println("boolean_value"+true);
        view.setDrawingEnabled(true);
        view.updateCrop();
    }

    public CropStartRunnable(Crop_View crop_View) {
        this.view = crop_View;
    }
}
