package app.editor.actions;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.seltalio.backgrounderaser.R;
import com.seltalio.backgrounderaser.add.ActivityImageEditor;

/**
 * Animation listener that swaps visibility between two views. When the
 * animation ends the {@code hiddenView} is hidden and the {@code shownView}
 * is shown and animated using "bottom up".
 */
public class SlideInAnimationListener implements Animation.AnimationListener {
    public final ActivityImageEditor editor;
    public final View                hiddenView;
    public final View                shownView;

    public SlideInAnimationListener(ActivityImageEditor editor, View hiddenView, View shownView) {
        this.editor = editor;
        this.hiddenView = hiddenView;
        this.shownView = shownView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // no-op
    }

    /**
     * The swap waits for the outgoing animation to end, so hiddenView is seen animating in full
     * before it is removed.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        hiddenView.setVisibility(View.GONE);
        // bottom_up is loaded anew on every end event, so each run gets its own animation
        // instance.
        shownView.startAnimation(AnimationUtils.loadAnimation(editor, R.anim.bottom_up));
        shownView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // no-op
    }
}
