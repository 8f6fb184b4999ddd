/*
 * Posted by EraserUiListener when loading changes: state 0 hides the activity's seek container,
 * state 1 shows it, and other values leave it unchanged.
 */
package app.eraser;

import android.view.View;

import com.seltalio.backgrounderaser.Activity_Edit_Eraser;

public class ShowHideViewRunnable implements Runnable {
  public final EraserUiListener owner;

  public final int state;

  @Override
  public void run() {
    if (this.state == 0) {
      Activity_Edit_Eraser.getSeekContainer(this.owner.activity).setVisibility(View.GONE);
    }

    if (this.state == 1) {
      Activity_Edit_Eraser.getSeekContainer(this.owner.activity).setVisibility(View.VISIBLE);
    }
  }

  public ShowHideViewRunnable(EraserUiListener owner, int state) {
    this.owner = owner;
    this.state = state;
  }
}
