// Stand-in for the sticker view library's BitmapStickerIcon (not served): a drawable shown at one
// corner of the selected sticker (gravity 0 top left, 1 top right, 2 bottom left, 3 bottom
// right); its icon event is what touching it does.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public class BitmapStickerIcon {
    public static final int LEFT_TOP = 0;
    public static final int RIGHT_TOP = 1;
    public static final int LEFT_BOTTOM = 2;
    public static final int RIGHT_BOTTOM = 3;

    public final Drawable drawable;
    public final int gravity;
    private StickerIconEvent iconEvent;
    /** Where the icon's centre was last drawn, and its radius. */
    public float x;
    public float y;
    public float radius = 30f;

    public BitmapStickerIcon(Drawable drawable, int gravity) {
        this.drawable = drawable;
        this.gravity = gravity;
    }

    public StickerIconEvent getIconEvent() {
        return iconEvent;
    }

    public void setIconEvent(StickerIconEvent iconEvent) {
        this.iconEvent = iconEvent;
    }

    public void draw(Canvas canvas, float x, float y) {
        this.x = x;
        this.y = y;
        if (drawable != null) {
            drawable.setBounds(Math.round(x - radius), Math.round(y - radius), Math.round(x + radius), Math.round(y + radius));
            drawable.draw(canvas);
        }
    }

    public boolean contains(float px, float py) {
        float dx = px - x;
        float dy = py - y;
        return dx * dx + dy * dy <= radius * radius;
    }
}
