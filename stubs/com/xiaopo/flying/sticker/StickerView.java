// Stand-in for the sticker view library's StickerView (com.xiaopo.flying:sticker, not served).
// It holds the stickers added with addSticker and draws them over its children, newest on top.
// Unless locked (setLocked(true)), a touch selects the topmost sticker under the finger and drags it; the
// selected sticker gets a border and the corner icons given to setIcons, whose events act on it.
// When constrained (setConstrained(true)), a sticker's centre stays inside the view.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends FrameLayout {
    public final List<DrawableSticker> stickers = new ArrayList<>();
    /**
     * Starts empty until setIcons is called; the library's view begins with its default delete,
     * zoom and flip icons.
     */
    public final List<BitmapStickerIcon> icons = new ArrayList<>();
    public DrawableSticker currentSticker;
    public boolean locked;
    public boolean constrained;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix downMatrix = new Matrix();
    private BitmapStickerIcon touchedIcon;
    private float downX;
    private float downY;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        // The attrs only reach FrameLayout here; the library's view also reads its own XML
        // attributes from them, such as whether to show icons and border, and this ignores them.
        super(context, attrs, defStyleAttr);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2f);
    }

    public void setIcons(List<BitmapStickerIcon> icons) {
        this.icons.clear();
        this.icons.addAll(icons);
        invalidate();
    }

    /** Locks the stickers: no touch moves them and no border or icon is drawn. */
    public StickerView setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
        return this;
    }

    /** Keeps each sticker's centre inside the view while it is moved. */
    public StickerView setConstrained(boolean constrained) {
        this.constrained = constrained;
        return this;
    }

    /**
     * Adds the sticker centred in the view, scaled down to half the view's smaller side when it is
     * larger, and selects it.
     */
    public StickerView addSticker(DrawableSticker sticker) {
        int width = getWidth();
        int height = getHeight();
        sticker.matrix.reset();
        // When the view has no size yet, this leaves the sticker unscaled at the top left; the
        // library's view instead waits until it is laid out and then places it.
        if (width > 0 && height > 0) {
            // This only shrinks a sticker; the library's view scales every new sticker, small ones
            // included, to half the factor that fits it in the view.
            float scale = Math.min(1f, Math.min(width, height) / 2f / Math.max(sticker.getWidth(), sticker.getHeight()));
            sticker.matrix.postScale(scale, scale);
            sticker.matrix.postTranslate((width - sticker.getWidth() * scale) / 2f, (height - sticker.getHeight() * scale) / 2f);
        }
        stickers.add(sticker);
        currentSticker = sticker;
        invalidate();
        return this;
    }

    public void removeCurrentSticker() {
        if (currentSticker != null) {
            stickers.remove(currentSticker);
            currentSticker = null;
            invalidate();
        }
    }

    /** Mirrors the selected sticker left to right about its centre. */
    public void flipCurrentSticker() {
        if (currentSticker != null) {
            float[] center = currentSticker.getCenter();
            currentSticker.matrix.postScale(-1f, 1f, center[0], center[1]);
            invalidate();
        }
    }

    /**
     * Scales and turns the selected sticker about its centre, by how the finger moved away from
     * and around that centre since it went down.
     */
    public void zoomAndRotateCurrentSticker(MotionEvent event) {
        if (currentSticker == null) {
            return;
        }
        currentSticker.matrix.set(downMatrix);
        float[] center = currentSticker.getCenter();
        double downDistance = Math.hypot(downX - center[0], downY - center[1]);
        if (downDistance == 0) {
            return;
        }
        float scale = (float) (Math.hypot(event.getX() - center[0], event.getY() - center[1]) / downDistance);
        double downAngle = Math.atan2(downY - center[1], downX - center[0]);
        double angle = Math.atan2(event.getY() - center[1], event.getX() - center[0]);
        currentSticker.matrix.postScale(scale, scale, center[0], center[1]);
        currentSticker.matrix.postRotate((float) Math.toDegrees(angle - downAngle), center[0], center[1]);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (DrawableSticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (currentSticker != null && !locked) {
            float[] c = currentSticker.getCorners();
            canvas.drawLine(c[0], c[1], c[2], c[3], borderPaint);
            canvas.drawLine(c[2], c[3], c[6], c[7], borderPaint);
            canvas.drawLine(c[6], c[7], c[4], c[5], borderPaint);
            canvas.drawLine(c[4], c[5], c[0], c[1], borderPaint);
            for (BitmapStickerIcon icon : icons) {
                int corner = Math.max(0, Math.min(3, icon.gravity));
                icon.draw(canvas, c[corner * 2], c[corner * 2 + 1]);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                touchedIcon = findIcon(downX, downY);
                if (touchedIcon == null) {
                    currentSticker = findSticker(downX, downY);
                }
                if (currentSticker != null) {
                    downMatrix.set(currentSticker.matrix);
                }
                if (touchedIcon != null && touchedIcon.getIconEvent() != null) {
                    touchedIcon.getIconEvent().onActionDown(this, event);
                }
                invalidate();
                return currentSticker != null;
            case MotionEvent.ACTION_MOVE:
                if (touchedIcon != null) {
                    if (touchedIcon.getIconEvent() != null) {
                        touchedIcon.getIconEvent().onActionMove(this, event);
                    }
                } else if (currentSticker != null) {
                    currentSticker.matrix.set(downMatrix);
                    currentSticker.matrix.postTranslate(event.getX() - downX, event.getY() - downY);
                    keepInside(currentSticker);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (touchedIcon != null && touchedIcon.getIconEvent() != null) {
                    touchedIcon.getIconEvent().onActionUp(this, event);
                }
                touchedIcon = null;
                return true;
            // Second-finger events land here and do nothing; the library's view lets two fingers
            // pinch to scale and turn the selected sticker.
            default:
                return true;
        }
    }

    private BitmapStickerIcon findIcon(float x, float y) {
        if (currentSticker == null) {
            return null;
        }
        float[] c = currentSticker.getCorners();
        for (BitmapStickerIcon icon : icons) {
            int corner = Math.max(0, Math.min(3, icon.gravity));
            icon.x = c[corner * 2];
            icon.y = c[corner * 2 + 1];
            if (icon.contains(x, y)) {
                return icon;
            }
        }
        return null;
    }

    private DrawableSticker findSticker(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    private void keepInside(DrawableSticker sticker) {
        if (!constrained) {
            return;
        }
        float[] center = sticker.getCenter();
        float dx = Math.max(0, Math.min(getWidth(), center[0])) - center[0];
        float dy = Math.max(0, Math.min(getHeight(), center[1])) - center[1];
        sticker.matrix.postTranslate(dx, dy);
    }
}
