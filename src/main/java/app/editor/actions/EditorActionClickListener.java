package app.editor.actions;

import android.view.View;

import com.seltalio.backgrounderaser.add.ActivityImageEditor;

/**
 * Click handler that passes this editor to the static closeEditor.
 */
public class EditorActionClickListener implements View.OnClickListener {
    public final ActivityImageEditor editor;

    public EditorActionClickListener(ActivityImageEditor editor) {
        this.editor = editor;
    }

    @Override 
    public void onClick(View view) {
        ActivityImageEditor.closeEditor(editor);
    }
}
