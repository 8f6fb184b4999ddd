// Part of the sticker view stand-in (com.xiaopo.flying.sticker, not served): what a sticker's
// corner icon (a_2.p) does when touched. Its events are b_2 (delete), d_2 (flip) and j (zoom).
package d.g.a.a;

import android.view.MotionEvent;

import com.xiaopo.flying.sticker.StickerView;

public interface StickerIconEvent {
    // Each event acts on one kind of touch; the others do nothing.
    default void onActionDown(StickerView view, MotionEvent event) {
    }

    default void onActionMove(StickerView view, MotionEvent event) {
    }

    default void onActionUp(StickerView view, MotionEvent event) {
    }
}
