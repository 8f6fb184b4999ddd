/*
 * Relays EraserSupport callbacks to the editor. Loading changes are posted to the UI thread as a
 * ProgressVisibilityTask, and progress values go straight to postProgressOf.
 */
package app.eraser;

import com.seltalio.backgrounderaser.Activity_Edit_Eraser;

public class EraserProgressListener implements EraserSupport.ProgressCallback {
    public final Activity_Edit_Eraser eraser;

    public EraserProgressListener(Activity_Edit_Eraser eraser) {
        this.eraser = eraser;
    }

    @Override
    public void onLoadingChanged(int i) {
        this.eraser.runOnUiThread(new ProgressVisibilityTask(this, i));
    }

    @Override
    public void onProgressUpdated(int i) {
        Activity_Edit_Eraser.postProgressOf(this.eraser, i);
    }
}
