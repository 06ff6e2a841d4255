/*
 * Rebuilds the grid on each setList. Rows are LinearLayouts with a weight sum of 3, filled with
 * square image cells. Each cell's click reports its index to the optional listener, and the
 * picture is loaded by Glide from the picture URL or, for videos, the cover URL.
 */
package com.mm.michat.common.widget.ninegrid4;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.mm.michat.personal.model.TrendsModel;

import java.util.List;

/**
 * A trend's pictures in a grid of square cells: one picture two thirds wide, four in two
 * columns, others in rows of three, up to nine. A video ("1") shows its cover. Tapping a cell
 * tells the listener its index.
 */
public class MultiImageView extends LinearLayout {
    private static final int MAX = 9;
    private boolean isSelf;
    private String trendid;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Whether the pictures are the viewing user's own. */
    public void setisSelf(boolean isSelf) {
        this.isSelf = isSelf;
    }

    public void setTrendid(String trendid) {
        this.trendid = trendid;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setList(List<TrendsModel.PicturesBean> pictures) {
        removeAllViews();
        // A null list counts as empty, and more than MAX pictures are cut to the first nine.
        int count = pictures == null ? 0 : Math.min(pictures.size(), MAX);
        // Column count: 1 picture gives 1, 4 pictures give 2, and any other count gives 3. For
        // example, 5 pictures make rows of 3 and 2.
        int columns = count == 1 ? 1 : count == 4 ? 2 : 3;
        LinearLayout row = null;
        for (int i = 0; i < count; i++) {
            // A new row starts at every multiple of columns.
            if (i % columns == 0) {
                row = new LinearLayout(getContext());
                // With a weight sum of 3, a weight-1 cell is a third of the width. The lone
                // picture's weight of 2 makes it two thirds wide.
                row.setWeightSum(3);
                addView(row, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            }
            ImageView cell = new SquareImageView(getContext());
            cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // A 2dp padding inside each cell makes the gap between pictures.
            int gap = (int) (2 * getResources().getDisplayMetrics().density);
            cell.setPadding(gap, gap, gap, gap);
            row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, count == 1 ? 2 : 1));
            // A final copy of i lets each click lambda keep its own index.
            final int index = i;
            cell.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, index);
                }
            });
            TrendsModel.PicturesBean picture = pictures.get(i);
            // For a video, isvideo is "1" and the cover URL is shown instead of the picture URL.
            String url = "1".equals(picture.isvideo) ? picture.converurl : picture.url;
            Glide.with(getContext()).load(url).into(cell);
        }
    }

    private static class SquareImageView extends AppCompatImageView {
        SquareImageView(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Passing the width spec as the height as well makes each cell exactly as tall as it
            // is wide.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }
}
