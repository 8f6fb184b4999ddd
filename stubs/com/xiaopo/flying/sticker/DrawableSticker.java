// Stand-in for the sticker view library's DrawableSticker (not served): a drawable placed on the
// sticker view by its matrix.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

public class DrawableSticker {
    public final Drawable drawable;
    public final Matrix matrix = new Matrix();

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
    }

    /** The drawable's own width, at least 1. */
    public int getWidth() {
        // A missing drawable, or one without an intrinsic size, gives 1 here, where the library's
        // DrawableSticker returns the drawable's intrinsic width as it is, such as -1.
        return drawable == null ? 1 : Math.max(1, drawable.getIntrinsicWidth());
    }

    public int getHeight() {
        return drawable == null ? 1 : Math.max(1, drawable.getIntrinsicHeight());
    }

    public void draw(Canvas canvas) {
        if (drawable == null) {
            return;
        }
        canvas.save();
        canvas.concat(matrix);
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.draw(canvas);
        canvas.restore();
    }

    /** The sticker's corners on the view: left top, right top, left bottom, right bottom (x, y). */
    public float[] getCorners() {
        float w = getWidth();
        float h = getHeight();
        float[] points = {0, 0, w, 0, 0, h, w, h};
        matrix.mapPoints(points);
        return points;
    }

    /** The sticker's centre on the view (x, y). */
    public float[] getCenter() {
        float[] point = {getWidth() / 2f, getHeight() / 2f};
        matrix.mapPoints(point);
        return point;
    }

    /** Whether the view point (x, y) lies on the sticker. */
    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[0] <= getWidth() && point[1] >= 0 && point[1] <= getHeight();
    }
}
