/*
 * The footer works as a small state machine. MORE moves to LOADING when the footer is bound, so
 * the load-more listener is called once. LOADING goes back to MORE through addAll, resumeMore or
 * clear. stopMore and setError move to NO_MORE and ERROR. Subclasses supply row holders and may
 * return view types through getViewType.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * The adapter of the app's item lists: holds its own copy of the items, makes each row's holder
 * through onCreateItemHolder, and below a non-empty list shows one load-more footer: the "more"
 * layout, whose showing asks the LoadMoreListener for the next page once until items arrive or
 * resumeMore; the "no more" layout after stopMore; the error layout after setError, whose showing
 * and tapping go to the OnErrorListener.
 */
public abstract class BaseArrayAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Integer.MIN_VALUE is the footer's view type, so getViewType must never return it, or a row
     * would be built as a footer.
     */
    private static final int FOOTER = Integer.MIN_VALUE;
    private static final int MORE = 0;
    private static final int LOADING = 1;
    private static final int NO_MORE = 2;
    private static final int ERROR = 3;

    private final Context context;
    private final List<T> data;
    /**
     * LOADING is never shown on its own: footerLayout falls through to the "more" layout for it.
     */
    private int footerState = MORE;
    private int moreLayout;
    private int noMoreLayout;
    private int errorLayout;
    private LoadMoreListener loadMoreListener;
    private OnErrorListener errorListener;
    private OnItemClickListener itemClickListener;

    public interface LoadMoreListener {
        void onLoadMore();
    }

    public interface RefreshListener {
        void onRefresh();
    }

    public interface OnErrorListener {
        void onErrorShow();

        void onErrorClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public BaseArrayAdapter(Context context) {
        this(context, Collections.<T>emptyList());
    }

    public BaseArrayAdapter(Context context, List<T> items) {
        this.context = context;
        // Items are copied into a new ArrayList, so the empty default list still accepts addAll,
        // and the caller's list is never changed.
        this.data = new ArrayList<>(items);
    }

    public abstract ItemViewHolder<T> onCreateItemHolder(ViewGroup parent, int viewType);

    /** The view type of the item at position, handed to onCreateItemHolder. */
    public int getViewType(int position) {
        return 0;
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public List<T> getAllData() {
        // This is a read-only view, not a snapshot, so it reflects later addAll and clear calls.
        return Collections.unmodifiableList(data);
    }

    public int getCount() {
        return data.size();
    }

    public void addAll(Collection<? extends T> items) {
        data.addAll(items);
        // This resets LOADING even when the collection is empty, so the next bind of the footer
        // asks for another page.
        if (footerState == LOADING) {
            footerState = MORE;
        }
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        // Clearing also forgets NO_MORE and ERROR, so a refilled list starts loading pages again.
        footerState = MORE;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setMore(int layoutId, LoadMoreListener listener) {
        moreLayout = layoutId;
        loadMoreListener = listener;
        notifyDataSetChanged();
    }

    public void setNoMore(int layoutId) {
        noMoreLayout = layoutId;
        notifyDataSetChanged();
    }

    public void setErrorView(int layoutId, OnErrorListener listener) {
        errorLayout = layoutId;
        // Unlike setError, this only stores the layout and listener and does not redraw.
        errorListener = listener;
    }

    /** Shows the error footer in the given layout. */
    public void setError(int layoutId) {
        errorLayout = layoutId;
        setFooterState(ERROR);
    }

    public void stopMore() {
        setFooterState(NO_MORE);
    }

    public void resumeMore() {
        setFooterState(MORE);
    }

    private void setFooterState(int state) {
        footerState = state;
        notifyDataSetChanged();
    }

    /** Spans for a GridLayoutManager of spanCount columns: the footer takes a whole row. */
    public GridLayoutManager.SpanSizeLookup gridSpanSizeLookup(final int spanCount) {
        return new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With spanCount 2, the footer takes both columns and every item takes 1.
                return getItemViewType(position) == FOOTER ? spanCount : 1;
            }
        };
    }

    private int footerLayout() {
        // With a layout id of 0 for the current state, getItemCount leaves the footer out.
        return footerState == NO_MORE ? noMoreLayout : footerState == ERROR ? errorLayout : moreLayout;
    }

    @Override
    public int getItemCount() {
        // With 20 items and a "more" layout set, the count is 21 and position 20 is the footer; an
        // empty list never shows one.
        return data.size() + (data.isEmpty() || footerLayout() == 0 ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        return position < data.size() ? getViewType(position) : FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != FOOTER) {
            // Only the footer's view type is built here, so every other holder must be an
            // ItemViewHolder<T> for the cast in onBindViewHolder.
            return onCreateItemHolder(parent, viewType);
        }
        // One FrameLayout serves all footer states, and its content is swapped in
        // onBindViewHolder.
        FrameLayout footer = new FrameLayout(context);
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(footer) {
        };
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (position < data.size()) {
            ((ItemViewHolder<T>) holder).bind(data.get(position));
            if (itemClickListener != null) {
                holder.itemView.setOnClickListener(v -> {
                    // The position is read when the click happens, so it is still right after
                    // inserts or removals above the row. A row that has just been removed reports
                    // NO_POSITION and is skipped.
                    if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        itemClickListener.onItemClick(holder.getAdapterPosition());
                    }
                });
            }
            return;
        }
        FrameLayout footer = (FrameLayout) holder.itemView;
        int layoutId = footerLayout();
        // The tag holds the layout id last inflated, so the footer is inflated again only when its
        // state needs another layout.
        if (!Integer.valueOf(layoutId).equals(footer.getTag())) {
            footer.removeAllViews();
            LayoutInflater.from(context).inflate(layoutId, footer);
            footer.setTag(layoutId);
        }
        // The listener is cleared first, so that only the error footer answers taps.
        footer.setOnClickListener(null);
        // The listeners run after this layout pass, since they may change the items.
        if (footerState == MORE && loadMoreListener != null) {
            // Moving to LOADING here, without a redraw, keeps later binds from asking for the same
            // page again.
            footerState = LOADING;
            footer.post(loadMoreListener::onLoadMore);
        } else if (footerState == ERROR && errorListener != null) {
            footer.setOnClickListener(v -> errorListener.onErrorClick());
            // onErrorShow is posted on every bind of the error footer, not only the first.
            footer.post(errorListener::onErrorShow);
        }
    }
}
