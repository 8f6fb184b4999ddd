/*
 * Sets the device wallpaper from a snapshot of the share screen's image layout, then confirms with
 * a toast.
 */
package app.eraser;

import android.app.WallpaperManager;
import android.view.View;
import android.widget.Toast;

import com.seltalio.backgrounderaser.Share_Photo_Activity;

import java.io.IOException;

public class WallpaperClickListener implements View.OnClickListener {
    public final Share_Photo_Activity activity;


    public WallpaperClickListener(Share_Photo_Activity share_photo_activity) {
        this.activity = share_photo_activity;
    }

    @Override
    public void onClick(View view) {
        try {
            // Without the drawing cache enabled, getDrawingCache returns null. The cache stays
            // enabled after this call.
            Share_Photo_Activity.getImageLayout(this.activity).setDrawingCacheEnabled(true);
            // setBitmap declares IOException. The toast comes after it inside the try, so it only
            // shows when the wallpaper call returns normally.
            WallpaperManager.getInstance(this.activity.getApplicationContext()).setBitmap(Share_Photo_Activity.getImageLayout(this.activity).getDrawingCache());
            // On an IOException only the stack trace is printed, and no toast is shown.
            Toast.makeText(this.activity.getApplicationContext(), "Image set into WallPaper", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
