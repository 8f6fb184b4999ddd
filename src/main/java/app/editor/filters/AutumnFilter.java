/*
 * The matrix maps (R, G, B) to (1.15R + 10, 0.95G, 0.7B) with alpha kept, so grey 100 becomes 125,
 * 95, 70.
 */
package app.editor.filters;

import android.content.Context;
import android.graphics.ColorMatrix;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * "Autumn": orange: red up, green a little and blue much down. The context is not used.
 */
public class AutumnFilter extends GPUImageFilter {
    public AutumnFilter(Context context) {
        colorMatrix = new ColorMatrix(new float[]{1.15f, 0, 0, 0, 10, 0, 0.95f, 0, 0, 0, 0, 0, 0.7f, 0, 0, 0, 0, 0, 1, 0});
    }
}
