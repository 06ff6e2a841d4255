/*
 * Lists one user's trends, photo and video posts alike, in an EasyRecyclerView with
 * pull-to-refresh and paged load-more, both fetched through UserApi.getUserTrends. initView reads
 * the user id, builds the adapter, and customises the empty and error views. It also attaches a
 * scroll listener that drives VideoAutoPlayHelper and pauses the shared TrendMediaPlayerManager,
 * then starts the first load with onRefresh. initView uses easyrecyclerview, so it needs the
 * binding made in onCreateView. onRefresh replaces the list starting from page 0, and onLoadMore
 * appends the next page. The player manager is looked up by trendListKey, the key also handed to
 * every item view holder. It is paused in onPause, resumed in onResume and released in onDestroy.
 */
package com.jalvalia.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.common.widget.LinearLayoutManagerWrapper;
import com.mm.michat.personal.model.TrendsModel;
import com.jalvalia.adapter.PlpUserTrendsPhotoViewHolder;
import com.jalvalia.adapter.PlpUserTrendsVideoViewHolder;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiCallback;
import unnamed.AppLog;
import unnamed.BaseHintFragment;
import unnamed.DensityUtil;
import unnamed.BaseArrayAdapter;
import unnamed.ItemViewHolder;
import unnamed.SpaceDividerDecoration;
import unnamed.TrendMediaPlayerManager;
import unnamed.TrendNavigator;
import unnamed.UserApi;
import unnamed.VideoAutoPlayHelper;

/**
 * The adapter calls back onLoadMore through setMore, and the recycler view's refresh gesture calls
 * onRefresh.
 */
public class PlpInfoTrendFragment extends BaseHintFragment
        implements BaseArrayAdapter.LoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    public static final String ARG_TITLE = "title";

    public UserApi trendsRepository = new UserApi();
    /**
     * Mirrors the adapter's contents, because item clicks index this list by adapter position.
     * onRefresh clears both, and onLoadMore adds each page to both.
     */
    private List<TrendsModel> trends = new ArrayList<>();
    private BaseArrayAdapter<TrendsModel> trendsAdapter;

    public String userId;

    /**
     * One key shared by getInstance, pause, resume, release and the view holders, so they all act
     * on the same player manager.
     */
    private String trendListKey = "trendlist";
    public VideoAutoPlayHelper videoPlayHelper;
    /**
     * Zero-based page index sent with each request.
     */
    private int currentPage;
    public TrendMediaPlayerManager trendLoader;

    public View emptyView;
    public RelativeLayout emptyLayout;
    public ImageView emptyImage;
    public TextView emptyText;

    public RelativeLayout errorLayout;
    public RoundButton reloadButton;
    public View errorView;

    public static PlpInfoTrendFragment newInstance(String userId) {
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, userId);
        PlpInfoTrendFragment fragment = new PlpInfoTrendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        // When no user id was passed, none of the list setup below runs.
        userId = getArguments().getString(ARG_TITLE);
        if (userId != null) {
            trendsAdapter = new BaseArrayAdapter<TrendsModel>(getContext(), trends) {
                @Override
                public int getViewType(int position) {
                    TrendsModel trendsModel = getItem(position);
                    if (trendsModel.isvideo.equals(PlpUserTrendsPhotoViewHolder.trendType)) {
                        return Integer.valueOf(PlpUserTrendsPhotoViewHolder.trendType);
                    }
                    if (trendsModel.isvideo.equals(PlpUserTrendsVideoViewHolder.trendType)) {
                        return Integer.valueOf(PlpUserTrendsVideoViewHolder.trendType);
                    }
                    return 0;
                }

                @Override
                public ItemViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
                    // Holders get the child fragment manager and trendListKey, so their playback
                    // goes through the same manager as this fragment.
                    if (viewType == Integer.valueOf(PlpUserTrendsPhotoViewHolder.trendType))
                        return new PlpUserTrendsPhotoViewHolder(parent, getChildFragmentManager(), trendListKey);
                    if (viewType == Integer.valueOf(PlpUserTrendsVideoViewHolder.trendType))
                        return new PlpUserTrendsVideoViewHolder(parent, getChildFragmentManager(), trendListKey);
                    return null;
                }
            };
            // Registers this fragment as the load-more listener, with view_more as the footer
            // layout.
            trendsAdapter.setMore(R.layout.view_more, this);
            // Both showing the error footer and tapping it lead to resumeMore.
            trendsAdapter.setErrorView(R.layout.view_adaptererror, new BaseArrayAdapter.OnErrorListener() {
                @Override
                public void onErrorShow() {
                    trendsAdapter.resumeMore();
                }

                @Override
                public void onErrorClick() {
                    trendsAdapter.resumeMore();
                }
            });

            trendsAdapter.setOnItemClickListener(new BaseArrayAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    //此处为一个动态的 具体的点击事件
                    TrendNavigator.openTrendDetail(getActivity(), trends.get(position), trends.get(position).trendid, position);
                }
            });

            // The error and empty views come from easyrecyclerview and get a white background,
            // black empty text and an empty-state icon; the reload button re-runs onRefresh.
            errorView = easyrecyclerview.getErrorView();
            errorLayout = errorView.findViewById(R.id.layout_error);
            reloadButton = errorView.findViewById(R.id.rb_reloading);
            emptyView = easyrecyclerview.getEmptyView();
            emptyLayout = emptyView.findViewById(R.id.layout_empty);
            emptyImage = emptyView.findViewById(R.id.iv_empty);
            emptyImage.setImageResource(R.drawable.ic_empty_people);
            emptyText = emptyView.findViewById(R.id.tv_empty);
            emptyText.setTextColor(Color.BLACK);
            emptyText.setLineSpacing(0,1.0f);
            errorLayout.setBackgroundColor(Color.WHITE);
            emptyLayout.setBackgroundColor(Color.WHITE);

            reloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRefresh();
                }
            });

            // A video autoplays while its middle lies between 150dp from the top of the screen and
            // the screen height minus 180dp. For example, at 3x density on a 1920 px screen that is
            // 450 to 1920 − 540 = 1380 px.
            int rangeTop = DensityUtil.dp2px(getContext(), 150);
            int rangeBottom = DensityUtil.getScreenHeight(getContext()) - DensityUtil.dp2px(getContext(), 180);
            videoPlayHelper = new VideoAutoPlayHelper(R.id.trendvideo_view, rangeTop, rangeBottom);
            // The manager is fetched by key and marked active before any scrolling can trigger a
            // pause.
            trendLoader = TrendMediaPlayerManager.getInstance(trendListKey);
            trendLoader.setActive(true);
            easyrecyclerview.getRecyclerView().setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    videoPlayHelper.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // The cast requires the layout manager set below to be a LinearLayoutManager.
                    int bottom = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                    int top = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                    // Passes the first and last visible positions and the gap between them.
                    videoPlayHelper.onScroll(recyclerView, top, bottom, bottom - top);
                    if (trendLoader != null) {
                        int audioPosition = trendLoader.getPlayingPosition();
                        // pause once the playing item is scrolled out of the visible range
                        if (audioPosition >= 0) {
                            // Allows one row of slack on each side. For example, with rows 4 to 8
                            // visible, a player at 3 or 9 keeps going, while one at 2 or 10 is
                            // paused.
                            if (audioPosition < (top - 1) || audioPosition > (bottom + 1)) {
                                pauseLoader();
                            }
                        }
                    }
                }
            });
            emptyText.setText("暂无动态");
            easyrecyclerview.setLayoutManager(new LinearLayoutManagerWrapper(getContext()));
            // A divider 0.5dp thick in #EBEBEB, with 12dp passed for each of the two remaining
            // arguments; setDrawLastItem(false) leaves out the one after the last item.
            SpaceDividerDecoration divider = new SpaceDividerDecoration(Color.parseColor("#EBEBEB"), DensityUtil.dp2px(getContext(), 0.5f), DensityUtil.dp2px(getActivity(), 12), DensityUtil.dp2px(getActivity(), 12));
            divider.setDrawLastItem(false);
            easyrecyclerview.addItemDecoration(divider);
            easyrecyclerview.setAdapterWithProgress(trendsAdapter);
            easyrecyclerview.setRefreshListener(this);
            // The first load runs last, once the adapter, helper and views it touches are all set
            // up.
            onRefresh();
        }

    }

    @Override
    public void initData() {

    }

    @Override
    public int getContentView() {
        return R.layout.plp_fragment_info_trend;
    }

    @Override
    public void loadData() {

    }


    @Override
    public void onRefresh() {
        // A refresh always restarts from the first page, so later load-more calls continue from 0.
        currentPage = 0;
        easyrecyclerview.showProgress();
        trendsRepository.getUserTrends(userId, currentPage, new ApiCallback<List<TrendsModel>>() {
            @Override
            public void onSuccess(List<TrendsModel> model) {
                // Results are ignored once the fragment is detached or the host activity is
                // finishing or destroyed.
                if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
                    // Both the adapter and trends are emptied before refilling, which keeps their
                    // positions aligned.
                    trendsAdapter.clear();
                    trends.clear();
                    easyrecyclerview.showRecycler();
                    if (model == null || model.size() == 0) {
                        // Switches to the recycler first, then to the empty view when the page has
                        // no items.
                        easyrecyclerview.showEmpty();
                    } else {
                        trends.addAll(model);
                        // The adapter receives the same items just put into trends.
                        trendsAdapter.addAll(trends);
                    }
                    // Waits 100 ms so the new rows are laid out before the visible video is
                    // chosen, unless the views are unbound by then.
                    easyrecyclerview.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (easyrecyclerview != null)
                                videoPlayHelper.playVisibleVideo(easyrecyclerview.getRecyclerView());
                        }
                    }, 100);
                }

            }

            @Override
            public void onFail(int code, String msg) {
                if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
                    // The full error view appears only on a failed refresh; its reload button
                    // calls onRefresh again.
                    easyrecyclerview.showError();
                }
            }
        });
    }

    /**
     * currentPage is advanced before the request, so each call asks for the next page, and taken
     * back when it fails, so a retry asks for the same page. An empty page stops load-more.
     */
    @Override
    public void onLoadMore() {
        currentPage++;
        trendsRepository.getUserTrends(userId, currentPage, new ApiCallback<List<TrendsModel>>() {
            @Override
            public void onSuccess(List<TrendsModel> model) {
                if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
                    if (model == null || model.size() == 0) {
                        trendsAdapter.stopMore();
                    } else {
                        trends.addAll(model);
                        // The same page goes into both lists, so click positions still match.
                        trendsAdapter.addAll(model);
                    }
                }

            }

            @Override
            public void onFail(int code, String msg) {
                if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
                    currentPage--;
                    // Stops load-more and shows the error footer; its callbacks call resumeMore.
                    trendsAdapter.stopMore();
                    trendsAdapter.setError(R.layout.view_adaptererror);
                }
            }
        });
    }
    /**
     * Returned by the bind in onCreateView and released in onDestroyView.
     */
    public Unbinder unbinder;
    /**
     * Runs when the playing item scrolls out of range and in onPause; the null check covers a
     * fragment whose initView never set up the manager.
     */
    private void pauseLoader() {
        if (trendLoader != null) {
            trendLoader.setActive(true);
            trendLoader.pause(trendListKey);
        }
    }
    /**
     * Bound in onCreateView; initView and the load callbacks use it.
     */
    @BindView(R.id.easyrecyclerview)
    public EasyRecyclerView easyrecyclerview;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, v);
        AppLog.e("onCreateView" + getClass().getName() + "====" + this.toString());
        return v;
    }
    private void releaseLoader() {
        if (trendLoader != null) {
            // Releases through the static call by key rather than through the held instance; the
            // null check only tells whether initView created the manager.
            TrendMediaPlayerManager.release(trendListKey);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseLoader();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the bind in onCreateView.
        unbinder.unbind();
        AppLog.e("onDestroyView" + getClass().getName() + "====" + this.toString());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses playback whenever the fragment leaves the foreground.
        pauseLoader();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the keyed player manager when the fragment returns to the foreground.
        resumeLoader();
    }

    private void resumeLoader() {
        if (trendLoader != null) {
            trendLoader.setActive(true);
            trendLoader.resume(trendListKey);
        }
    }
}
