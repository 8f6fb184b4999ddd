/*
 * Forwards undo and redo availability from EraserSupport to the editor activity. Each callback
 * picks the active icon (ic_undo, ic_redo) or the alternate one (ic_undo_1, ic_redo_1) by
 * currentlyPossible, and passes it with the label, count, button and flag to updateViewOnUiThread.
 */
package app.eraser;

import com.seltalio.backgrounderaser.Activity_Edit_Eraser;
import com.seltalio.backgrounderaser.R;

public class EraserButtonStateListener implements EraserSupport.ButtonStateCallback {
    public final Activity_Edit_Eraser eraser;

    public EraserButtonStateListener(Activity_Edit_Eraser eraser) {
        this.eraser = eraser;
    }

    /**
     * cnt is passed through unchanged; only the icon differs between the two calls.
     */
    public void onRedoStateChanged(boolean currentlyPossible, int cnt) {
        if (currentlyPossible) {
            this.eraser.updateViewOnUiThread(this.eraser.redoLabel, cnt, Activity_Edit_Eraser.getRedoButton(this.eraser), R.drawable.ic_redo, currentlyPossible);
        } else {
            this.eraser.updateViewOnUiThread(this.eraser.redoLabel, cnt, Activity_Edit_Eraser.getRedoButton(this.eraser), R.drawable.ic_redo_1, currentlyPossible);
        }
    }

    public void onUndoStateChanged(boolean currentlyPossible, int cnt) {
        if (currentlyPossible) {
            this.eraser.updateViewOnUiThread(this.eraser.undoLabel, cnt, Activity_Edit_Eraser.getUndoButton(this.eraser), R.drawable.ic_undo, currentlyPossible);
        } else {
            this.eraser.updateViewOnUiThread(this.eraser.undoLabel, cnt, Activity_Edit_Eraser.getUndoButton(this.eraser), R.drawable.ic_undo_1, currentlyPossible);
        }
    }
}
