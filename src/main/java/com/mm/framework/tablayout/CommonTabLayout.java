/*
 * setTabData rebuilds the row with one equally weighted TextView per tab and reapplies the current
 * tab, clamped to the new count. setCurrentTab only restyles the children and never calls the
 * listener. A tap calls onTabSelect for a different tab and onTabReselect for the current one.
 */
package com.mm.framework.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.TabItem;
import unnamed.TabSelectListener;

/**
 * A row of equally wide text tabs; the current one is bold and in the accent colour. A tap on a
 * tab makes it current and tells the TabSelectListener.
 */
public class CommonTabLayout extends LinearLayout {
    /**
     * Colours for the current tab and for the other tabs, parsed once.
     */
    private static final int SELECTED = Color.parseColor("#FF6A8C");
    private static final int NORMAL = Color.parseColor("#666666");
    private TabSelectListener listener;
    /**
     * Index of the current tab, which carries over across setTabData calls.
     */
    private int currentTab;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabData(ArrayList<TabItem> tabs) {
        removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(tabs.get(i).getTabTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(16);
            tab.setOnClickListener(v -> {
                // A tap on the current tab only reports a reselect and restyles nothing.
                if (position == currentTab) {
                    if (listener != null) {
                        listener.onTabReselect(position);
                    }
                } else {
                    // The tabs are restyled before the listener runs, so the listener sees
                    // currentTab already updated.
                    setCurrentTab(position);
                    if (listener != null) {
                        listener.onTabSelect(position);
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // The current tab is kept while it is still in range. For example, current 3 with 2 tabs
        // gives min(3, 1) = 1, and with no tabs max(-1, 0) keeps the index at 0.
        setCurrentTab(Math.min(currentTab, Math.max(tabs.size() - 1, 0)));
    }

    public void setOnTabSelectListener(TabSelectListener listener) {
        this.listener = listener;
    }

    /**
     * The index is stored unchecked. A position with no matching child leaves every tab styled as
     * not current.
     */
    public void setCurrentTab(int position) {
        currentTab = position;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setTextColor(i == position ? SELECTED : NORMAL);
            tab.setTypeface(null, i == position ? Typeface.BOLD : Typeface.NORMAL);
        }
    }
}
