package com.shizhefei.view.indicator.transition;

import android.animation.ArgbEvaluator;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for ViewPagerIndicator's OnTransitionTextListener (see ScrollIndicatorView): a tab's
 * text goes from the unselected colour and size to the selected ones as the tab gets selected.
 */
public class OnTransitionTextListener {
    private int selectColor;
    private int unSelectColor;
    private float selectSize;
    private float unSelectSize;

    public OnTransitionTextListener setColor(int selectColor, int unSelectColor) {
        this.selectColor = selectColor;
        this.unSelectColor = unSelectColor;
        return this;
    }

    public OnTransitionTextListener setSize(float selectSize, float unSelectSize) {
        this.selectSize = selectSize;
        this.unSelectSize = unSelectSize;
        return this;
    }

    public TextView getTextView(View tabItemView, int position) {
        return (TextView) tabItemView;
    }

    /** selectPercent: 1 for the selected tab, 0 for the others, between while the pager scrolls. */
    public void onTransition(View view, int position, float selectPercent) {
        TextView text = getTextView(view, position);
        text.setTextColor((Integer) new ArgbEvaluator().evaluate(selectPercent, unSelectColor, selectColor));
        text.setTextSize(unSelectSize + (selectSize - unSelectSize) * selectPercent);
    }
}
