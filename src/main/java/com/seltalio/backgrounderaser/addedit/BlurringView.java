/*
 * onDraw redoes the whole blur on every frame; between frames it keeps only the bitmap, which is
 * reused while the size stays the same. setBlurredView is the only thing here that triggers a
 * redraw, since nothing watches the source view. A change in the source therefore shows only when
 * this view is invalidated by some other path.
 */
package com.seltalio.backgrounderaser.addedit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows a blurred copy of another view (the picture behind the text card): the view is drawn
 * small, then scaled back up with filtering, under a light veil.
 */
public class BlurringView extends View {
    /**
     * How many times smaller the copy is drawn; larger is blurrier.
     */
    public static final int DOWNSAMPLE = 8;
    public View blurredView;
    public Bitmap bitmap;
    public Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    /**
     * Set while the blurred view is drawn into the copy, so this view, if it lies inside it, does
     * not draw itself again.
     */
    public boolean capturing;

    public BlurringView(Context context) {
        super(context);
    }

    public BlurringView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBlurredView(View view) {
        this.blurredView = view;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Leaves only what super drew in four cases: during a capture, with no source, or while
        // the source has zero width or zero height because it has not been laid out yet.
        if (this.capturing || this.blurredView == null || this.blurredView.getWidth() == 0 || this.blurredView.getHeight() == 0) {
            return;
        }
        // Example: a 1080x720 source gives a 135x90 bitmap. Math.max keeps a source under 8 pixels
        // wide or tall from giving a size of 0, which createBitmap rejects.
        int width = Math.max(1, this.blurredView.getWidth() / DOWNSAMPLE);
        int height = Math.max(1, this.blurredView.getHeight() / DOWNSAMPLE);
        if (this.bitmap == null || this.bitmap.getWidth() != width || this.bitmap.getHeight() != height) {
            this.bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        // The bitmap is cleared to transparent first, because the source may not paint every pixel
        // and pixels left from the last frame would show through.
        this.bitmap.eraseColor(0);
        Canvas small = new Canvas(this.bitmap);
        // Scaling this canvas by 1/8 lets the source draw at its own size and still land inside
        // the small bitmap.
        small.scale(1.0f / DOWNSAMPLE, 1.0f / DOWNSAMPLE);
        this.capturing = true;
        try {
            this.blurredView.draw(small);
        } finally {
            // Resetting the flag in finally matters: if draw threw and the flag stayed true, this
            // view would skip drawing from then on.
            this.capturing = false;
        }
        // A null source rect takes the whole bitmap. The FILTER_BITMAP_FLAG on paint smooths the
        // stretch back to full size, and that smoothing is what produces the blur.
        canvas.drawBitmap(this.bitmap, null, new Rect(0, 0, getWidth(), getHeight()), this.paint);
        // The alpha byte is 0x66, which is 102 out of 255, so the white covers the blur at about
        // 40% opacity.
        canvas.drawColor(0x66FFFFFF);
    }
}
