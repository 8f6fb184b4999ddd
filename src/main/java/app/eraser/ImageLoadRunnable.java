package app.eraser;

import com.seltalio.backgrounderaser.Border_Smooth_Photo_Activity;

import b.r.Helpers;

/**
 * backgroundRes is decoded at the screen size. Views are updated, so run() must be on the UI
 * thread.
 */
public class ImageLoadRunnable implements Runnable {
    public final Border_Smooth_Photo_Activity activity;
    public final int backgroundRes;

    @Override
    public void run() {
        Border_Smooth_Photo_Activity.getBackgroundImageView(activity).setImageBitmap(Helpers.decodeResource(activity, backgroundRes, Border_Smooth_Photo_Activity.getScreenWidth(activity), Border_Smooth_Photo_Activity.getScreenHeight(activity)));
        // Shows the static sharedBitmap, which BitmapDismissListener may replace.
        Border_Smooth_Photo_Activity.getMainImageView(activity).setImageBitmap(Border_Smooth_Photo_Activity.sharedBitmap);
    }

    public ImageLoadRunnable(Border_Smooth_Photo_Activity activity, int backgroundRes) {
        this.activity=activity;
        this.backgroundRes=backgroundRes;
    }
}
