/*
 * Opens the suggestion drop-down of the editor's text input each time that input's focus changes.
 */
package app.editor.actions;

import android.view.View;

import com.seltalio.backgrounderaser.add.ActivityImageEditor;

public class TextInputFocusListener implements View.OnFocusChangeListener {
    public final ActivityImageEditor editor;

    public TextInputFocusListener(ActivityImageEditor editor) {
        this.editor = editor;
    }

    @Override 
    public void onFocusChange(View view, boolean hasFocus) {
        // hasFocus is not checked, so losing focus also calls showDropDown.
        editor.edttext.showDropDown();
    }
}
