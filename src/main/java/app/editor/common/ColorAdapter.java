/*
 * Feeds an int colour array to a RecyclerView of color_item rows: each bind sets viewColor's
 * background to colors[position], and a tap calls onColorSelected with that index. The context
 * passed in must implement Listener, because the constructor casts it and throws
 * ClassCastException otherwise.
 */
package app.editor.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seltalio.backgrounderaser.R;

/**
 * Shows one swatch per colour and reports the tapped position to the editor, which must implement
 * Listener.
 */
public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorHolder> {
    public interface Listener {
        void onColorSelected(int position);
    }

    public Listener listener;
    /**
     * Kept as given, not copied; its length is the row count and each entry is used as an ARGB
     * int.
     */
    public int[] colors;
    public LayoutInflater inflater;

    public ColorAdapter(Context context, int[] colors) {
        this.listener = (Listener) context;
        this.colors = colors;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public ColorHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ColorHolder(this.inflater.inflate(R.layout.color_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ColorHolder holder, final int position) {
        holder.swatch.setBackgroundColor(this.colors[position]);
        // The click listener is replaced on every bind and reports the position captured then, not
        // one read at tap time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onColorSelected(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.colors.length;
    }

    public static class ColorHolder extends RecyclerView.ViewHolder {
        public View swatch;

        public ColorHolder(View view) {
            super(view);
            this.swatch = view.findViewById(R.id.viewColor);
        }
    }
}
