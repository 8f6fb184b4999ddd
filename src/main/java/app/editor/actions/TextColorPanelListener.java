/*
 * Reuses the text background button's handler, then passes llTextColor to dimPanels and sets
 * currentMode last, so "T_color" replaces any mode the parent's onClick set.
 */
package app.editor.actions;

import android.view.View;

import com.seltalio.backgrounderaser.add.ActivityImageEditor;

/**
 * The text colour button (llTextColor): opens the colour panel as the text background button
 * does, but the chosen colours go to the letters ("T_color").
 */
public class TextColorPanelListener extends BackgroundColorClickListener {
    public TextColorPanelListener(ActivityImageEditor editor) {
        super(editor);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        editor.dimPanels(editor.llTextColor);
        editor.currentMode = "T_color";
    }
}
