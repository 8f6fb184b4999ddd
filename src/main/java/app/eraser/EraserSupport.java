/*
 * Holds the static editing mode and the two callback interfaces MaskEditorView reports through:
 * ButtonStateCallback from notifyHistory after each history change, and ProgressCallback from
 * touch handling and finished cuts.
 */
package app.eraser;

/**
 * Shared state and callbacks of the eraser screen.
 */
public class EraserSupport {
    /**
     * The editing mode of MaskEditorView: 0 zoom, 1 erase, 2 auto, 3 lasso, 4 restore.
     */
    public static int mode = 0;

    /**
     * Told after each history change whether undo and redo are possible, and how many steps.
     */
    public interface ButtonStateCallback {
        /**
         * cnt is the size of the matching list in MaskEditorView, which for undo stays at most
         * MAX_HISTORY.
         */
        void onUndoStateChanged(boolean currentlyPossible, int cnt);

        void onRedoStateChanged(boolean currentlyPossible, int cnt);
    }

    /**
     * onLoadingChanged(0) when a touch starts and (1) when it ends; onProgressUpdated with the
     * step just done (1 erase, 2 auto, 3 lasso cut, 4 restore, 5 lasso outline closed).
     */
    public interface ProgressCallback {
        void onLoadingChanged(int i);

        void onProgressUpdated(int i);
    }
}
