/*
 * Builds a masked bitmap from source at the given size, hands it back through a one-element array,
 * and then closes the progress dialog.
 */
package app.eraser;

import android.app.ProgressDialog;
import android.graphics.Bitmap;

import com.seltalio.backgrounderaser.Border_Smooth_Photo_Activity;

public class BitmapProcessRunnable implements Runnable {
    public final Border_Smooth_Photo_Activity activity;
    public final Bitmap[] bitmaps;
    public final ProgressDialog dialog;
    public final Bitmap source;
    public final int size;

    @Override
    public void run() {
        // The array is the hand-off slot that BitmapDismissListener reads at index 0.
        this.bitmaps[0] = Border_Smooth_Photo_Activity.createMaskedBitmap(this.activity,this.source, this.size);
        // Dismissing after the write means the dismiss listener sees the new bitmap rather than
        // the old slot value.
        this.dialog.dismiss();
    }

    public BitmapProcessRunnable(Border_Smooth_Photo_Activity activity, Bitmap[] bitmaps, Bitmap bitmap, int size, ProgressDialog progressDialog) {
        this.activity = activity;
        this.bitmaps = bitmaps;
        this.source = bitmap;
        this.size = size;
        this.dialog = progressDialog;
    }
}
