package app.eraser;

import android.net.Uri;

import java.io.File;

import io.reactivex.functions.Consumer;

/**
 * accept(Object) must receive a Uri. Each pick overwrites the same destination.jpg in the activity's
 * cache folder.
 */
public class PickedImageCallback implements Consumer {
    public final CameraClickListener detail;

    @Override
    public void accept(Object object) {
        // Crop the picked image into destination.jpg in the cache folder
        com.yalantis.ucrop.UCrop.of((Uri) object, Uri.fromFile(new File(this.detail.activity.getCacheDir(), "destination.jpg"))).start(this.detail.activity);
    }

    public PickedImageCallback(CameraClickListener detail) {
        this.detail = detail;
    }
}
