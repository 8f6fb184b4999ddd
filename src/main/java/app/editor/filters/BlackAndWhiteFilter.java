package app.editor.filters;

import android.content.Context;
import android.graphics.ColorMatrix;

import e.a.a.a.a.d_2;

/**
 * "B&W": grey: every pixel gets its luminance in red, green and blue. The context is not used.
 */
public class BlackAndWhiteFilter extends d_2 {
    public BlackAndWhiteFilter(Context context) {
        colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0f);
    }
}
