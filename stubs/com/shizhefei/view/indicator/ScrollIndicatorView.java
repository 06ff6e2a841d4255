package com.shizhefei.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;

/**
 * Stand-in for ViewPagerIndicator's ScrollIndicatorView (com.shizhefei, served by no registry): a
 * small working tab strip. IndicatorViewPager gives it one tab per page of a ViewPager; it follows
 * the pager's scrolling, styles each tab through the transition listener by how selected it is,
 * draws the scroll bar under the selected tab and turns the pager to a tapped tab's page.
 */
public class ScrollIndicatorView extends HorizontalScrollView {
    private final LinearLayout tabs;
    private final Paint barPaint = new Paint();
    private OnTransitionTextListener transitionListener;
    private ColorBar scrollBar;
    private int position;
    private float offset;

    public ScrollIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /** With split on, the tabs share the strip's width when they fit in it. */
    public void setSplitAuto(boolean split) {
        setFillViewport(split);
    }

    public void setOnTransitionListener(OnTransitionTextListener listener) {
        transitionListener = listener;
    }

    public void setScrollBar(ColorBar bar) {
        scrollBar = bar;
        invalidate();
    }

    /** One tab per page of the pager's adapter, titled by its page title. */
    void bind(final ViewPager pager) {
        tabs.removeAllViews();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            final int page = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(24, 0, 24, 0);
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setOnClickListener(v -> pager.setCurrentItem(page));
            tabs.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                scrollTo(position, offset);
            }
        });
        scrollTo(pager.getCurrentItem(), 0);
    }

    private void scrollTo(int position, float offset) {
        this.position = position;
        this.offset = offset;
        for (int i = 0; i < tabs.getChildCount() && transitionListener != null; i++) {
            float selected = i == position ? 1 - offset : i == position + 1 ? offset : 0;
            transitionListener.onTransition(tabs.getChildAt(i), i, selected);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (scrollBar == null || position >= tabs.getChildCount()) {
            return;
        }
        View from = tabs.getChildAt(position);
        View to = position + 1 < tabs.getChildCount() ? tabs.getChildAt(position + 1) : from;
        barPaint.setColor(scrollBar.color);
        canvas.drawRect(from.getLeft() + (to.getLeft() - from.getLeft()) * offset, getHeight() - scrollBar.height,
                from.getRight() + (to.getRight() - from.getRight()) * offset, getHeight(), barPaint);
    }
}
