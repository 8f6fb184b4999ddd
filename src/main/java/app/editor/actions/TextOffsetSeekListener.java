/*
 * Maps a seek bar's progress to the shadow offsets shadowDx and shadowDy stored on the editor. It
 * then rebuilds the preview text's shadow from those offsets, the editor's shadowSize and the text
 * color from the static getTextColor. Each change also copies the input text into the preview.
 */
package app.editor.actions;

import android.widget.SeekBar;

import com.seltalio.backgrounderaser.add.ActivityImageEditor;

public class TextOffsetSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final ActivityImageEditor editor;

    public TextOffsetSeekListener(ActivityImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Each range of the bar maps to a different shadow offset direction
        if (progress < 10) {
            // Below 10 both offsets are negative: progress 5 gives dx -5 and dy -5.
            this.editor.shadowDx = progress - 10;
            this.editor.shadowDy = progress - 10;
            this.editor.tvText.setText(this.editor.edttext.getText().toString());
        } else if (progress == 10 || progress == 20 || progress == 30) {
            this.editor.shadowDx = 0;
            this.editor.shadowDy = 0;
            this.editor.tvText.setText(this.editor.edttext.getText().toString());
        } else if (progress < 20 && progress > 10) {
            // Between 10 and 20 the signs split: progress 15 gives dx -5 and dy 5.
            this.editor.shadowDx = 10 - progress;
            this.editor.shadowDy = progress - 10;
            this.editor.tvText.setText(this.editor.edttext.getText().toString());
        } else if (progress < 30 && progress > 20) {
            // Between 20 and 30 the signs flip the other way: progress 25 gives dx 5 and dy -5.
            this.editor.shadowDx = progress - 20;
            this.editor.shadowDy = 20 - progress;
            this.editor.tvText.setText(this.editor.edttext.getText().toString());
        } else {
            // Above 30 both offsets are positive: progress 35 gives dx 5 and dy 5.
            this.editor.shadowDx = progress - 30;
            this.editor.shadowDy = progress - 30;
            this.editor.tvText.setText(this.editor.edttext.getText().toString());
        }
        this.editor.tvText.clearShadows();
        this.editor.tvText.addShadow(this.editor.shadowSize, this.editor.shadowDx, this.editor.shadowDy, ActivityImageEditor.getTextColor(this.editor));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
