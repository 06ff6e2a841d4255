/*
 * onPageScrolled only stores the titles, position and offset and asks for a redraw; onDraw
 * computes the line from those values. The left and right edges each move from the current title
 * to the next through their own interpolator. Different interpolators therefore make the line
 * stretch and then shrink as it travels.
 */
package com.mm.framework.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.List;

import unnamed.DensityUtil;
import unnamed.PagerIndicator;

/**
 * A rounded line under the selected title: as wide as the title, or of the line width in
 * MODE_EXACTLY, drawn the y offset above the bottom. While the pager scrolls its start and end
 * move to the next title along their own interpolators.
 */
public class LinePagerIndicator extends View implements PagerIndicator {
    /**
     * Any other mode value makes the line span the title's full width.
     */
    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();
    private int mode;
    private float lineHeight;
    private float lineWidth;
    private float roundRadius;
    private float yOffset;
    private Interpolator startInterpolator = new LinearInterpolator();
    private Interpolator endInterpolator = new LinearInterpolator();
    private List<View> titles;
    private int position;
    private float offset;

    public LinePagerIndicator(Context context) {
        super(context);
        // The defaults are 3 dp high and 10 dp wide, converted to pixels.
        lineHeight = DensityUtil.dp2px(context, 3);
        lineWidth = DensityUtil.dp2px(context, 10);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        this.startInterpolator = startInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        this.endInterpolator = endInterpolator;
    }

    public void setColors(Integer... colors) {
        // Only the first colour is used, so at least one must be passed.
        paint.setColor(colors[0]);
    }

    @Override
    public void onPageScrolled(List<View> titles, int position, float offset) {
        this.titles = titles;
        this.position = position;
        this.offset = offset;
        invalidate();
    }

    private float left(View title) {
        // MODE_EXACTLY centres the line in the title. For example, left 100, title width 80 and
        // line width 20 give 100 + 30 = 130, so the line runs from 130 to 150.
        return mode == MODE_EXACTLY ? title.getLeft() + (title.getWidth() - lineWidth) / 2 : title.getLeft();
    }

    private float right(View title) {
        return mode == MODE_EXACTLY ? left(title) + lineWidth : title.getRight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn before the first scroll update or when position is past the last title.
        if (titles == null || position >= titles.size()) {
            return;
        }
        View from = titles.get(position);
        // On the last title there is no next one, so from and to are the same title and the line
        // stays put.
        View to = position + 1 < titles.size() ? titles.get(position + 1) : from;
        // With a linear interpolator, from-left 0, to-left 100 and offset 0.5 give a left edge of
        // 50.
        line.left = left(from) + (left(to) - left(from)) * startInterpolator.getInterpolation(offset);
        line.right = right(from) + (right(to) - right(from)) * endInterpolator.getInterpolation(offset);
        // The line is placed from the bottom: bottom is the height minus yOffset, and top is
        // lineHeight above it.
        line.bottom = getHeight() - yOffset;
        line.top = line.bottom - lineHeight;
        canvas.drawRoundRect(line, roundRadius, roundRadius, paint);
    }
}
