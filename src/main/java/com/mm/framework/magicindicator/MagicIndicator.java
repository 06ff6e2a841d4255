/*
 * Holds one CommonNavigator as its only child and passes pager scroll progress on to it.
 * setNavigator removes any earlier child, and until a navigator is set onPageScrolled does
 * nothing.
 */
package com.mm.framework.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.mm.framework.magicindicator.buildins.commonnavigator.CommonNavigator;

/** The tab strip of a ViewPager: shows its navigator, which ViewPagerHelper keeps on the pager's page. */
public class MagicIndicator extends FrameLayout {
    private CommonNavigator navigator;

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNavigator(CommonNavigator navigator) {
        this.navigator = navigator;
        removeAllViews();
        addView(navigator, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void onPageScrolled(int position, float offset) {
        if (navigator != null) {
            navigator.onPageScrolled(position, offset);
        }
    }
}
