/*
 * Draws a magnified brush preview in a square of cursorSize pixels at the top-left or top-right
 * corner of the screen. Each draw paints the editor's shared background bitmap and fills a circle
 * of radius halfSize with the caller's paint. It then outlines the brush as a circle with a red
 * cross in EraserSupport modes 2 and 3, or else as a square or circle, and lays the scaled circle1
 * bitmap on top. setup sizes the paints and bitmap once from the constructor. setBrush stores the
 * state and invalidates, and nothing is drawn until it has passed visible true and a non-null
 * paint.
 */
package app.eraser;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.DisplayMetrics;

import com.seltalio.backgrounderaser.Activity_Edit_Eraser;
import com.seltalio.backgrounderaser.R;

public class BrushCursorView extends androidx.appcompat.widget.AppCompatImageView {
    /**
     * Overlay drawn last on each frame, decoded from circle1 and scaled to cursorSize by
     * cursorSize.
     */
    public Bitmap cursorBitmap;
    /**
     * Side of the preview square in pixels, 150dp converted by dpToPx.
     */
    public int cursorSize;
    public Paint crossPaint;
    public Paint fillPaint = null;
    /**
     * Centre offset and outer fill radius of the preview, 75dp, converted on its own rather than
     * derived from cursorSize.
     */
    public int halfSize;
    /**
     * True draws the preview at the left edge, false at screenWidth minus cursorSize.
     */
    public boolean leftAligned = false;
    public Paint outlinePaint = null;
    public int brushRadius;
    public boolean square = false;
    /**
     * Display width in pixels, read once in setup; the right-hand preview is anchored to it.
     */
    public int screenWidth;
    public boolean visible = false;

    public BrushCursorView(Context context) {
        super(context, null, 0);
        crossPaint = new Paint();
        setup(context);
    }

    public void setup(Context context) {
        // The context must be an AppCompatActivity, because the window manager is reached through
        // that cast.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((androidx.appcompat.app.AppCompatActivity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        this.screenWidth = displayMetrics.widthPixels;
        this.cursorSize = b.r.Helpers.dpToPx(context, 150);
        this.halfSize = b.r.Helpers.dpToPx(context, 75);
        this.crossPaint.setColor(Color.RED);
        // The stroke is 1.5 times b.r.Helpers.dpToPx(context, 1), e.g. 3 when that returns 2.
        this.crossPaint.setStrokeWidth(b.r.Helpers.dpToPx(getContext(), 1) * 1.5f);
        this.outlinePaint = new Paint();
        this.outlinePaint.setAntiAlias(true);
        this.outlinePaint.setColor(Color.RED);
        this.outlinePaint.setAntiAlias(true);
        // Stroke only, so the brush outline leaves the filled circle beneath it visible.
        this.outlinePaint.setStyle(Paint.Style.STROKE);
        this.outlinePaint.setStrokeJoin(Paint.Join.MITER);
        // The outline is 1.5 times b.r.Helpers.dpToPx(context, 2), e.g. 6 when that returns 4.
        this.outlinePaint.setStrokeWidth(b.r.Helpers.dpToPx(getContext(), 2) * 1.5f);
        this.cursorBitmap = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.circle1);
        // Rescaling with filtering makes the overlay exactly cover the preview square.
        this.cursorBitmap = Bitmap.createScaledBitmap(this.cursorBitmap, this.cursorSize,
                this.cursorSize, true);
    }

    /**
     * Stores the brush state and redraws. radius is the brush radius, measured from the square's
     * centre.
     */
    public void setBrush(Paint paint, int radius, boolean visible, boolean leftAligned, boolean square) {
        this.visible = visible;
        this.leftAligned = leftAligned;
        this.square = square;
        this.fillPaint = paint;
        this.brushRadius = radius;

        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Without visibility or a paint, the view draws only what the superclass draws.
        if (this.visible && this.fillPaint != null) {
            if (this.leftAligned) {
                canvas.drawBitmap(Activity_Edit_Eraser.background, 0.0f, 0.0f, null);
                canvas.drawCircle(this.halfSize, this.halfSize, this.halfSize, this.fillPaint);
                // Modes 2 and 3 mark the brush centre with a cross; e.g. halfSize 225 and
                // brushRadius 40 give lines from 185 to 265 on both axes.
                if (EraserSupport.mode == 2 || EraserSupport.mode == 3) {
                    canvas.drawCircle(this.halfSize, this.halfSize, this.brushRadius, this.outlinePaint);
                    canvas.drawLine(this.halfSize - this.brushRadius, this.halfSize, this.halfSize + this.brushRadius, this.halfSize, this.crossPaint);
                    canvas.drawLine(this.halfSize, this.halfSize - this.brushRadius, this.halfSize, this.halfSize + this.brushRadius, this.crossPaint);
                } else if (this.square) {
                    canvas.drawRect(this.halfSize - this.brushRadius, this.halfSize - this.brushRadius, this.halfSize + this.brushRadius, this.halfSize + this.brushRadius, this.outlinePaint);
                } else {
                    canvas.drawCircle(this.halfSize, this.halfSize, this.brushRadius, this.outlinePaint);
                }
                canvas.drawBitmap(this.cursorBitmap, 0.0f, 0.0f, null);
                // Returning keeps the right-hand drawing below from also running.
                return;
            }
            // Right-hand placement shifts every x by screenWidth minus cursorSize; e.g. width 1080
            // and size 450 put the square at x 630 and its centre at 855.
            canvas.drawBitmap(Activity_Edit_Eraser.background, this.screenWidth - this.cursorSize, 0.0f, null);
            canvas.drawCircle(this.screenWidth - this.halfSize, this.halfSize, this.halfSize, this.fillPaint);
            // For modes other than 2 and 3 the outline is a square or circle, and drawing ends in
            // this block.
            if (!(EraserSupport.mode == 2 || EraserSupport.mode == 3)) {
                if (this.square) {
                    canvas.drawRect(this.screenWidth - this.halfSize - this.brushRadius, this.halfSize - this.brushRadius, this.screenWidth - this.halfSize + this.brushRadius, this.halfSize + this.brushRadius, this.outlinePaint);
                } else {
                    canvas.drawCircle(this.screenWidth - this.halfSize, this.halfSize, this.brushRadius, this.outlinePaint);
                }
                canvas.drawBitmap(this.cursorBitmap, this.screenWidth - this.cursorSize, 0.0f, null);
                return;
            }
            canvas.drawCircle(this.screenWidth - this.halfSize, this.halfSize, this.brushRadius, this.outlinePaint);
            canvas.drawLine(this.screenWidth - this.halfSize - this.brushRadius, this.halfSize, this.screenWidth - this.halfSize + this.brushRadius, this.halfSize, this.crossPaint);
            canvas.drawLine(this.screenWidth - this.halfSize, this.halfSize - this.brushRadius, this.screenWidth - this.halfSize, this.halfSize + this.brushRadius, this.crossPaint);
            canvas.drawBitmap(this.cursorBitmap, this.screenWidth - this.cursorSize, 0.0f, null);
        }
    }
}
