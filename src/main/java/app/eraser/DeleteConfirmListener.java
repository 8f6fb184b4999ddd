package app.eraser;

import android.content.DialogInterface;
import android.widget.Toast;

import java.io.File;

/**
 * On Yes, removes the item's file and its MediaStore row, drops the path from the list and tells
 * the adapter that its data changed.
 */
public class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final DeleteClickListener parent;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            File delete = new File(parent.adapter.paths.get(parent.position));
            // If the file no longer exists, the list stays as it is. The dialog still closes.
            if (delete.exists()) {
                parent.adapter.deleteFromMediaStore(parent.adapter.context.getContentResolver(), new File(parent.adapter.paths.get(parent.position)));
                delete.delete();
                Toast.makeText(parent.adapter.context, "Image deleted", Toast.LENGTH_SHORT).show();
                // Removes by index, so every later path moves down one place.
                parent.adapter.paths.remove(parent.position);
                parent.adapter.notifyDataSetChanged();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even after a caught exception.
        dialog.dismiss();
    }

    public DeleteConfirmListener(DeleteClickListener parent) {
        this.parent = parent;
    }
}
