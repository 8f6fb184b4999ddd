/*
 * Runnable that turns off the drawing cache of the editor's tvText; when that happens depends on
 * where the caller posts or runs it.
 */
package app.editor.actions;

import com.seltalio.backgrounderaser.add.ActivityImageEditor;

/**
 * Disables the drawing‑cache of {@code tvText}.
 */
public class DisableDrawingCacheRunnable implements Runnable {

    public final ActivityImageEditor editor;

    public DisableDrawingCacheRunnable(ActivityImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void run() {
        editor.tvText.setDrawingCacheEnabled(false);
    }
}
