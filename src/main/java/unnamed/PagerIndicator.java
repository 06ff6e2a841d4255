package unnamed;

import android.view.View;

import java.util.List;

/** The mark of a CommonNavigator's selected title, such as a line under it. */
public interface PagerIndicator {
    /** The pager shows page position, and offset of the way to the next: the mark goes between their titles. */
    void onPageScrolled(List<View> titles, int position, float offset);
}
