// Stand-in for the GPU photo filter library's GPUImageFilter, the base filter. The library renders
// with OpenGL ES, which is not here: this one filters on the CPU. The base filter keeps the picture
// as it is, unless colorMatrix is set (a subclass sets it in its constructor); then each pixel goes
// through that colour matrix. Subclasses that do more override filterPixels.
package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;

public class GPUImageFilter {
    /** The colour matrix applied to each pixel; null keeps the colours. */
    public ColorMatrix colorMatrix;

    /** Returns a filtered ARGB_8888 copy of source; source is left as it is. */
    public Bitmap apply(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        filterPixels(pixels);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /** Filters the (unpremultiplied ARGB) pixels in place. */
    protected void filterPixels(int[] pixels) {
        // The library's base filter has no colour matrix and always passes pixels through; colour
        // matrix filtering is done by its GPUImageColorMatrixFilter subclass.
        if (colorMatrix == null) {
            return;
        }
        float[] m = colorMatrix.getArray();
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            int a = c >>> 24;
            int r = (c >> 16) & 0xFF;
            int g = (c >> 8) & 0xFF;
            int b = c & 0xFF;
            int nr = clamp(m[0] * r + m[1] * g + m[2] * b + m[3] * a + m[4]);
            int ng = clamp(m[5] * r + m[6] * g + m[7] * b + m[8] * a + m[9]);
            int nb = clamp(m[10] * r + m[11] * g + m[12] * b + m[13] * a + m[14]);
            int na = clamp(m[15] * r + m[16] * g + m[17] * b + m[18] * a + m[19]);
            pixels[i] = (na << 24) | (nr << 16) | (ng << 8) | nb;
        }
    }

    static int clamp(float value) {
        int v = Math.round(value);
        return v < 0 ? 0 : (v > 255 ? 255 : v);
    }
}
