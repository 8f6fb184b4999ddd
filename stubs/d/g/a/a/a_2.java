// Stand-in for the sticker view library's corner icon (shortened name a_2 in the first commit):
// a drawable shown at one corner of the selected sticker (gravity 0 top left, 1 top right,
// 2 bottom left, 3 bottom right); p is what touching it does.
package d.g.a.a;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public class a_2 {
    public static final int LEFT_TOP = 0;
    public static final int RIGHT_TOP = 1;
    public static final int LEFT_BOTTOM = 2;
    public static final int RIGHT_BOTTOM = 3;

    public final Drawable drawable;
    public final int gravity;
    public StickerIconEvent p;
    /** Where the icon's centre was last drawn, and its radius. */
    public float x;
    public float y;
    public float radius = 30f;

    public a_2(Drawable drawable, int gravity) {
        this.drawable = drawable;
        this.gravity = gravity;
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
