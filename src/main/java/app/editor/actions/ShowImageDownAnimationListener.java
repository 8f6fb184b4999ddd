/*
 * Animation listener that makes the editor's imgdown visible when the animation it is attached to
 * ends; the start and repeat callbacks do nothing, so imgdown keeps its prior state while the
 * animation runs.
 */
package app.editor.actions;

import android.view.View;
import android.view.animation.Animation;

import com.seltalio.backgrounderaser.add.ActivityImageEditor;

/**
 * Makes {@code imgdown} visible once the animation has finished.
 */
public class ShowImageDownAnimationListener implements Animation.AnimationListener {
    public final ActivityImageEditor editor;

    public ShowImageDownAnimationListener(ActivityImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onAnimationStart(Animation animation) { /* no-op */ }

    @Override
    public void onAnimationEnd(Animation animation) {
        editor.imgdown.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) { /* no-op */ }
}
