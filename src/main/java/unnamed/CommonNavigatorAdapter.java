package unnamed;

import android.content.Context;

/** Makes a CommonNavigator's titles, one per page, and the mark of the selected one. */
public abstract class CommonNavigatorAdapter {
    public abstract int getCount();

    public abstract PagerIndicator getIndicator(Context context);

    public abstract PagerTitleView getTitleView(Context context, int index);
}
