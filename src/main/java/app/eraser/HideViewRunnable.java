/*
 * Posted by EraserUiListener for progress updates; run with state 5, it hides the offset seek bar
 * panel of the listener's activity, and any other state does nothing.
 */
package app.eraser;

import android.view.View;

import com.seltalio.backgrounderaser.Activity_Edit_Eraser;

public class HideViewRunnable implements Runnable {
  public final EraserUiListener owner;

  public final int state;

  @Override
  public void run() {
    if (this.state == 5) {
      Activity_Edit_Eraser.getOffsetSeekBarPanel(this.owner.activity).setVisibility(View.GONE);
    }
  }

  public HideViewRunnable(EraserUiListener owner, int state) {
    this.owner = owner;
    this.state = state;
  }
}
