/*
 * onDraw lets the seek bar draw itself and then draws dotsDrawable centred on the track at each
 * value in dots. Both setters invalidate, so the array and the drawable can be set in either
 * order. No dots appear until a drawable has been set.
 */
package com.seltalio.backgrounderaser.addedit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.ContextCompat;

/**
 * A seek bar that marks some progress values with a dot drawable, as the shadow offset bar marks
 * the edges of its direction bands.
 */
public class DottedSeekbar extends AppCompatSeekBar {
    /**
     * Progress values that get a dot.
     */
    public int[] dots = new int[0];
    public Drawable dotsDrawable;

    public DottedSeekbar(Context context) {
        super(context);
    }

    public DottedSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DottedSeekbar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The array must not be null, because onDraw loops over it directly. It is drawn as passed,
     * without sorting or removing duplicates.
     */
    public void setDots(int[] dots) {
        this.dots = dots;
        invalidate();
    }

    public void setDotsDrawable(int resId) {
        this.dotsDrawable = ContextCompat.getDrawable(getContext(), resId);
        invalidate();
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A max of 0 would divide by zero in the position calculation below.
        if (this.dotsDrawable == null || getMax() <= 0) {
            return;
        }
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // Each dot is a square whose half-side is an eighth of the view height, with a minimum of
        // 2 pixels. A 48-pixel-tall bar gives 12x12 dots.
        int half = Math.max(2, getHeight() / 8);
        int centerY = getHeight() / 2;
        for (int dot : this.dots) {
            // Progress maps linearly across the padded width, with the multiplication done before
            // the division to keep precision. Example: a width of 400, a max of 100 and a dot at
            // 25 give paddingLeft + 100. Values outside 0..max fall off the track.
            int x = getPaddingLeft() + width * dot / getMax();
            this.dotsDrawable.setBounds(x - half, centerY - half, x + half, centerY + half);
            this.dotsDrawable.draw(canvas);
        }
    }
}
