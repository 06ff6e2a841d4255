/*
 * Implements PagerTitleView as a centred text view whose onSelect turns one selection fraction
 * into both a colour and a scale, so the two change together.
 */
package com.mm.michat.widget;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import unnamed.PagerTitleView;

/** A navigator title that grows from a smaller scale and goes from its normal to its selected colour as it gets selected. */
public class ScaleTransitionPagerTitleView extends AppCompatTextView implements PagerTitleView {
    private static final float MIN_SCALE = 0.75f;
    /**
     * Both colours stay 0 until they are set, and the evaluator blends from whatever value they
     * hold.
     */
    private int normalColor;
    private int selectedColor;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // This is 10 dp converted to pixels and truncated; at density 3 it is 30 px on each side.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    @Override
    public void onSelect(float selected) {
        // ArgbEvaluator blends each channel linearly; at 0 the text has normalColor and at 1 it
        // has selectedColor.
        setTextColor((Integer) new ArgbEvaluator().evaluate(selected, normalColor, selectedColor));
        // The scale runs linearly from 0.75 at selected 0 to 1.0 at 1; for 0.5 it is 0.75 + 0.25 ×
        // 0.5 = 0.875.
        setScaleX(MIN_SCALE + (1 - MIN_SCALE) * selected);
        setScaleY(MIN_SCALE + (1 - MIN_SCALE) * selected);
    }
}
