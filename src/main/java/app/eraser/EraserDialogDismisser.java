/*
 * Posts the editor view's updateEraseStatus to the UI thread, sleeps 500 ms on the calling thread,
 * then dismisses the progress dialog.
 */
package app.eraser;

import android.app.ProgressDialog;

import com.seltalio.backgrounderaser.Activity_Edit_Eraser;

public class EraserDialogDismisser implements Runnable {

  public final Activity_Edit_Eraser activity;
  public final ProgressDialog dialog;

  @Override
  public void run() {
    try {
      this.activity.runOnUiThread(new EraserStatusTask());
      // The sleep does not wait on the posted update; off the UI thread, the update may still be
      // pending when the dialog closes.
      Thread.sleep(500L);
    } catch (Exception exception) {
      exception.printStackTrace();
    }
    // Sits outside the try, so the dialog is dismissed even if the sleep throws.
    this.dialog.dismiss();
  }

  public EraserDialogDismisser(Activity_Edit_Eraser activity, ProgressDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  /**
   * An inner class, so it reads the enclosing runnable's activity field.
   */
  class EraserStatusTask implements Runnable {
    public EraserStatusTask() {
    }

    @Override
    public void run() {
      Activity_Edit_Eraser.getEditorView(activity).updateEraseStatus();
    }
  }
}
