/*
 * Hides Activity_Edit_Eraser's lower button panel once its animation finishes; nothing happens
 * when the animation starts or repeats.
 */
package app.eraser;

import android.view.View;
import android.view.animation.Animation;

import com.seltalio.backgrounderaser.Activity_Edit_Eraser;

public class UpButtonsSlideUpListener implements Animation.AnimationListener
{
  public final Activity_Edit_Eraser activity;

  @Override
  public void onAnimationEnd(Animation animation)
  {
    // INVISIBLE keeps the panel's layout space, so surrounding views do not shift when the
    // animation ends.
    Activity_Edit_Eraser.getDownButtonsPanel(activity).setVisibility(View.INVISIBLE);
  }

  @Override
  public void onAnimationRepeat(Animation animation)
  {
  }

  @Override
  public void onAnimationStart(Animation animation)
  {
  }

  public UpButtonsSlideUpListener(Activity_Edit_Eraser activity) {
    this.activity = activity;
  }

}
