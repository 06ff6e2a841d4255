package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** One row of a BaseArrayAdapter: inflates its layout for the list and shows the item given to bind. */
public class ItemViewHolder<T> extends RecyclerView.ViewHolder {
    public ItemViewHolder(ViewGroup parent, int layoutId) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    /** Shows data in the row; the adapter calls it each time the row shows an item. */
    public void bind(T data) {
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findView(int id) {
        return (V) itemView.findViewById(id);
    }

    public Context getContext() {
        return itemView.getContext();
    }
}
