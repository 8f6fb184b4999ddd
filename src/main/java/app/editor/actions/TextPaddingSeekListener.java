/*
 * Applies a seek bar's progress as equal padding on all four sides of the editor's preview text
 * view.
 */
package app.editor.actions;

import android.widget.SeekBar;

import com.seltalio.backgrounderaser.add.ActivityImageEditor;

public class TextPaddingSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final ActivityImageEditor editor;

    public TextPaddingSeekListener(ActivityImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // setPadding takes pixels, so progress 8 adds 8 px on each side whatever the screen
        // density.
        this.editor.tvText.setPadding(progress, progress, progress, progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
