/*
 * Applies one of five numbered UI steps to the editor activity through its static accessors. Steps
 * 1, 2 and 4 play the shared scale animation on a button row, enable that row's button and disable
 * another. Step 3 hides the instruction panel, stops the cut-panel animations and highlights the
 * erase row. Step 5 reverses that: it shows the instruction panel, animates both cut panels, hides
 * the offset seek bar panel and clears the zoom button's animation. Other values do nothing.
 */
package app.eraser;

import android.view.View;

import com.seltalio.backgrounderaser.Activity_Edit_Eraser;

public class EraserAnimationRunnable implements Runnable
{
  public final Activity_Edit_Eraser activity;
  /**
   * Selects the step; each value matches at most one block.
   */
  public final int state;

  @Override
  public void run()
  {
    // Taken in the order 2, 3, 1, 4, each step enables a button that the next step disables:
    // lasso, then erase, then restore, then zoom.
    if (state == 2)
    {
      Activity_Edit_Eraser.getLassoButtonRow(activity).startAnimation(Activity_Edit_Eraser.getScaleAnim(activity));
      Activity_Edit_Eraser.getLassoButton(activity).setEnabled(true);
      Activity_Edit_Eraser.getAutoButton(activity).setEnabled(false);
    }

    if (state == 1)
    {
      Activity_Edit_Eraser.getRestoreButtonRow(activity).startAnimation(Activity_Edit_Eraser.getScaleAnim(activity));
      Activity_Edit_Eraser.getRestoreButton(activity).setEnabled(true);
      Activity_Edit_Eraser.getEraseButton(activity).setEnabled(false);
    }

    if (state == 4)
    {
      Activity_Edit_Eraser.getZoomButtonRow(activity).startAnimation(Activity_Edit_Eraser.getScaleAnim(activity));
      Activity_Edit_Eraser.getZoomButton(activity).setEnabled(true);
      Activity_Edit_Eraser.getRestoreButton(activity).setEnabled(false);
    }

    if (state == 3)
    {
      Activity_Edit_Eraser.getInstructionPanel(activity).setVisibility(View.GONE);
      Activity_Edit_Eraser.getOutsideCutPanel(activity).clearAnimation();
      Activity_Edit_Eraser.getInsideCutPanel(activity).clearAnimation();
      Activity_Edit_Eraser.getEraseButtonRow(activity).startAnimation(Activity_Edit_Eraser.getScaleAnim(activity));
      Activity_Edit_Eraser.getEraseButton(activity).setEnabled(true);
      Activity_Edit_Eraser.getLassoButton(activity).setEnabled(false);
    }

    if (state == 5)
    {
      Activity_Edit_Eraser.getInstructionPanel(activity).setVisibility(View.VISIBLE);
      Activity_Edit_Eraser.getOutsideCutPanel(activity).startAnimation(Activity_Edit_Eraser.getScaleAnim(activity));
      Activity_Edit_Eraser.getInsideCutPanel(activity).startAnimation(Activity_Edit_Eraser.getScaleAnim(activity));
      Activity_Edit_Eraser.getOffsetSeekBarPanel(activity).setVisibility(View.GONE);
      Activity_Edit_Eraser.getZoomButton(activity).clearAnimation();
    }
  }

  public EraserAnimationRunnable(Activity_Edit_Eraser activity, int state) {
    this.activity = activity;
    this.state = state;
  }

}
