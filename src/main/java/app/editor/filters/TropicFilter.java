/*
 * Saturation 1.5 is applied first, then red is scaled by 1.08 and blue by 0.92; saturation leaves
 * greys unchanged, so grey 100 becomes 108, 100, 92.
 */
package app.editor.filters;

import android.content.Context;
import android.graphics.ColorMatrix;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * "Tropic": richer colours (saturation 1.5), a little warmer. The context is not used.
 */
public class TropicFilter extends GPUImageFilter {
    public TropicFilter(Context context) {
        colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(1.5f);
        colorMatrix.postConcat(new ColorMatrix(new float[]{1.08f, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0.92f, 0, 0, 0, 0, 0, 1, 0}));
    }
}
