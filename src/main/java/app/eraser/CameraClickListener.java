/*
 * On click, passes the activity to a_2, asks for b_2.CAMERA, and subscribes a PickedImageCallback,
 * which sends the returned Uri into cropping.
 */
package app.eraser;

import android.view.View;

import com.seltalio.backgrounderaser.Activity_Launch;

import d.e.a.a_2;
import d.e.a.b_2;

public class CameraClickListener implements View.OnClickListener {
    public final Activity_Launch activity;

    public CameraClickListener(Activity_Launch activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        a_2.a(activity).a(b_2.CAMERA).subscribe(new PickedImageCallback(this));
    }
}
