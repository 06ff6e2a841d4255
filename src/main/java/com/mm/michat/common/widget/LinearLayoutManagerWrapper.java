/*
 * A LinearLayoutManager whose constructors pass their arguments straight through and add no
 * behaviour of their own.
 */
package com.mm.michat.common.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/** The app's LinearLayoutManager for its lists. */
public class LinearLayoutManagerWrapper extends LinearLayoutManager {
    public LinearLayoutManagerWrapper(Context context) {
        super(context);
    }

    /**
     * orientation and reverseLayout reach LinearLayoutManager unchanged.
     */
    public LinearLayoutManagerWrapper(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
