/*
 * When strokeWidth is positive, onDraw first draws the text layout with the paint switched to
 * stroke style in the border colour. It places that pass where TextView will put the text, then
 * hands over to TextView to draw the fill on top. Because the paint is shared with TextView, the
 * border pass undoes its style and shader changes before super.onDraw. The shadow is removed from
 * the paint only for the fill pass and put back afterwards. The shadow methods map onto TextView's
 * single shadow layer.
 */
package com.seltalio.backgrounderaser.addedit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The editor's text on the picture: a text view that can also draw a border (stroke) around its
 * letters, under the filled text, and carries one shadow at a time.
 */
public class CustomTextView extends AppCompatTextView {
    /**
     * Border width in pixels; 0 draws no border.
     */
    public float strokeWidth;
    public int strokeColor;

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Draws a border of the given width and colour around the letters.
     */
    public void setStroke(float width, int color) {
        this.strokeWidth = width;
        this.strokeColor = color;
        invalidate();
    }

    /**
     * The border bar: sets the border width, in the given colour.
     */
    public void applyShadowRadius(float width, int color) {
        // This method only forwards to setStroke; it never touches the shadow layer.
        setStroke(width, color);
    }

    /**
     * Removes the shadow.
     */
    public void clearShadows() {
        // A radius of 0 removes the shadow layer, so the offsets and colour passed with it have no
        // effect.
        setShadowLayer(0.0f, 0.0f, 0.0f, 0);
    }

    /**
     * Sets the shadow: blur radius, offset and colour. It replaces any shadow set before.
     */
    public void addShadow(float radius, int dx, int dy, int color) {
        // The int offsets are widened to float for setShadowLayer.
        setShadowLayer(radius, dx, dy, color);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        // getLayout is null before the first layout pass. In that case, or when there is no
        // border, this is a plain TextView draw.
        if (this.strokeWidth > 0.0f && layout != null) {
            // The border is the same layout drawn once with a stroking paint, placed where
            // TextView draws the text, before the fill goes over it.
            TextPaint paint = getPaint();
            // The shader is saved and cleared so the border takes the flat strokeColor rather than
            // a gradient or texture set on the text. It is put back before the fill is drawn.
            Shader shader = paint.getShader();
            paint.setShader(null);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(this.strokeWidth);
            paint.setColor(this.strokeColor);
            // Text starts at the extended top padding, and box is the height left between the top
            // and bottom extended padding.
            int top = getExtendedPaddingTop();
            int box = getHeight() - top - getExtendedPaddingBottom();
            int gravity = getGravity() & Gravity.VERTICAL_GRAVITY_MASK;
            // Any vertical gravity other than TOP and BOTTOM falls into the centring branch, and a
            // layout taller than the box is not shifted. Example: with a box of 100 and a layout
            // of 40, centring adds 30 to top and BOTTOM adds 60.
            if (gravity != Gravity.TOP && layout.getHeight() < box) {
                top += gravity == Gravity.BOTTOM ? box - layout.getHeight() : (box - layout.getHeight()) / 2;
            }
            canvas.save();
            // The left offset is the compound padding, which includes any left drawable, so the
            // border lines up with the text TextView draws.
            canvas.translate(getCompoundPaddingLeft(), top);
            layout.draw(canvas);
            canvas.restore();
            // Stroke width and join stay set on the paint, but they have no effect in FILL style.
            paint.setStyle(Paint.Style.FILL);
            paint.setShader(shader);
            // The shadow went under the border; drawn again with the fill it would cover the border.
            paint.clearShadowLayer();
            super.onDraw(canvas);
            // Putting the shadow back on the paint lets the next border pass draw it again.
            paint.setShadowLayer(getShadowRadius(), getShadowDx(), getShadowDy(), getShadowColor());
            return;
        }
        super.onDraw(canvas);
    }
}
