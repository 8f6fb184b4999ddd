package app.editor.actions;

import android.view.MotionEvent;
import android.view.View;

import com.seltalio.backgrounderaser.add.ActivityImageEditor;

/**
 * Shows the drop-down of the {@code edttext} field when it is touched.
 */
public class DropdownTouchListener implements View.OnTouchListener {
    public final ActivityImageEditor editor;

    public DropdownTouchListener(ActivityImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        editor.edttext.showDropDown();
        // Returning false leaves the event unconsumed, so the field still gets its normal focus
        // and cursor handling.
        return false;
    }
}
