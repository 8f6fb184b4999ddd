package app.eraser;

import android.view.View;
import android.view.animation.Animation;

import com.seltalio.backgrounderaser.Activity_Edit_Eraser;

public class UpButtonsSlideUpListener implements Animation.AnimationListener
{
  public final Activity_Edit_Eraser activity;

  @Override
  public void onAnimationEnd(Animation paramAnimation)
  {
    // INVISIBLE keeps the panel's layout space, so surrounding views do not shift when the
    // animation ends.
    Activity_Edit_Eraser.getDownButtonsPanel(activity).setVisibility(View.INVISIBLE);
  }

  @Override
  public void onAnimationRepeat(Animation paramAnimation)
  {
  }

  @Override
  public void onAnimationStart(Animation paramAnimation)
  {
  }

  public UpButtonsSlideUpListener(Activity_Edit_Eraser activity) {
    this.activity = activity;
  }

}
