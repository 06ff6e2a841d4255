package com.shizhefei.view.indicator.slidebar;

import android.content.Context;

/** Stand-in for ViewPagerIndicator's ColorBar (see ScrollIndicatorView): the bar of one colour and height under the selected tab. */
public class ColorBar {
    public final int color;
    public final int height;

    public ColorBar(Context context, int color, int height) {
        this.color = color;
        this.height = height;
    }
}
