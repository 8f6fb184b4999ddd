/*
 * Turns an array of font asset paths into font_item rows: each bind loads fonts[position] with
 * Typeface.createFromAsset and applies it to tvFont, and a tap calls onFontSelected with that
 * index. The constructor casts the context to Listener, so a context that doesn't implement it
 * throws ClassCastException.
 */
package app.editor.common;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltalio.backgrounderaser.R;

/**
 * Shows a sample in each font of the given asset names and reports the tapped position to the
 * editor, which must implement Listener.
 */
public class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontHolder> {
    public interface Listener {
        void onFontSelected(int position);
    }

    public Context context;
    public Listener listener;
    public String[] fonts;

    public FontAdapter(Context context, String[] fonts) {
        this.context = context;
        this.listener = (Listener) context;
        this.fonts = fonts;
    }

    @Override
    public FontHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FontHolder(LayoutInflater.from(this.context).inflate(R.layout.font_item, parent, false));
    }

    @Override
    public void onBindViewHolder(FontHolder holder, final int position) {
        // A fresh Typeface is read from assets on every bind, also when a recycled row comes back;
        // a name not found in assets makes createFromAsset throw.
        holder.sample.setTypeface(Typeface.createFromAsset(this.context.getAssets(), this.fonts[position]));
        // The position is fixed at bind time; the listener is set again on each bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onFontSelected(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.fonts.length;
    }

    public static class FontHolder extends RecyclerView.ViewHolder {
        public TextView sample;

        public FontHolder(View view) {
            super(view);
            this.sample = view.findViewById(R.id.tvFont);
        }
    }
}
