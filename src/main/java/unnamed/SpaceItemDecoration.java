/*
 * Computes each cell's offsets from its span position so that every column gap is exactly space
 * wide, and each outer edge too when enabled. Footer rows of a BaseArrayAdapter are handled first
 * and get only side offsets. A plain linear list is treated as a grid of one column with one cell
 * per row.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps of one size between the cells of a vertical grid or list: below each cell, between
 * columns, on the outer sides with setPaddingEdgeSide, above the first row with setPaddingStart,
 * and beside a BaseArrayAdapter's footer with setPaddingHeaderFooter.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private boolean paddingEdgeSide = true;
    private boolean paddingStart = true;
    private boolean paddingHeaderFooter;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    public void setPaddingEdgeSide(boolean paddingEdgeSide) {
        this.paddingEdgeSide = paddingEdgeSide;
    }

    public void setPaddingStart(boolean paddingStart) {
        this.paddingStart = paddingStart;
    }

    public void setPaddingHeaderFooter(boolean paddingHeaderFooter) {
        this.paddingHeaderFooter = paddingHeaderFooter;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // A view with no adapter position, such as one being removed, gets no offsets.
        if (position < 0) {
            return;
        }
        if (adapter instanceof BaseArrayAdapter && position >= ((BaseArrayAdapter<?>) adapter).getCount()) {
            int side = paddingHeaderFooter && paddingEdgeSide ? space : 0;
            outRect.set(side, 0, side, 0);
            return;
        }
        int spanCount = 1;
        int spanIndex = 0;
        int spanSize = 1;
        int row = position;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) parent.getLayoutManager();
            GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            spanCount = grid.getSpanCount();
            spanIndex = lookup.getSpanIndex(position, spanCount);
            spanSize = lookup.getSpanSize(position);
            row = lookup.getSpanGroupIndex(position, spanCount);
        }
        if (paddingEdgeSide) {
            // Example: space 12, three columns. Column 0 gets left 12 and right 4, column 1 gets 8
            // and 8, column 2 gets 4 and 12. Each inner gap is then 4+8 or 8+4, which is 12, and
            // both edges are 12. A cell spanning several columns takes the right offset of its
            // last column.
            outRect.left = space - space * spanIndex / spanCount;
            outRect.right = space * (spanIndex + spanSize) / spanCount;
        } else {
            // Without edges, the same grid gives 0/8, 4/4 and 8/0, so the inner gaps stay 12 and
            // the outer sides are 0.
            outRect.left = space * spanIndex / spanCount;
            outRect.right = space - space * (spanIndex + spanSize) / spanCount;
        }
        // row is the span group index, so every cell of the first grid row gets the top gap, not
        // only position 0.
        outRect.top = row == 0 && paddingStart ? space : 0;
        outRect.bottom = space;
    }
}
