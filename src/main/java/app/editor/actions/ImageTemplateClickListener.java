package app.editor.actions;

import android.annotation.SuppressLint;
import android.view.View;

import com.seltalio.backgrounderaser.add.ActivityImageEditor;

/**
 * Shows the selected resource in {@code imgtemp}.
 */
public class ImageTemplateClickListener implements View.OnClickListener {
    public final ActivityImageEditor.BackgroundAdapter holder;
    public final int                           index;

    public ImageTemplateClickListener(ActivityImageEditor.BackgroundAdapter holder, int index) {
        this.holder = holder;
        this.index = index;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onClick(View view) {
        // index is fixed at construction and used unchecked; an index past images throws on click,
        // uncaught here.
        holder.editor.imgtemp.setImageResource(holder.images[index]);
    }
}
