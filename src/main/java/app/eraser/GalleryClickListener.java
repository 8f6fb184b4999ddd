/*
 * Opens the system picker for images in external media storage. The choice returns to the launch
 * activity's onActivityResult with request code 1.
 */
package app.eraser;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.seltalio.backgrounderaser.Activity_Launch;

public class GalleryClickListener implements View.OnClickListener {
    public final Activity_Launch activity;

    public GalleryClickListener(Activity_Launch activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
    }
}
