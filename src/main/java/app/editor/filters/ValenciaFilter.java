/*
 * The matrix maps (R, G, B) to (1.08R + 12, G + 8, 0.85B + 8), so black becomes 12, 8, 8 and grey
 * 100 becomes 120, 108, 93.
 */
package app.editor.filters;

import android.content.Context;
import android.graphics.ColorMatrix;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * "Valencia": warm and faded: red up, blue down, shadows lifted. The context is not used.
 */
public class ValenciaFilter extends GPUImageFilter {
    public ValenciaFilter(Context context) {
        colorMatrix = new ColorMatrix(new float[]{1.08f, 0, 0, 0, 12, 0, 1, 0, 0, 8, 0, 0, 0.85f, 0, 8, 0, 0, 0, 1, 0});
    }
}
