package app.editor.filters;

import android.content.Context;
import android.graphics.ColorMatrix;

import e.a.a.a.a.d_2;

/**
 * "Valencia": warm and faded: red up, blue down, shadows lifted. The context is not used.
 */
public class ValenciaFilter extends d_2 {
    public ValenciaFilter(Context context) {
        colorMatrix = new ColorMatrix(new float[]{1.08f, 0, 0, 0, 12, 0, 1, 0, 0, 8, 0, 0, 0.85f, 0, 8, 0, 0, 0, 1, 0});
    }
}
