/*
 * setSaturation(0) makes every output channel the same weighted sum of R, G and B, so the three
 * channels come out equal; alpha is kept.
 */
package app.editor.filters;

import android.content.Context;
import android.graphics.ColorMatrix;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * "B&W": grey: every pixel gets its luminance in red, green and blue. The context is not used.
 */
public class BlackAndWhiteFilter extends GPUImageFilter {
    public BlackAndWhiteFilter(Context context) {
        colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0f);
    }
}
