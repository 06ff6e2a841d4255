/*
 * Backs a GridView with the caller's list. The list is held, not copied, so a delete changes the
 * caller's list as well, and the posted event carries that same list object.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.mm.michat.R;
import com.mm.michat.personal.entity.AddTrendsGridBean;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * The post-a-trend grid: the picked pictures or video, each with a delete button (a video with
 * its play mark), then an add cell while fewer than the maximum are picked. A delete removes the
 * item and posts the remaining list as a TrendsEvent.SelectDataEvent.
 */
public class AddTrendsGridAdapter extends BaseAdapter {
    private List<AddTrendsGridBean> data;
    private final Context context;
    /**
     * Defaults to nine cells, and setMaxCount redraws at once, since the add cell depends on it.
     */
    private int maxCount = 9;
    private OnAddClickListener onAddClickListener;
    private OnGridItemClickListener onItemClickListener;

    public AddTrendsGridAdapter(List<AddTrendsGridBean> data, Context context) {
        this.data = data;
        this.context = context;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        notifyDataSetChanged();
    }

    public void setData(List<AddTrendsGridBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnAddClickListener(OnAddClickListener listener) {
        this.onAddClickListener = listener;
    }

    public void setOnItemClickListener(OnGridItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public int getCount() {
        // One extra cell is the add cell: 3 picked with a maximum of 9 gives 4 cells, while 9
        // picked gives 9 cells and no add cell.
        return data.size() < maxCount ? data.size() + 1 : data.size();
    }

    /** The picked item, or null for the add cell. */
    @Override
    public AddTrendsGridBean getItem(int position) {
        // Positions past the picked items, which can only be the single add cell, map to null.
        return position < data.size() ? data.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Reused views keep their old state, so every visibility and listener below is set again
        // on each call.
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_addtrends_grid, parent, false);
        ImageView picture = view.findViewById(R.id.iv_picture);
        View delete = view.findViewById(R.id.iv_delete);
        // A null bean marks the add cell. For it, the delete button's container and the video mark
        // are hidden and the add label is shown.
        final AddTrendsGridBean bean = getItem(position);
        ((View) delete.getParent()).setVisibility(bean == null ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.tv_add).setVisibility(bean == null ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.iv_video).setVisibility(bean != null && bean.isVideo ? View.VISIBLE : View.GONE);
        // The add cell returns early, so it never gets the picture's item click or the delete
        // handler.
        if (bean == null) {
            picture.setImageResource(R.drawable.post_add);
            picture.setOnClickListener(v -> {
                if (onAddClickListener != null) {
                    onAddClickListener.onAddClick();
                }
            });
            return view;
        }
        // The click handlers below capture this bean, not the position, so they stay right after
        // other items are removed.
        ImageLoadUtil.loadImage(context, bean.imageUrl, picture);
        picture.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(bean);
            }
        });
        delete.setOnClickListener(v -> {
            // Removes the first element equal to the bean. The redraw shrinks the grid, and brings
            // back the add cell once fewer than the maximum remain.
            data.remove(bean);
            notifyDataSetChanged();
            // Subscribers receive the list after the removal.
            EventBus.getDefault().post(new TrendsEvent.SelectDataEvent<>(data));
        });
        return view;
    }
}
