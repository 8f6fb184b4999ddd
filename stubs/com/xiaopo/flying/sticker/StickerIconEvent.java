// Part of the sticker view stand-in (com.xiaopo.flying.sticker, not served): what a sticker's
// corner icon (BitmapStickerIcon's icon event) does when touched. Its events are DeleteIconEvent,
// FlipHorizontallyEvent and ZoomIconEvent.
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

/**
 * The library's interface declares all three methods abstract, with no default bodies.
 */
public interface StickerIconEvent {
    // Each event acts on one kind of touch; the others do nothing.
    default void onActionDown(StickerView view, MotionEvent event) {
    }

    default void onActionMove(StickerView view, MotionEvent event) {
    }

    default void onActionUp(StickerView view, MotionEvent event) {
    }
}
