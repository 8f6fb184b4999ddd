package app.eraser;

import android.net.Uri;

import java.io.File;

import h.b.b_2;

/**
 * a(Object) must receive a Uri. Each pick overwrites the same destination.jpg in the activity's
 * cache folder.
 */
public class PickedImageCallback implements b_2 {
    public final CameraClickListener detail;

    @Override // h.b.b_2
    public void a(Object object) {
        // Crop the picked image into destination.jpg in the cache folder
        d.h.a.a_2.a((Uri) object, Uri.fromFile(new File(this.detail.activity.getCacheDir(), "destination.jpg"))).a(this.detail.activity);
    }

    public PickedImageCallback(CameraClickListener detail) {
        this.detail = detail;
    }
}
