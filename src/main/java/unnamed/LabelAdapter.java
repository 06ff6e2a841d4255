/*
 * Binds labels from the list passed in, which is kept by reference, so the caller must call the
 * notify methods after changing it. Each row is an item_label ItemViewHolder showing the label's
 * name and its picture through ImageLoadUtil, and taps go to the listener if one is set.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mm.michat.R;
import com.mm.michat.home.entity.ChatTopLabelBean;

import java.util.List;

/** The square's label strip over the caller's list: each label's picture and name; a tap goes to the listener. */
public class LabelAdapter extends RecyclerView.Adapter<ItemViewHolder<ChatTopLabelBean>> {
    private final List<ChatTopLabelBean> labels;
    private final Context context;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public LabelAdapter(List<ChatTopLabelBean> labels, Context context) {
        this.labels = labels;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ItemViewHolder<ChatTopLabelBean> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder<>(parent, R.layout.item_label);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder<ChatTopLabelBean> holder, int position) {
        ChatTopLabelBean label = labels.get(position);
        ((TextView) holder.findView(R.id.tv_label)).setText(label.getLabel_name());
        ImageLoadUtil.loadImage(context, label.getLabel_path(), holder.findView(R.id.iv_label));
        // The listener field is read at tap time, so one set after binding still gets taps.
        // getAdapterPosition gives the row's current position rather than the bound one, and it
        // can be NO_POSITION (-1) while the row is being removed.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }
}
