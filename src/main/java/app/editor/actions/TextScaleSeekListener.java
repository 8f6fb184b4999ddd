/*
 * Maps a seek bar's progress to a shadow radius stored on the editor. It refreshes the preview
 * text from the input, then applies that radius with the editor's text color.
 */
package app.editor.actions;

import android.widget.SeekBar;

import com.seltalio.backgrounderaser.add.ActivityImageEditor;

public class TextScaleSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final ActivityImageEditor editor;

    public TextScaleSeekListener(ActivityImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is divided by 10, so progress 25 gives a radius of 2.5.
        this.editor.shadowRadius = progress / 10.0f;
        // All three branches set the same text, so the preview is refreshed from the input
        // whatever the radius.
        if (this.editor.shadowRadius > 0.0f) {
            this.editor.tvText.setText(this.editor.edttext.getText().toString());
        } else if (this.editor.shadowRadius == 0.0f) {
            this.editor.tvText.setText(this.editor.edttext.getText().toString());
        } else {
            this.editor.tvText.setText(this.editor.edttext.getText().toString());
        }
        this.editor.tvText.applyShadowRadius(this.editor.shadowRadius, ActivityImageEditor.getTextColor(this.editor));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
