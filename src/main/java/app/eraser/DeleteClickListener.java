/*
 * Delete button handler that shows a cancelable confirmation dialog, whose Yes button runs
 * DeleteConfirmListener and whose NO button only dismisses it. The adapter and row position are
 * kept here for the confirm step to read.
 */
package app.eraser;

import android.app.AlertDialog;
import android.view.View;

public class DeleteClickListener implements View.OnClickListener {
    public final CreationAdapter adapter;
    public final int position;

    public DeleteClickListener(CreationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder a_builder = new AlertDialog.Builder(this.adapter.context);
        a_builder.setTitle("Sure to Delete ?");
        a_builder.setCancelable(true);
        a_builder.setPositiveButton("Yes", new DeleteConfirmListener(this));
        a_builder.setNegativeButton("NO", new CancelDialogListener(this));
        a_builder.create();
        a_builder.show();
    }
}
