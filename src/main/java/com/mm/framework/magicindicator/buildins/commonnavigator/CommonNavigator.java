/*
 * setAdapter rebuilds the whole row. It asks the adapter for one title view per position, lays
 * them out in a LinearLayout, stacks the adapter's indicator over them in a FrameLayout and
 * applies page 0. onPageScrolled then tells each title how selected it is, passes the titles to
 * the indicator and, outside adjust mode, scrolls the row. setAdjustMode must come before
 * setAdapter, because title widths are fixed when the row is built.
 */
package com.mm.framework.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.CommonNavigatorAdapter;
import unnamed.PagerIndicator;
import unnamed.PagerTitleView;

/**
 * A row of titles from a CommonNavigatorAdapter with the adapter's mark over them. In adjust mode
 * the titles share the width; otherwise the row scrolls so that the selected title stands at the
 * scroll pivot (a fraction of the width).
 */
public class CommonNavigator extends HorizontalScrollView {
    private final FrameLayout content;
    private final List<View> titles = new ArrayList<>();
    private PagerIndicator indicator;
    private boolean adjustMode;
    private float scrollPivotX = 0.5f;

    public CommonNavigator(Context context) {
        super(context);
        setHorizontalScrollBarEnabled(false);
        content = new FrameLayout(context);
        addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
        // fillViewport stretches the content to this view's width, which weighted titles need in
        // order to share it.
        setFillViewport(adjustMode);
    }

    public void setScrollPivotX(float scrollPivotX) {
        this.scrollPivotX = scrollPivotX;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        content.removeAllViews();
        titles.clear();
        LinearLayout row = new LinearLayout(getContext());
        for (int i = 0; i < adapter.getCount(); i++) {
            View title = (View) adapter.getTitleView(getContext(), i);
            // In adjust mode each title gets width 0 and weight 1, so four titles each take a
            // quarter of the width; otherwise each keeps its own width.
            row.addView(title, new LinearLayout.LayoutParams(adjustMode ? 0 : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, adjustMode ? 1 : 0));
            titles.add(title);
        }
        content.addView(row, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        indicator = adapter.getIndicator(getContext());
        if (indicator != null) {
            content.addView((View) indicator, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }
        // Page 0 is applied at once, so the first title is selected before any scroll event
        // arrives.
        onPageScrolled(0, 0);
    }

    /**
     * The current page's title gets 1 - offset and the next title gets offset. For example,
     * position 1 and offset 0.25 give title 1 0.75, title 2 0.25 and every other title 0.
     */
    public void onPageScrolled(int position, float offset) {
        for (int i = 0; i < titles.size(); i++) {
            ((PagerTitleView) titles.get(i)).onSelect(i == position ? 1 - offset : i == position + 1 ? offset : 0);
        }
        if (indicator != null) {
            indicator.onPageScrolled(titles, position, offset);
        }
        // Scrolling is skipped when position is past the last title.
        if (!adjustMode && position < titles.size()) {
            View title = titles.get(position);
            // The scroll is left + width × (0.5 + offset) − viewWidth × pivot. For example, left
            // 300, width 100, offset 0, view width 400 and pivot 0.5 give 300 + 50 − 200 = 150.
            // HorizontalScrollView clamps the value to its scroll range.
            scrollTo((int) (title.getLeft() + title.getWidth() * (0.5f + offset) - getWidth() * scrollPivotX), 0);
        }
    }
}
