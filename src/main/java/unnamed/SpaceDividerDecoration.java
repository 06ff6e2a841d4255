/*
 * Reserves space under each qualifying row and paints a rectangle into that space. getItemOffsets
 * and onDraw both ask hasDivider, so the reserved gap and the painted line always cover the same
 * rows.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A line of one colour and height under each item of a vertical list, inset by paddingLeft and
 * paddingRight. A BaseArrayAdapter's footer gets none, and the last item none after
 * setDrawLastItem(false).
 */
public class SpaceDividerDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int height;
    private final int paddingLeft;
    private final int paddingRight;
    private boolean drawLastItem = true;

    public SpaceDividerDecoration(int color, int height, int paddingLeft, int paddingRight) {
        paint.setColor(color);
        this.height = height;
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
    }

    public void setDrawLastItem(boolean drawLastItem) {
        this.drawLastItem = drawLastItem;
    }

    private boolean hasDivider(RecyclerView parent, int position) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // With a BaseArrayAdapter the count is getCount, not getItemCount, so any position at or
        // past it, such as the footer, gets no line. For a count of 5, positions 0 to 3 always get
        // one, position 4 only while drawLastItem is true, and a view with no adapter position
        // (-1) gets none.
        int count = adapter instanceof BaseArrayAdapter ? ((BaseArrayAdapter<?>) adapter).getCount() : adapter.getItemCount();
        return position >= 0 && (position < count - 1 || (drawLastItem && position == count - 1));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (hasDivider(parent, parent.getChildAdapterPosition(view))) {
            outRect.set(0, 0, 0, height);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + paddingLeft;
        int right = parent.getWidth() - parent.getPaddingRight() - paddingRight;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hasDivider(parent, parent.getChildAdapterPosition(child))) {
                // The line fills the gap reserved by getItemOffsets, from the child's bottom down
                // by height. It spans the list's padded width, narrowed further by paddingLeft and
                // paddingRight.
                canvas.drawRect(left, child.getBottom(), right, child.getBottom() + height, paint);
            }
        }
    }
}
