/*
 * A ProgressBar built in the platform's horizontal style. It animates its progress through the
 * "progress" property, and after the bar is drawn it paints the percentage in dark grey 10 sp text
 * at its right edge.
 */
package com.mm.michat.zego.widgets;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ProgressBar;

/** A horizontal progress bar with its percentage written at its right end. */
public class HorizontalProgressBarWithNumber extends ProgressBar {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HorizontalProgressBarWithNumber(Context context, AttributeSet attrs) {
        // Passing progressBarStyleHorizontal as the default style attribute makes the bar
        // horizontal without any layout attribute.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        // The text size is 10 sp converted to pixels, so it follows the user's font scale.
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
    }

    /** Moves the bar to progress over duration milliseconds (at once for 0). */
    public void setProgressNum(float progress, int duration) {
        // The target is cast to int, which truncates: 42.9 becomes 42. The animator drives
        // setProgress from the current value.
        ObjectAnimator.ofInt(this, "progress", (int) progress).setDuration(duration).start();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Integer division truncates: progress 37 of max 200 gives 3700 / 200 = 18%. A max of 0
        // shows 0% instead of dividing by zero.
        String text = (getMax() == 0 ? 0 : getProgress() * 100 / getMax()) + "%";
        // The right-aligned text ends at the right padding. Since ascent is negative, (height −
        // ascent − descent) / 2 puts the baseline so that the glyphs are centred vertically.
        canvas.drawText(text, getWidth() - getPaddingRight(), (getHeight() - textPaint.ascent() - textPaint.descent()) / 2, textPaint);
    }
}
