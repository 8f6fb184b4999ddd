// Stand-in for the image picker library (shortened name a_2 in the first commit): a_2.a(context)
// .a(source) gives an rxjava Observable of the picked picture's Uri. The camera is a device, not
// here: CAMERA writes one plain grey 640x480 frame into the app's cache folder and emits that
// file's Uri. GALLERY starts the same pick as the home screen's gallery button (request code 1,
// whose result the activity's onActivityResult receives) and completes without emitting.
package d.e.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import io.reactivex.Observable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class a_2 {
    public final Context context;

    public a_2(Context context) {
        this.context = context;
    }

    public static a_2 a(Context context) {
        return new a_2(context);
    }

    public Observable<Uri> a(b_2 source) {
        if (source == b_2.CAMERA) {
            return Observable.fromCallable(this::takePicture);
        }
        return Observable.create(emitter -> {
            ((Activity) context).startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
            emitter.onComplete();
        });
    }

    /** Writes the camera's frame into the cache folder and returns its Uri. */
    Uri takePicture() throws Exception {
        Bitmap frame = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        frame.eraseColor(0xFF808080);
        File file = new File(context.getCacheDir(), "camera_picture.jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        frame.recycle();
        return Uri.fromFile(file);
    }
}
