/*
 * When the progress dialog closes, shows the bitmap that the background worker left in a shared
 * one-element array and stores it in the activity's static sharedBitmap.
 */
package app.eraser;

import android.content.DialogInterface;
import android.graphics.Bitmap;

import com.seltalio.backgrounderaser.Border_Smooth_Photo_Activity;

public class BitmapDismissListener implements DialogInterface.OnDismissListener {
    public final Border_Smooth_Photo_Activity activity;
    public final Bitmap[] bitmaps;

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // The assignment runs inside the call, so sharedBitmap and the image view get the same
        // bitmap object taken from slot 0.
        Border_Smooth_Photo_Activity.getMainImageView(this.activity).setImageBitmap(Border_Smooth_Photo_Activity.sharedBitmap = this.bitmaps[0]);
    }

    public BitmapDismissListener(Border_Smooth_Photo_Activity activity, Bitmap[] bitmaps) {
        this.activity = activity;
        this.bitmaps = bitmaps;
    }
}
