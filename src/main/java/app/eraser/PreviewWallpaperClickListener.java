/*
 * Sets the preview screen's decoded bitmap as the device wallpaper and confirms this with a short
 * toast; failures are only printed.
 */
package app.eraser;

import android.annotation.TargetApi;
import android.app.WallpaperManager;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.seltalio.backgrounderaser.Image_Preview_Activity;

import java.io.IOException;

public class PreviewWallpaperClickListener implements View.OnClickListener {

  public final Image_Preview_Activity activity;

  public PreviewWallpaperClickListener(Image_Preview_Activity activity) {
    this.activity = activity;
  }

  @TargetApi(Build.VERSION_CODES.KITKAT)
  @Override
  public void onClick(View v) {
    try {
      // The toast appears only if setBitmap returns normally. An IOException, an out-of-memory
      // error or a stack overflow is printed instead, and the wallpaper stays as it was.
      WallpaperManager.getInstance(activity.getApplicationContext()).setBitmap(activity.imageBitmap);
      // Uses the application context, so the toast does not depend on this screen staying open.
      Toast.makeText(activity.getApplicationContext(), "Image set into WallPaper", Toast.LENGTH_SHORT).show();
    } catch (IOException e) {
      e.printStackTrace();
    } catch (OutOfMemoryError e) {
      e.printStackTrace();
    } catch (StackOverflowError e) {
      e.printStackTrace();
    }
  }
}
