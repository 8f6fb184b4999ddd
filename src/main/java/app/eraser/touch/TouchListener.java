/*
 * Drag-and-pinch handler for a view. ACTION_DOWN records the grab point and a second finger
 * records the starting span. Each move then either scales or translates the view, and lifting one
 * of the fingers switches back to dragging. The static enabled flag is shared by every instance,
 * so clearing it stops all of them at once.
 */
package app.eraser.touch;

import android.view.MotionEvent;
import android.view.View;

/**
 * Moves the touched view with one finger and zooms it with two (pinch). The point grabbed stays
 * under the finger. While enabled is false, touches are not handled.
 */
public class TouchListener implements View.OnTouchListener {
    public static boolean enabled = true;
    /**
     * Grab point in the view's own coordinates. It stays fixed while dragging because the view
     * moves along with the finger.
     */
    public float downX;
    public float downY;
    /**
     * Finger distance at the start of a pinch. A value of 0 means no pinch is under way, and that
     * is what lets single-finger moves translate the view.
     */
    public float startSpan;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (!enabled) {
            // Returning false leaves the gesture to the view's own touch handling.
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                startSpan = span(event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Moving goes on with the finger that stays down.
                int rest = event.getActionIndex() == 0 ? 1 : 0;
                downX = event.getX(rest);
                downY = event.getY(rest);
                startSpan = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1 && startSpan > 0) {
                    // Coordinates are in the view's own (scaled) space, so the span measured
                    // there returns to startSpan once the scale matches the fingers.
                    float scale = Math.max(0.5f, Math.min(10f, view.getScaleX() * span(event) / startSpan));
                    // Example: at scale 2 with startSpan 100 and span 150 the new scale is 3; 8 ×
                    // 200 / 100 = 16 is clamped to 10, and anything below 0.5 is raised to 0.5.
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                } else if (startSpan == 0) {
                    // The local offset times the scale gives the distance in the parent: a 10 px
                    // move inside a view at scale 3 shifts it by 30 px.
                    view.setTranslationX(view.getTranslationX() + (event.getX() - downX) * view.getScaleX());
                    view.setTranslationY(view.getTranslationY() + (event.getY() - downY) * view.getScaleY());
                }
                break;
            default:
                break;
        }
        // Consuming every event keeps the rest of the gesture coming to this listener.
        return true;
    }

    public static float span(MotionEvent event) {
        // Needs at least two pointers; it is only called on a second finger going down or on a
        // move with more than one pointer.
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
