/*
 * The matrix maps (R, G, B) to (0.95R + 12, 1.05G + 12, 1.12B + 12) with alpha kept, so grey 100
 * becomes 107, 117, 124.
 */
package app.editor.filters;

import android.content.Context;
import android.graphics.ColorMatrix;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * "Fresh": cool and bright: blue and green up, red a little down. The context is not used.
 */
public class FreshFilter extends GPUImageFilter {
    public FreshFilter(Context context) {
        colorMatrix = new ColorMatrix(new float[]{0.95f, 0, 0, 0, 12, 0, 1.05f, 0, 0, 12, 0, 0, 1.12f, 0, 12, 0, 0, 0, 1, 0});
    }
}
