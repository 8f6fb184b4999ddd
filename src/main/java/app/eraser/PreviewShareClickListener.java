/*
 * Shares the previewed picture through the system chooser. The file is attached as a content URI
 * from the FileProvider, together with the app's share message and link, and any failure on the
 * way is printed so that nothing opens.
 */
package app.eraser;

import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

import com.seltalio.backgrounderaser.Image_Preview_Activity;

import java.io.File;

public class PreviewShareClickListener implements View.OnClickListener {

  public final Image_Preview_Activity activity;

  public PreviewShareClickListener(Image_Preview_Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    try {
      Intent intent = new Intent(Intent.ACTION_SEND);
      intent.setType("image/*");
      intent.putExtra(Intent.EXTRA_TEXT, AppConstants.shareMessage + AppConstants.shareUrl);
      // The authority must match the provider declared in the manifest, and imagePath must lie
      // under one of its configured paths. Otherwise getUriForFile throws, and the catch means
      // nothing is shared.
      intent.putExtra(Intent.EXTRA_STREAM,
          FileProvider.getUriForFile(activity.getApplicationContext(), "com.seltalio.backgrounderaser.provider",
              new File(activity.imagePath)));
      // createChooser makes the system show the app picker on every tap instead of going to a
      // remembered default.
      activity.startActivity(Intent.createChooser(intent, "Share Image"));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
