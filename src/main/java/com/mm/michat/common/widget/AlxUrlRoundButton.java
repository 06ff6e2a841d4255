package com.mm.michat.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.mm.framework.widget.RoundButton;

/** The rounded hint button of the "me" page's charge row. */
public class AlxUrlRoundButton extends RoundButton {
    public AlxUrlRoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
