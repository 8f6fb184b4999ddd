/*
 * Saturation is raised first and the contrast matrix applied after it (postConcat), mapping each
 * channel c to 1.4c − 51, so 127.5 stays, grey 100 becomes 89 and 200 becomes 229.
 */
package app.editor.filters;

import android.content.Context;
import android.graphics.ColorMatrix;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * "Lomo": strong contrast (1.4 around mid grey) and richer colours. The context is not used.
 */
public class LomoFilter extends GPUImageFilter {
    public LomoFilter(Context context) {
        colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(1.3f);
        colorMatrix.postConcat(new ColorMatrix(new float[]{1.4f, 0, 0, 0, -51, 0, 1.4f, 0, 0, -51, 0, 0, 1.4f, 0, -51, 0, 0, 0, 1, 0}));
    }
}
