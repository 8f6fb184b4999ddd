package app.editor.actions;

import android.view.View;
import android.view.animation.Animation;

import com.seltalio.backgrounderaser.add.ActivityImageEditor;

/**
 * Simple {@link Animation.AnimationListener} that hides the supplied {@link
 * View} once the animation has completed.
 */
public class HideViewAnimationListener implements Animation.AnimationListener {
    public final View view;

    /**
     * @param editor  the editor (unused)
     * @param view    the view to hide after the animation ends
     */
    public HideViewAnimationListener(ActivityImageEditor editor, View view) {
        // editor is not stored; only the view is kept.
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // no‑op
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Hidden only at the end, so the view animates in full, then GONE releases its layout
        // space.
        view.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // no‑op
    }
}
