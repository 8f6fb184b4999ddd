package app.editor.filters;

import android.content.Context;
import android.graphics.ColorMatrix;

import e.a.a.a.a.d_2;

/**
 * "Autumn": orange: red up, green a little and blue much down. The context is not used.
 */
public class AutumnFilter extends d_2 {
    public AutumnFilter(Context context) {
        colorMatrix = new ColorMatrix(new float[]{1.15f, 0, 0, 0, 10, 0, 0.95f, 0, 0, 0, 0, 0, 0.7f, 0, 0, 0, 0, 0, 1, 0});
    }
}
