/*
 * Drives Activity_Edit_Eraser's two button panels from one Animation. It reaches the panels
 * through the activity's static getters and changes only their visibility.
 */
package app.eraser;

import android.view.View;
import android.view.animation.Animation;

import com.seltalio.backgrounderaser.Activity_Edit_Eraser;

/**
 * Swaps the button panels around one animation. The lower panel appears when it starts, and the
 * upper panel leaves the layout only when it ends.
 */
public class UpButtonsSlideDownListener implements Animation.AnimationListener {
    public final Activity_Edit_Eraser eraser;

    public UpButtonsSlideDownListener(Activity_Edit_Eraser eraser) {
        this.eraser = eraser;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // The panel is made visible at the start, so the lower panel can already be seen while the
        // animation runs.
        Activity_Edit_Eraser.getDownButtonsPanel(this.eraser).setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // GONE rather than INVISIBLE, so the panel stops taking space.
        Activity_Edit_Eraser.getUpButtonsPanel(this.eraser).setVisibility(View.GONE);
    }
}
