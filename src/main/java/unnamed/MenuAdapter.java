package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mm.michat.R;
import com.mm.michat.personal.entity.PersonalHintTime;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A "me" page menu from the server: a row per item with its icon, name and hint. A hint
 * "red,<time>" shows a red dot, another hint its text before the comma; it is hidden once
 * clearHint is called for the item, and later too while PersonalHintTime holds a tap for that time.
 * The adapter shows the list given to it, so the caller's list and the rows stay in step.
 */
public abstract class MenuAdapter<T> extends RecyclerView.Adapter<MenuAdapter.Holder> {
    private final Context context;
    private final int layoutId;
    private final Set<T> cleared = new HashSet<>();
    private List<T> items;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    MenuAdapter(List<T> items, Context context, int layoutId) {
        this.items = items;
        this.context = context;
        this.layoutId = layoutId;
    }

    abstract String id(T item);

    abstract String name(T item);

    abstract String img(T item);

    abstract String hint(T item);

    public void setData(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void addData(List<T> more) {
        items.addAll(more);
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    /** Hides the hint of the item at position. */
    public void clearHint(int position) {
        cleared.add(items.get(position));
        notifyItemChanged(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        T item = items.get(position);
        holder.name.setText(name(item));
        Glide.with(context).load(img(item)).into(holder.icon);
        String hint = hint(item);
        boolean shown = !StringUtils.isEmpty(hint) && !cleared.contains(item) && PersonalHintTime.isUnread(id(item), hint);
        holder.hint.setVisibility(shown ? View.VISIBLE : View.GONE);
        if (shown) {
            holder.hint.setText(hint.contains("red") ? "" : hint.split(",")[0]);
        }
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final TextView hint;

        Holder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_menu_icon);
            name = itemView.findViewById(R.id.tv_menu_name);
            hint = itemView.findViewById(R.id.tv_menu_hint);
        }
    }
}
