/*
 * getIntentData takes both the trend and its id. initData shows a passed trend directly; without
 * one it requests the trend by id, and a failed request only shows a toast and leaves the frame
 * empty. showTrend picks a holder type, binds the trend and puts the holder's view into the frame.
 */
package com.jalvalia.activity;

import android.widget.FrameLayout;

import butterknife.BindView;

import com.jalvalia.adapter.PlpUserTrendsPhotoViewHolder;
import com.jalvalia.adapter.PlpUserTrendsVideoViewHolder;
import com.mm.michat.R;
import com.mm.michat.personal.model.TrendsModel;

import unnamed.ApiCallback;
import unnamed.IntentKeys;
import unnamed.ItemViewHolder;
import unnamed.ToastUtils;
import unnamed.TrendsApi;

/**
 * 动态详情: one trend shown as its list row shows it (author, title, pictures or video, like
 * count, liking it). Opened with the trend, or with only its id, when it is fetched.
 */
public class PlpTrendDetailActivity extends PlpBaseActivity {
    @BindView(R.id.layout_trend)
    public FrameLayout layout_trend;
    private String trendid;
    private TrendsModel trend;

    @Override
    public int getLayoutResId() {
        return R.layout.plp_activity_trenddetail;
    }

    @Override
    public void getIntentData() {
        super.getIntentData();
        trendid = getIntent().getStringExtra(IntentKeys.TREND_ID);
        trend = (TrendsModel) getIntent().getSerializableExtra(IntentKeys.TREND);
    }

    @Override
    public void initData() {
        // A passed trend is shown as it is, with no request.
        if (trend != null) {
            showTrend(trend);
            return;
        }
        TrendsApi.getInstance().getTrendDetail(trendid, new ApiCallback<TrendsModel>() {
            @Override
            public void onSuccess(TrendsModel data) {
                showTrend(data);
            }

            @Override
            public void onFail(int errno, String message) {
                ToastUtils.show(PlpTrendDetailActivity.this, message);
            }
        });
    }

    private void showTrend(TrendsModel trend) {
        // An isvideo equal to the video holder's trendType picks the video layout. Any other
        // value, null included, gets the photo layout, and both holders get the "trenddetail" tag.
        ItemViewHolder<TrendsModel> holder = PlpUserTrendsVideoViewHolder.trendType.equals(trend.isvideo)
                ? new PlpUserTrendsVideoViewHolder(layout_trend, getSupportFragmentManager(), "trenddetail")
                : new PlpUserTrendsPhotoViewHolder(layout_trend, getSupportFragmentManager(), "trenddetail");
        holder.bind(trend);
        // Earlier content is removed first, so a second call replaces the view instead of stacking
        // a new one below it.
        layout_trend.removeAllViews();
        layout_trend.addView(holder.itemView);
    }
}
