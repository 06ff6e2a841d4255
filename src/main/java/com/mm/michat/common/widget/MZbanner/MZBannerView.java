/*
 * A RelativeLayout holding one full-size ViewPager, whose pages are built from a copied item list
 * by holders from a creator. Auto-turning is a self-reposting Runnable: start() posts it,
 * detaching removes it, and attaching posts it again while playing is true. Each page's click
 * listener remembers its own position.
 */
package com.mm.michat.common.widget.MZbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import unnamed.BannerViewHolder;
import unnamed.ViewHolderCreator;

/**
 * A banner of pages, each made by a BannerViewHolder from the ViewHolderCreator. After start()
 * the pages turn every delayed time, last back to first, while the banner is on screen. A tap on a
 * page tells the BannerPageClickListener its index.
 */
public class MZBannerView<T> extends RelativeLayout {
    private final ViewPager viewPager;
    private List<T> datas = new ArrayList<>();
    /**
     * Milliseconds, as postDelayed takes them. A new value applies from the next post onward.
     */
    private int delayedTime = 3000;
    /**
     * This stays true after detaching, which is what lets onAttachedToWindow resume turning.
     */
    private boolean playing;
    private BannerPageClickListener pageClickListener;
    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            // Moves to the next index and wraps with the remainder. With 3 pages, index 2 goes to
            // (2+1)%3 = 0.
            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % datas.size());
            // The Runnable reposts itself, so turning continues until removeCallbacks stops it.
            postDelayed(this, delayedTime);
        }
    };

    public interface BannerPageClickListener {
        void onPageClick(View view, int position);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setBannerPageClickListener(BannerPageClickListener listener) {
        pageClickListener = listener;
    }

    public void setDelayedTime(int delayedTime) {
        this.delayedTime = delayedTime;
    }

    /** The items of the pages shown. */
    public List<T> getmDatas() {
        return datas;
    }

    public void setPages(List<T> pages, final ViewHolderCreator<? extends BannerViewHolder<T>> creator) {
        // The copy keeps later changes to the caller's list from changing what the adapter counts
        // and binds.
        datas = new ArrayList<>(pages);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return datas.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's view is itself the key object returned by instantiateItem.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                BannerViewHolder<T> holder = creator.createViewHolder();
                View page = holder.createView(getContext());
                holder.onBind(getContext(), position, datas.get(position));
                // position is captured per page, so the listener gets the index of the page that
                // was tapped.
                page.setOnClickListener(v -> {
                    if (pageClickListener != null) {
                        pageClickListener.onPageClick(v, position);
                    }
                });
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    /** Starts turning the pages. */
    public void start() {
        playing = true;
        // Removing first makes repeated start() calls keep a single pending turn instead of
        // stacking several.
        removeCallbacks(turnPage);
        postDelayed(turnPage, delayedTime);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (playing) {
            start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops posting while the banner is off screen. playing is left as it was.
        removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }
}
