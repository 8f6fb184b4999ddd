/*
 * Turns a seek bar's progress into letter spacing on the editor's preview text view; the touch
 * start and stop callbacks do nothing.
 */
package app.editor.actions;

import android.widget.SeekBar;

import com.seltalio.backgrounderaser.add.ActivityImageEditor;

public class LetterSpacingSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final ActivityImageEditor editor;

    public LetterSpacingSeekListener(ActivityImageEditor editor) {
        this.editor = editor;
    }

    /**
     * fromUser is ignored, so a progress value set from code changes the spacing as well.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Letter spacing is in ems, so the bar's 0..100 gives 0 to 1 em: progress 20 gives 0.2.
        this.editor.tvText.setLetterSpacing(progress / 100.0f);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
