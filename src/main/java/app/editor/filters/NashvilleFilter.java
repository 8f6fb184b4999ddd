/*
 * The matrix maps (R, G, B) to (0.85R + 45, 0.8G + 25, 0.75B + 40), so black becomes 45, 25, 40
 * and grey 100 becomes 130, 105, 115.
 */
package app.editor.filters;

import android.content.Context;
import android.graphics.ColorMatrix;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * "Nashville": pink and soft: lower contrast with a rose cast. The context is not used.
 */
public class NashvilleFilter extends GPUImageFilter {
    public NashvilleFilter(Context context) {
        colorMatrix = new ColorMatrix(new float[]{0.85f, 0, 0, 0, 45, 0, 0.8f, 0, 0, 25, 0, 0, 0.75f, 0, 40, 0, 0, 0, 1, 0});
    }
}
