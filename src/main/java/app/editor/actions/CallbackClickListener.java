package app.editor.actions;

import android.view.View;

import com.seltalio.backgrounderaser.add.ActivityImageEditor;
import com.seltalio.backgrounderaser.add.ActivityImageEditor_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener used by the view binding that delegates to
 * {@code callonback()} of the {@code ActivityImageEditor} instance.
 */
public class CallbackClickListener extends DebouncingOnClickListener {

    public final ActivityImageEditor editor;   // back‑reference to the activity

    /**
     * binding is not used or kept.
     */
    public CallbackClickListener(ActivityImageEditor_ViewBinding binding, ActivityImageEditor editor) {
        this.editor = editor;
    }

    /**
     * Butter Knife's debouncing base drops further clicks until the main thread re-enables them,
     * so doClick runs once per burst.
     */
    @Override
    public void doClick(View view) {
        editor.callonback();
    }
}
