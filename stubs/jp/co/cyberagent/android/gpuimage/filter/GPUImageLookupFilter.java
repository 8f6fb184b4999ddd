// Stand-in for the GPU photo filter library's GPUImageLookupFilter, on the CPU. setBitmap(lookup)
// sets the lookup image, laid out the usual way: 512x512 (any size with 8x8 square tiles works),
// 8x8 tiles of 64x64; blue picks the tile (row by row), red the column and green the row inside it. Each pixel is mapped through it, blending the two tiles
// around its blue level; alpha is kept. Without a lookup image the picture stays as it is.
package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.Bitmap;

public class GPUImageLookupFilter extends GPUImageFilter {
    public int[] lookup;
    public int lookupWidth;
    public int tileSize;

    /** Sets the lookup image. */
    public void setBitmap(Bitmap lookupImage) {
        lookupWidth = lookupImage.getWidth();
        tileSize = Math.min(lookupWidth, lookupImage.getHeight()) / 8;
        lookup = new int[lookupWidth * lookupImage.getHeight()];
        lookupImage.getPixels(lookup, 0, lookupWidth, 0, 0, lookupWidth, lookupImage.getHeight());
    }

    @Override
    protected void filterPixels(int[] pixels) {
        super.filterPixels(pixels);
        if (lookup == null || tileSize == 0) {
            return;
        }
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            int r = (c >> 16) & 0xFF;
            int g = (c >> 8) & 0xFF;
            int b = c & 0xFF;
            float blue = b * 63f / 255f;
            int low = (int) Math.floor(blue);
            int high = (int) Math.ceil(blue);
            float t = blue - low;
            int first = sample(low, r, g);
            int second = sample(high, r, g);
            int nr = clamp(((first >> 16) & 0xFF) * (1 - t) + ((second >> 16) & 0xFF) * t);
            int ng = clamp(((first >> 8) & 0xFF) * (1 - t) + ((second >> 8) & 0xFF) * t);
            int nb = clamp((first & 0xFF) * (1 - t) + (second & 0xFF) * t);
            pixels[i] = (c & 0xFF000000) | (nr << 16) | (ng << 8) | nb;
        }
    }

    /** The lookup colour for red r and green g in tile number tile (0..63). */
    int sample(int tile, int r, int g) {
        // This takes the nearest lookup pixel and has no intensity setting; the library's filter
        // samples the lookup texture with linear filtering and mixes the result with the original
        // by an intensity that is 1 by default.
        int x = (tile % 8) * tileSize + Math.round(r * (tileSize - 1) / 255f);
        int y = (tile / 8) * tileSize + Math.round(g * (tileSize - 1) / 255f);
        return lookup[y * lookupWidth + x];
    }
}
