package com.mm.michat.widget;

import android.content.Context;
import android.graphics.Typeface;

/** A ScaleTransitionPagerTitleView whose text turns bold once it is more selected than not. */
public class ScaleTransitionPagerBoldTitleView extends ScaleTransitionPagerTitleView {
    public ScaleTransitionPagerBoldTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelect(float selected) {
        super.onSelect(selected);
        setTypeface(selected > 0.5f ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }
}
