package app.editor.actions;

import android.content.DialogInterface;
import android.view.View;

import com.seltalio.backgrounderaser.add.ActivityImageEditor;

/**
 * Hides the text panel, shows the main scroll view and the “done” button
 * again, then cancels the dialog.
 */
public class TextPanelConfirmListener implements DialogInterface.OnClickListener {

    public final ActivityImageEditor editor;

    public TextPanelConfirmListener(ActivityImageEditor editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Editor state is restored first and the dialog cancelled last, so a throw here leaves the
        // dialog open.
        editor.animateHide(editor.txtscrollView, editor.scrollView);
        editor.Rltextview.setVisibility(View.GONE);
        editor.imgdone.setVisibility(View.VISIBLE);
        dialog.cancel();
    }
}
