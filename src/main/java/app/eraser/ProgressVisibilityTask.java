/*
 * Runnable for the UI thread that maps a loading code to the editor's seek container visibility: 0
 * hides it, 1 shows it, and any other value leaves it unchanged.
 */
package app.eraser;

import android.view.View;

import com.seltalio.backgrounderaser.Activity_Edit_Eraser;

public class ProgressVisibilityTask implements Runnable {
    public final EraserProgressListener listener;
    public final int visibility;

    public ProgressVisibilityTask(EraserProgressListener listener, int visibility) {
        this.listener = listener;
        this.visibility = visibility;
    }

    @Override
    public void run() {
        if (this.visibility == 0) {
            // GONE rather than INVISIBLE also frees the container's layout space.
            Activity_Edit_Eraser.getSeekContainer(this.listener.eraser).setVisibility(View.GONE);
        }
        if (this.visibility == 1) {
            Activity_Edit_Eraser.getSeekContainer(this.listener.eraser).setVisibility(View.VISIBLE);
        }
    }
}
