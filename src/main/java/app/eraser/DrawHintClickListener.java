/*
 * Shows a short toast asking the user to draw on the image. The click's own view parameter shadows
 * the field and goes unused.
 */
package app.eraser;

import android.view.View;
import android.widget.Toast;

import com.seltalio.backgrounderaser.Crop_View;

/**
 * Crop_View serves as the Context.
 */
public class DrawHintClickListener implements View.OnClickListener {
    public final Crop_View view;

    public DrawHintClickListener(Crop_View view) {
        this.view = view;
    }

    @Override
    public void onClick(View view) {
        Toast.makeText(this.view, "Draw on Image ", Toast.LENGTH_SHORT).show();
    }
}
