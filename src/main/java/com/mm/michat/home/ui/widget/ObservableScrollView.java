/*
 * Passes each scroll change to one optional listener, adding whether the view has scrolled to the
 * bottom of its first child.
 */
package com.mm.michat.home.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** A ScrollView that tells its listener each new scroll position and whether its end is reached. */
public class ObservableScrollView extends ScrollView {
    private OnScrollListener onScrollListener;

    public interface OnScrollListener {
        void onScrollChanged(int x, int y, boolean isBottom);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only one listener is held: setting a new one replaces the old, and null stops the reports.
     */
    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (onScrollListener != null) {
            // With a 2000 px child in an 800 px view, scrolling to y=1200 gives 1200+800 >= 2000,
            // so isBottom is true; with no child it is always false.
            boolean isBottom = getChildCount() > 0 && y + getHeight() >= getChildAt(0).getHeight();
            onScrollListener.onScrollChanged(x, y, isBottom);
        }
    }
}
