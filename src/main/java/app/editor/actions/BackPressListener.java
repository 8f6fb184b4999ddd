package app.editor.actions;

import android.view.View;

import com.seltalio.backgrounderaser.add.ActivityImageEditor;

/**
 * Simple back‑button listener that defers to the activity’s own
 * {@link ActivityImageEditor#onBackPressed()}.
 */
public class BackPressListener implements View.OnClickListener {

    public final ActivityImageEditor editor;

    public BackPressListener(ActivityImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        // Goes through onBackPressed, so any back handling the activity defines applies to this
        // button too.
        editor.onBackPressed();
    }
}
