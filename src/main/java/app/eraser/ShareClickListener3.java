package app.eraser;

import android.view.View;

/**
 * Forwards a share tap to the adapter's listener, using the position captured when the row was
 * bound.
 */
public class ShareClickListener3 implements View.OnClickListener {
    public final CreationAdapter adapter;
    public final int position;

    public ShareClickListener3(CreationAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.adapter.listener.onShare(this.position);
    }
}
