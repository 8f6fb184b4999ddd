/*
 * Turns a seek bar's progress into a value from 0 to 255 and passes it with the editor to the
 * static applyTextColor. The scale is reversed, so higher progress gives a smaller value. Several
 * kinds of exceptions and errors thrown during the update are caught and printed.
 */
package app.editor.actions;

import android.content.ActivityNotFoundException;
import android.content.res.Resources;
import android.widget.SeekBar;

import com.seltalio.backgrounderaser.add.ActivityImageEditor;

public class OpacitySeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ActivityImageEditor editor;

    public OpacitySeekListener(ActivityImageEditor editor) {
        this.editor = editor;
    }

    @Override 
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        try {
            // The two ends are handled directly. Progress 100 gives 0 and progress 0 gives 255,
            // the same values the formula below would give.
            if (progress == 100) {
                ActivityImageEditor.applyTextColor(editor, 0);
            } else if (progress == 0) {
                ActivityImageEditor.applyTextColor(editor, 255);
            } else {
                // The bar's 0..100 is scaled to 0..255. For example, progress 40 gives 255 - 102 = 153.
                ActivityImageEditor.applyTextColor(editor, 255 - (int) (progress / 100.0f * 255.0f));
            }
        } catch (OutOfMemoryError e) {
            // Both Errors and runtime exceptions are only printed, so a failed update doesn't end
            // the listener, and the next progress change tries again.
            e.printStackTrace();
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (StackOverflowError e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override 
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override 
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
