/*
 * Each instance holds one fixed position; onClick looks up adapter.listener at tap time and passes
 * it that position, so a moved row still reports the index it was bound with.
 */
package app.eraser;

import android.view.View;

/**
 * Forwards a share tap to the adapter's listener, using the position captured when the row was
 * bound.
 */
public class CreationShareClickListener implements View.OnClickListener {
    public final CreationAdapter adapter;
    public final int position;

    public CreationShareClickListener(CreationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.adapter.listener.onShare(this.position);
    }
}
