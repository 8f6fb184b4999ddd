/*
 * Binds a List of FilterItem to filteritem rows, setting imgFilter from each item's drawable
 * resource id and tvFilterName from its name. Unlike the colour and font adapters, the listener is
 * passed in directly rather than cast from a context. The list is kept as given, so its size is
 * the row count.
 */
package app.editor.filters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltalio.backgrounderaser.R;

import java.util.List;

/**
 * Shows the filter thumbnails with their names. A tap passes the item's position to the listener,
 * so the list order is the order the listener switches on.
 */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterHolder> {
    public interface Listener {
        void onFilterSelected(int position);
    }

    public Listener listener;
    public List<FilterItem> items;

    public FilterAdapter(Listener listener, List<FilterItem> items) {
        this.listener = listener;
        this.items = items;
    }

    @Override
    public FilterHolder onCreateViewHolder(ViewGroup group, int viewType) {
        return new FilterHolder(LayoutInflater.from(group.getContext()).inflate(R.layout.filteritem, group, false));
    }

    @Override
    public void onBindViewHolder(FilterHolder holder, int position) {
        FilterItem item = items.get(position);
        holder.image.setImageResource(item.image);
        holder.name.setText(item.name);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The whole item is the button; it reports its current position.
     */
    public class FilterHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView image;
        public TextView name;

        /**
         * FilterHolder is an inner class so its onClick can reach the adapter's listener; it
         * registers itself once here rather than on every bind.
         */
        public FilterHolder(View view) {
            super(view);
            this.image = view.findViewById(R.id.imgFilter);
            this.name = view.findViewById(R.id.tvFilterName);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is read at tap time; it is RecyclerView.NO_POSITION (-1) while the
            // holder's position is not known, and that value is passed on as is.
            listener.onFilterSelected(getAdapterPosition());
        }
    }
}
