package com.mm.michat.liveroom.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.webkit.WebView;

/** A WebView drawn inside a rectangle with rounded corners of 8dp. */
public class CornersWebView extends WebView {
    private final float radius;
    private final Path corners = new Path();
    private final RectF bounds = new RectF();

    public CornersWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
    }

    @Override
    public void draw(Canvas canvas) {
        // The page scrolls under the canvas, so the corners follow the scroll offset.
        bounds.set(getScrollX(), getScrollY(), getScrollX() + getWidth(), getScrollY() + getHeight());
        corners.reset();
        corners.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(corners);
        super.draw(canvas);
        canvas.restore();
    }
}
