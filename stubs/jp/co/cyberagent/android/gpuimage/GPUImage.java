// Stand-in for the GPU photo filter library's GPUImage. The served library renders with OpenGL ES,
// which is not here: this one filters on the CPU. setFilter sets the filter and asks for a render,
// and getBitmapWithFilterApplied returns the filtered copy of a bitmap (a null filter keeps it as
// it is).
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class GPUImage {
    public final Context context;
    public GPUImageFilter filter;

    public GPUImage(Context context) {
        this.context = context;
    }

    /** Sets the filter to render with and asks for a render. */
    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
        requestRender();
    }

    /**
     * Asks for a render. There is no surface to draw on here; the filtered picture is had from
     * getBitmapWithFilterApplied.
     */
    public void requestRender() {
    }

    /** Returns a copy of bitmap with the filter applied. */
    public Bitmap getBitmapWithFilterApplied(Bitmap bitmap) {
        return (filter != null ? filter : new GPUImageFilter()).apply(bitmap);
    }
}
