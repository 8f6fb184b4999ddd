/*
 * Maps a seek bar's progress onto the alpha of the editor's background blur image; the touch start
 * and stop callbacks do nothing.
 */
package app.editor.actions;

import android.widget.SeekBar;

import com.seltalio.backgrounderaser.add.ActivityImageEditor;

public class BackgroundBlurSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final ActivityImageEditor editor;

    public BackgroundBlurSeekListener(ActivityImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The alpha is progress times 25, so progress 4 gives 100 and progress 10 gives 250.
        editor.imgBgblur.setAlpha(progress * 25);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
