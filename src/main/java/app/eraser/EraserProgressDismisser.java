/*
 * Posts the editor view's completeErase to the UI thread, pauses the calling thread for 500 ms,
 * then closes the progress dialog.
 */
package app.eraser;

import android.app.ProgressDialog;

import com.seltalio.backgrounderaser.Activity_Edit_Eraser;

public class EraserProgressDismisser implements Runnable {

  public final Activity_Edit_Eraser activity;
  public final ProgressDialog dialog;

  @Override
  public void run()
  {
    try
    {
      activity.runOnUiThread(new EraserDoneTask());
      Thread.sleep(500L);
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    // Runs after the try block, so an exception from posting or sleeping is printed and the dialog
    // still closes.
    dialog.dismiss();
  }

  public EraserProgressDismisser(Activity_Edit_Eraser activity, ProgressDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  /**
   * Non-static so it can use the outer activity when it runs on the UI thread.
   */
  class EraserDoneTask implements Runnable {
    public EraserDoneTask() {
    }

    @Override
    public void run() {
      Activity_Edit_Eraser.getEditorView(activity).completeErase();
    }
  }
}
