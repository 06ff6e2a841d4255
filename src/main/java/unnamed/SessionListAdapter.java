/*
 * Shows ConversationManager's conversations as rows of a RecyclerView. loadSessions replaces the
 * whole list and then tells the refresh callback that refreshing has stopped. removeConversation
 * takes out a single row with a removal animation. The holder creator must be set before the list
 * first lays out, since every row holder comes from it. The click listeners may be set at any
 * time, because each tap reads whichever listener is current.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mm.michat.new_message_db.ConversionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The message list's conversations, as ConversationManager lists them. Each row is made by the
 * holder creator and tells the click listeners of taps and long presses.
 */
public class SessionListAdapter<VH extends ItemViewHolder<ConversionBean>> extends RecyclerView.Adapter<VH> {
    /**
     * The rows in display order; every position the RecyclerView passes in indexes this list.
     */
    private final List<ConversionBean> sessions = new ArrayList<>();
    private RefreshCallback refreshCallback;
    private OnSessionClickListener clickListener;
    private OnSessionLongClickListener longClickListener;
    private HolderCreator<VH> holderCreator;

    /** Told when the list stops refreshing. */
    public interface RefreshCallback {
        void onRefreshing(boolean flag);
    }

    /** Makes the holder of a row. */
    public interface HolderCreator<VH> {
        VH create(ViewGroup parent);
    }

    public SessionListAdapter(Context context) {
    }

    public void setRefreshCallback(RefreshCallback refreshCallback) {
        this.refreshCallback = refreshCallback;
    }

    public void setOnSessionClickListener(OnSessionClickListener listener) {
        clickListener = listener;
    }

    public void setOnSessionLongClickListener(OnSessionLongClickListener listener) {
        longClickListener = listener;
    }

    public void setHolderCreator(HolderCreator<VH> holderCreator) {
        this.holderCreator = holderCreator;
    }

    /** Reloads the conversations from the store. */
    public void loadSessions() {
        // Clearing before adding leaves no stale conversations. The full-set notify then redraws
        // every row, and only after that is the callback told false, so a refresh indicator stops
        // on the new data.
        sessions.clear();
        sessions.addAll(ConversationManager.getInstance().getConversations());
        notifyDataSetChanged();
        if (refreshCallback != null) {
            refreshCallback.onRefreshing(false);
        }
    }

    /** Takes a conversation off the list only. */
    public void removeConversation(ConversionBean bean) {
        // Finds the first entry equal to bean; when there is none, both the list and the rows stay
        // as they are.
        int position = sessions.indexOf(bean);
        if (position >= 0) {
            sessions.remove(position);
            notifyItemRemoved(position);
        }
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return holderCreator.create(parent);
    }

    @Override
    public void onBindViewHolder(final VH holder, int position) {
        final ConversionBean bean = sessions.get(position);
        holder.bind(bean);
        // The listeners are set again on each bind because holders are reused. A holder bound
        // first to row 2 and later to row 7 must report row 7's conversation.
        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onSessionClick(bean);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (longClickListener != null) {
                longClickListener.onSessionLongClick(bean);
            }
            // Returning true consumes the long press, so no click follows it.
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return sessions.size();
    }
}
