/*
 * Turns eraser progress callbacks into UI updates: each callback wraps its state in a Runnable and
 * posts it to the activity's UI thread, so callers may report from any thread.
 */
package app.eraser;

import com.seltalio.backgrounderaser.Activity_Edit_Eraser;

public class EraserUiListener implements EraserSupport.ProgressCallback {

  public final Activity_Edit_Eraser activity;

  @Override
  public void onLoadingChanged(int state) {
    // State 0 hides the seek container and state 1 shows it.
    this.activity.runOnUiThread(new ShowHideViewRunnable(this, state));
  }

  @Override
  public void onProgressUpdated(int state) {
    // Only state 5 has an effect: it hides the offset seek bar panel.
    this.activity.runOnUiThread(new HideViewRunnable(this, state));
  }

  public EraserUiListener(Activity_Edit_Eraser activity) {
    this.activity = activity;
  }

}
