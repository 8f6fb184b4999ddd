package app.editor.actions;

import android.widget.SeekBar;

import com.seltalio.backgrounderaser.add.ActivityImageEditor;

/**
 * Maps the seek bar progress to the preview's letter spacing.
 */
public class LetterSpacingSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final ActivityImageEditor editor;

    public LetterSpacingSeekListener(ActivityImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The int progress widens to a float, so progress 2 gives a spacing of 2.0.
        this.editor.tvText.setLetterSpacing(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
