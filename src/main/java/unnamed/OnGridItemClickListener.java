package unnamed;

import com.mm.michat.personal.entity.AddTrendsGridBean;

/** A picked picture or video of the post-a-trend grid was tapped. */
public interface OnGridItemClickListener {
    void onItemClick(AddTrendsGridBean bean);
}
