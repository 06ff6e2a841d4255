/*
 * Shows a pull-to-refresh, pageable list of users for one tab, whose key comes from the bean
 * passed to newInstance, and reloads it after user actions, bus events and permission results.
 * onRefresh either calls loadData(true) at once or, for the nearby tab, first asks for coarse
 * location permission. A visible load replaces the rows at once, while a silent loadData(false)
 * preloads avatars and hands the result to the main-thread handler two seconds later. onLoadMore
 * appends pages, and the scroll listener drives load-more, avatar preloading and memory-cache
 * clearing. The loading flag is shared by all of these so that only one list request runs at a
 * time.
 */
package com.jalvalia.fragment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.common.widget.LinearLayoutManagerWrapper;
import com.mm.michat.home.entity.UserlistInfo;
import com.mm.michat.home.params.UserlistReqParam;
import com.mm.michat.login.entity.EmbargoInfo;
import com.mm.michat.personal.model.SysParamBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApiCallback;
import unnamed.VisibleToUserEvent;
import unnamed.BaseArrayAdapter;
import unnamed.SpaceDividerDecoration;
import unnamed.UserModel;
import org.greenrobot.eventbus.EventBus;
import unnamed.SessionManager;
import unnamed.AppLog;
import unnamed.RefreshTimeStore;
import unnamed.BaseHintFragment;
import unnamed.IntentLauncher;
import org.greenrobot.eventbus.Subscribe;
import unnamed.DensityUtil;
import unnamed.ConfirmDialog;
import unnamed.RefreshRecommendEvent;
import unnamed.CacheCleaner;
import unnamed.StringUtils;
import unnamed.AppStatus;
import unnamed.PermissionChecker;
import unnamed.ListScrollEvent;
import unnamed.NetworkStateEvent;
import unnamed.ToastUtils;
import unnamed.UserListViewHolder;
import unnamed.ItemViewHolder;

public class PlpFriendSecondFragment extends BaseHintFragment implements SwipeRefreshLayout.OnRefreshListener, BaseArrayAdapter.RefreshListener, BaseArrayAdapter.LoadMoreListener {

    /**
     * Must match the literal key newInstance writes, because initView reads the bean back under
     * this constant.
     */
    public static final String TITLE_KEY = "title";
    public static final String TAG = PlpFriendSecondFragment.class.getSimpleName();
    public View root;
    public ImageView emptyImageView;
    public TextView emptyTextView;
    @BindView(R.id.recyclerView)
    public EasyRecyclerView recyclerView;
    public BaseArrayAdapter<UserlistInfo> adapter;
    public View emptyView;
    public View errorView;
    public RoundButton reloadButton;
    public boolean viewCreated = false;
    /**
     * Mirrors the adapter's rows but lives on the fragment, not the view, so rows kept here are
     * put back into the new adapter when the view is rebuilt.
     */
    public List<UserlistInfo> userList = new ArrayList();
    /**
     * Set when the fragment is built, then by each loadData and onLoadMore call; the visibility
     * event compares it against a 15 minute window.
     */
    public long lastRefreshTime = System.currentTimeMillis();
    public long lastLoadTime = System.currentTimeMillis();
    /**
     * Stays -1 until the first scroll state change; the silent refresh reads it to skip swapping
     * the list during a drag or fling.
     */
    public int scrollState = -1;
    /**
     * Worked out on the first onScrolled call and then kept for the life of the fragment.
     */
    public layoutManagerType layoutType;
    /**
     * Reused buffer for the staggered layout's per-span last positions, so scrolling does not
     * allocate a new array each time.
     */
    public int[] staggeredPositions;
    /**
     * Bound to the main looper, so a silent refresh delivered through it updates the views on the
     * UI thread.
     */
    public Handler handler;
    public Unbinder bind;
    /**
     * True while a list request is in flight; the scroll listener and onLoadMore both check it to
     * avoid stacking requests.
     */
    private boolean loading;
    private UserModel userModel = new UserModel();
    private UserlistReqParam requestParam = new UserlistReqParam();
    private SysParamBean.NearlistBean nearlistBean = new SysParamBean.NearlistBean();
    /**
     * Pixel totals of downward and upward scrolling, reset each time they pass the cache-clearing
     * threshold in onScrolled.
     */
    private int upScrollDistance = 0;
    private int downScrollDistance = 0;
    /**
     * Grow only when the tab's adheight converts to a positive pixel size.
     */
    private int adUpDistance = 0;
    private int adDownDistance = 0;
    public int lastVisiblePosition = 0;
    private final int initialValue=0;

    public PlpFriendSecondFragment(){
        // What 0 marks the delayed silent refresh posted by loadData(false), whose obj carries the
        // server reply.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if(msg.what==0){
                    Log.i(TAG, "start hidemode refresh");

                    UserlistReqParam data = (UserlistReqParam) msg.obj;
                    refreshList(data);
                }
            }
        };
    }

    /**
     * The bean's key becomes the request's tab in initView, and the onRefresh permission flow
     * depends on it.
     */
    public static PlpFriendSecondFragment newInstance(SysParamBean.NearlistBean bean) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("title", bean);
        PlpFriendSecondFragment fragment = new PlpFriendSecondFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    public void initListener(){
    }

    public void stopLoad() {

    }

    /**
     * Returns the largest entry, for example 9 for {7, 9}. It reads index 0 first, so the array
     * must hold at least one value.
     */
    private int findMax(int[] lastPositions) {
        int max = lastPositions[0];

        for (int value : lastPositions) {
            if (value > max) {
                max = value;
            }
        }

        return max;
    }

    public int getContentView() {
        return R.layout.plp_fragment_friendsecond;
    }

    /**
     * Handles a failed request by code. 101 ends the session, -1 shows a blocking dialog built
     * from the JSON in message, and any other code keeps or hides the list and shows a toast.
     * Every exception, such as a message that is not valid JSON, is caught and printed.
     */
    public void handleError(int code, String message) {
        try {
            if (code == 101) {
                SessionManager.getInstance().onLoginExpired();
            } else if (code == -1) {
                // For code -1 the message body is JSON, mapped onto EmbargoInfo to get the dialog
                // text and the target of its button.
                JsonParser parser = new JsonParser();
                JsonElement element = parser.parse(message);
                Gson gson = new Gson();
                final EmbargoInfo embargoInfo = gson.fromJson(element, EmbargoInfo.class);
                if (this.getContext() != null) {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(this.getContext());
                    builder.setMessage(embargoInfo.message);
                    builder.setPositiveButton("联系客服", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            // Only a gotourl with this scheme is acted on. It is opened when the
                            // given package is installed; otherwise a toast appears and the
                            // builder shows the dialog again, because it cannot be cancelled.
                            if (embargoInfo.gotourl.startsWith("mqqwpa://")) {
                                if (PermissionChecker.isAppInstalled(PlpFriendSecondFragment.this.getContext(), "com.tencent.mobileqq")) {
                                    IntentLauncher.openUrl(embargoInfo.gotourl, PlpFriendSecondFragment.this.getContext());
                                } else {
                                    showShortToast("本机未安装QQ应用");
                                    builder.show();
                                }
                            }

                        }
                    });
                    builder.setCancelable(false);
                    builder.show();
                }

                // The dialog is shown before this check, so it can appear even when the error view
                // is not updated.
                if (this.getActivity() == null || this.getActivity().isFinishing()) {
                    return;
                }

                if (this.recyclerView != null) {
                    this.recyclerView.showError();
                }

                this.loading = false;
            } else if (this.getActivity() != null && !this.getActivity().isFinishing()) {
                // Rows already on screen stay visible after a failed reload, and the error view
                // appears only when the adapter holds no rows.
                if (this.adapter.getAllData().size() > 0) {
                    if (this.recyclerView != null) {
                        this.recyclerView.showRecycler();
                    }
                } else if (this.recyclerView != null) {
                    this.recyclerView.showError();
                }

                // -2 gets a fixed network-failure toast; any other code shows the server's own
                // message.
                if (code == -2) {
                    ToastUtils.show("网络连接失败，请检查您的网络");
                } else {
                    ToastUtils.show(message);
                }

                this.loading = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Replaces every row with the reply, keeping userList and the adapter in step, and shows the
     * empty view for a null or empty list. When the view has been destroyed, recyclerView is null
     * and the exception is caught and printed.
     */
    public void refreshList(UserlistReqParam data) {
        try {
            // The shared store records the refresh time before the activity check, so it is
            // updated even when no rows change.
            RefreshTimeStore.getInstance().setLastRefreshTime(System.currentTimeMillis());
            if (this.getActivity() == null || this.getActivity().isFinishing()) {
                return;
            }
            this.recyclerView.showRecycler();
            // Both lists are cleared together so that later load-more pages stay appended in the
            // same order in each.
            this.adapter.clear();
            this.userList.clear();
            List<UserlistInfo> dataList = data.dataList;
            if (dataList != null && dataList.size() != 0) {
                this.userList.addAll(data.dataList);
                this.adapter.addAll(data.dataList);
            } else {
                this.recyclerView.showEmpty();
            }
            this.loading = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs from onCreateView after ButterKnife has bound recyclerView. When the bean is missing it
     * sets up nothing, leaving adapter null.
     */
    public void initView() {
        // Reads back the bean that newInstance stored, and its key picks which list the server
        // returns.
        this.nearlistBean = this.getArguments().getParcelable(TITLE_KEY);
        if (this.nearlistBean != null) {
            this.requestParam.tab = this.nearlistBean.key;
            this.errorView = this.recyclerView.getErrorView();
            this.reloadButton = (RoundButton)this.errorView.findViewById(R.id.rb_reloading);
            this.emptyView = this.recyclerView.getEmptyView();
            this.emptyImageView = (ImageView)this.emptyView.findViewById(R.id.iv_empty);
            this.emptyImageView.setImageResource(R.mipmap.rectcleview_homeenpty);
            this.emptyTextView = (TextView)this.emptyView.findViewById(R.id.tv_empty);
            this.emptyTextView.setText("还没有人哦，请下拉刷新~");
            this.recyclerView.setRefreshingColorResources(R.color.colorPrimary);
            this.reloadButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    PlpFriendSecondFragment.this.onRefresh();
                }
            });
            // Each row is built by UserListViewHolder.
            this.adapter = new BaseArrayAdapter<UserlistInfo>(this.getActivity()) {
                public ItemViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
                    return new UserListViewHolder(parent);
                }
            };
            // The divider takes a fixed color and three sizes in dp, each converted to pixels for
            // this screen.
            SpaceDividerDecoration itemDecoration = new SpaceDividerDecoration(Color.parseColor("#ECECEC"), DensityUtil.dp2px(this.getContext(), 1.0F), DensityUtil.dp2px(this.getContext(), 15.0F), DensityUtil.dp2px(this.getContext(), 15.0F));
            this.recyclerView.setLayoutManager(new LinearLayoutManagerWrapper(this.getContext()));
            this.recyclerView.addItemDecoration(itemDecoration);
            // Tracks scroll state and position to trigger load-more, preload the next avatars,
            // post scroll events and clear Glide's memory cache.
            this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Stored so a silent refresh can tell whether the user is dragging or the list
                    // is settling.
                    PlpFriendSecondFragment.this.scrollState = newState;
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        int itemCount = recyclerView.getLayoutManager().getItemCount();

                        // Preload the avatars of the next few items once scrolling stops
                        try {
                            // Only positions from lastVisiblePosition + 1 to + 4 that are below
                            // getItemCount() - 1 are preloaded. With lastVisiblePosition 3 and getItemCount()
                            // returning 8, items 4, 5 and 6 are preloaded and 7 is not. An
                            // out-of-range get is caught below, and the remaining preloads are
                            // skipped.
                            if (PlpFriendSecondFragment.this.lastVisiblePosition + 1 < itemCount - 1) {
                                PlpFriendSecondFragment.this.preloadImage(PlpFriendSecondFragment.this.adapter.getAllData().get(PlpFriendSecondFragment.this.lastVisiblePosition + 1).headpho);
                            }

                            if (PlpFriendSecondFragment.this.lastVisiblePosition + 2 < itemCount - 1) {
                                PlpFriendSecondFragment.this.preloadImage(PlpFriendSecondFragment.this.adapter.getAllData().get(PlpFriendSecondFragment.this.lastVisiblePosition + 2).headpho);
                            }

                            if (PlpFriendSecondFragment.this.lastVisiblePosition + 3 < itemCount - 1) {
                                PlpFriendSecondFragment.this.preloadImage(PlpFriendSecondFragment.this.adapter.getAllData().get(PlpFriendSecondFragment.this.lastVisiblePosition + 3).headpho);
                            }

                            if (PlpFriendSecondFragment.this.lastVisiblePosition + 4 < itemCount - 1) {
                                PlpFriendSecondFragment.this.preloadImage(PlpFriendSecondFragment.this.adapter.getAllData().get(PlpFriendSecondFragment.this.lastVisiblePosition + 4).headpho);
                            }
                        } catch (ArrayIndexOutOfBoundsException indexException) {
                            AppLog.log(indexException.getMessage());
                        } catch (Exception exception) {
                            AppLog.log(exception.getMessage());
                        }
                    }

                }
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    // The first matching branch sets layoutType, and later calls reuse it without
                    // checking again.
                    if (PlpFriendSecondFragment.this.layoutType == null) {
                        if (layoutManager instanceof LinearLayoutManager) {
                            PlpFriendSecondFragment.this.layoutType = layoutManagerType.LINEAR_LAYOUT;
                        } else if (layoutManager instanceof GridLayoutManager) {
                            PlpFriendSecondFragment.this.layoutType = layoutManagerType.GRID_LAYOUT;
                        } else {
                            if (!(layoutManager instanceof StaggeredGridLayoutManager)) {
                                throw new RuntimeException("不支持的layoutManager");
                            }

                            PlpFriendSecondFragment.this.layoutType = layoutManagerType.STAGGERED_GRID_LAYOUT;
                        }
                    }

                    // Each branch reduces the layout's last visible item to one index in
                    // lastVisiblePosition, which the idle-state preloads also read.
                    switch(PlpFriendSecondFragment.this.layoutType) {
                        case LINEAR_LAYOUT:
                            PlpFriendSecondFragment.this.lastVisiblePosition = ((LinearLayoutManager)layoutManager).findLastVisibleItemPosition();
                            break;
                        case GRID_LAYOUT:
                            PlpFriendSecondFragment.this.lastVisiblePosition = ((GridLayoutManager)layoutManager).findLastVisibleItemPosition();
                            break;
                        case STAGGERED_GRID_LAYOUT:
                            StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager)layoutManager;
                            // The array is allocated once, with length getSpanCount(), and reused on every
                            // scroll. Its largest entry becomes lastVisiblePosition.
                            if (PlpFriendSecondFragment.this.staggeredPositions == null) {
                                PlpFriendSecondFragment.this.staggeredPositions = new int[staggeredGridLayoutManager.getSpanCount()];
                            }

                            staggeredGridLayoutManager.findLastVisibleItemPositions(PlpFriendSecondFragment.this.staggeredPositions);
                            PlpFriendSecondFragment.this.lastVisiblePosition = PlpFriendSecondFragment.this.findMax(PlpFriendSecondFragment.this.staggeredPositions);
                    }

                    int itemCount = recyclerView.getLayoutManager().getItemCount();
                    // A load-more needs three things: a downward scroll (dy > 0), no request in
                    // flight, and lastVisiblePosition at or past getItemCount() minus 4.
                    if (PlpFriendSecondFragment.this.lastVisiblePosition >= itemCount - 4 && dy > 0 && !PlpFriendSecondFragment.this.loading) {
                        PlpFriendSecondFragment.this.onLoadMore();
                        // Setting the flag here guards the next onScrolled calls until
                        // onLoadMore's callback clears it again.
                        PlpFriendSecondFragment.this.loading = true;
                    }

                    if (recyclerView.getAdapter().getItemCount() > 0) {
                        // The threshold is 20 px when getChildAt(0) is null, and otherwise eight times that
                        // view's height. A 120 px row gives 960 px.
                        int maxDistance = 20;
                        if (recyclerView.getLayoutManager().getChildAt(0) != null) {
                            maxDistance = recyclerView.getLayoutManager().getChildAt(0).getHeight() * 8;
                        }

                        // A single step of more than 60 px downward posts a ListScrollEvent for
                        // other subscribers.
                        if (dy > 60) {
                            EventBus.getDefault().post(new ListScrollEvent());
                        }

                        if (dy > 0) {
                            PlpFriendSecondFragment.this.downScrollDistance += Math.abs(dy);
                        } else {
                            PlpFriendSecondFragment.this.upScrollDistance += Math.abs(dy);
                        }

                        // Clear the image cache after scrolling about eight items in either direction
                        if (PlpFriendSecondFragment.this.downScrollDistance > maxDistance) {
                            PlpFriendSecondFragment.this.downScrollDistance = 0;
                            AppLog.log("下拉清缓存");
                            CacheCleaner.clearMemory(PlpFriendSecondFragment.this.getContext());
                        }

                        if (PlpFriendSecondFragment.this.upScrollDistance > maxDistance) {
                            PlpFriendSecondFragment.this.upScrollDistance = 0;
                            AppLog.log("上滑清缓存");
                            CacheCleaner.clearMemory(PlpFriendSecondFragment.this.getContext());
                        }

                        // adheight is parsed as an integer; a missing or non-numeric value throws,
                        // and the ad distances are then left as they were.
                        try {
                                int adHeight;
                                if ((adHeight = DensityUtil.dp2px(PlpFriendSecondFragment.this.getActivity(), Integer.valueOf(PlpFriendSecondFragment.this.nearlistBean.adheight))) > 0) {
                                    if (dy > 0) {
                                        PlpFriendSecondFragment.this.adDownDistance += Math.abs(dy);
                                    } else {
                                        PlpFriendSecondFragment.this.adUpDistance += Math.abs(dy);
                                    }
                                }
                        } catch (Exception ignored) {
                        }

                    }
                }
            });
            // Both when the footer error view appears and when it is tapped, the adapter is told
            // to resume loading more.
            this.adapter.setErrorView(R.layout.view_adaptererror, new BaseArrayAdapter.OnErrorListener() {
                public void onErrorShow() {
                    PlpFriendSecondFragment.this.adapter.resumeMore();
                }

                public void onErrorClick() {
                    PlpFriendSecondFragment.this.adapter.resumeMore();
                }
            });
            // This fragment is the adapter's LoadMoreListener, so footer-driven load-more also
            // calls onLoadMore.
            this.adapter.setMore(R.layout.view_more, PlpFriendSecondFragment.this);
            // Restores rows kept in userList from before the view was rebuilt; on first creation
            // the list is empty.
            this.adapter.addAll(this.userList);
            this.recyclerView.setAdapterWithProgress(this.adapter);
            this.recyclerView.setRefreshListener(this);
            // With no rows yet the empty view shows straight away, until a refresh fills it.
            if (this.userList != null && this.userList.size() <= 0) {
                this.recyclerView.showEmpty();
            }

        }
    }

    /**
     * Goes through onRefresh so the nearby tab still runs its location permission check.
     */
    public void loadData() {
        this.onRefresh();
    }

    /**
     * With true, the reply replaces the list at once under a progress view. With false, it runs a
     * silent refresh that may be dropped.
     */
    public void loadData(boolean isUserVisibleHint) {
        try {
            this.lastRefreshTime = System.currentTimeMillis();
            this.loading = true;
            // Every full reload sets lasttime back to 0, while onLoadMore sends requestParam as it
            // stands.
            this.requestParam.lasttime=0;
            this.requestParam.latitude = MiChatApplication.latitude;
            this.requestParam.longitude = MiChatApplication.longitude;
            if (isUserVisibleHint) {
                this.recyclerView.showProgress();
            }else{
                // Starts the 10 second window in which a silent reply is still accepted.
                lastLoadTime=System.currentTimeMillis();
            }
            this.userModel.getUserList(this.requestParam,new ApiCallback<UserlistReqParam>(){
                public void onSuccess(final UserlistReqParam data) {
                    loading = false;
                    if (isUserVisibleHint) {
                        Log.i(TAG, "isRefresh true");
                        refreshList(data);
                    } else {
                        // Silent refresh: skip while the list is scrolling or when the reply came too late
                        if(scrollState==RecyclerView.SCROLL_STATE_DRAGGING || scrollState==RecyclerView.SCROLL_STATE_SETTLING){
                            if(!isUserVisibleHint) return;
                        }
                        // For example, with lastLoadTime at 0 ms, a reply handled at 12000 ms is
                        // ignored, while one at 9000 ms goes on.
                        if((System.currentTimeMillis()-lastLoadTime)>10000){
                            return;
                        }
                        Log.i(TAG, "isRefresh false");
                        // Every avatar in the reply starts loading during the two seconds before
                        // the list is swapped.
                        if (data.dataList != null && data.dataList.size() > 0) {
                            for (int i = 0; i < data.dataList.size(); ++i) {
                                preloadImage(data.dataList.get(i).headpho);
                            }
                        }

                        // Give the avatar preloads time before swapping the list
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                // The reply travels in obj with what 0, which is the only case the
                                // constructor's handler acts on.
                                Message msg = Message.obtain();
                                msg.obj = data;
                                msg.what = 0;
                                handler.sendMessage(msg);
                            }
                        }, 2000L);
                    }

                }
                // A failed full reload goes through the same error handling as a failed page load.
                public void onFail(int code, String msg) {
                    handleError(code, msg);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Skips null or empty URLs. Glide.with(this) ties the load to this fragment's lifecycle, and
     * RESOURCE caches the decoded image on disk.
     */
    public void preloadImage(String url) {
        if (!StringUtils.isEmpty(url)) {
            Glide.with(this).load(url).priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.RESOURCE).preload();
        }

    }

    /**
     * Handles the answer to the location request that onRefresh makes with request code 0.
     */
    @RequiresApi(api = 23)
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any state other than denied counts as granted, and a visible reload starts.
        if (requestCode == 0) {
            if (this.getContext().checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_DENIED) {
                AppLog.log("onRequestPermissionsResult = success");
                this.loadData(true);
            } else if (this.shouldShowRequestPermissionRationale("android.permission.ACCESS_COARSE_LOCATION")) {
                // The platform says a rationale should be shown, so only the empty view appears
                // and no dialog.
                AppLog.log("onRequestPermissionsResult = fail");
                if (this.recyclerView != null) {
                    this.recyclerView.showEmpty();
                }
            } else {
                // No rationale is due, so besides the empty view a dialog offers to open an in-app
                // settings link.
                if (this.recyclerView != null) {
                    this.recyclerView.showEmpty();
                }
                try {
                    // Any failure while building or showing the dialog is logged instead of being
                    // thrown.
                    final ConfirmDialog dialog = new ConfirmDialog(this.getContext()).build();
                    dialog.setTitle("获取地理位置失败");
                    dialog.setMessage("请检查手机设置中" + this.getResources().getString(cn.smssdk.R.string.app_name) + "的定位权限");
                    dialog.setPositiveButton("立即设置", new View.OnClickListener() {
                        public void onClick(View v) {
                            IntentLauncher.openUrl("in://power?type=sound", PlpFriendSecondFragment.this.getContext());
                        }
                    });
                    dialog.setNegativeButton("取消", new View.OnClickListener() {
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                } catch (Exception e) {
                    AppLog.logError(e.getMessage());
                }
            }
        }
    }

    /**
     * Loads directly below API 23 or for any tab other than nearlist. For nearlist, it acts only
     * when the parent fragment's current key is also nearlist.
     */
    public void onRefresh() {
        Log.i(TAG, "onRefresh");
        if (Build.VERSION.SDK_INT < 23) {
            this.loadData(true);
        } else if (!this.requestParam.tab.equals("nearlist")) {
            this.loadData(true);
        } else if (this.getParentFragment() instanceof PlpFriendFragment && ((PlpFriendFragment)this.getParentFragment()).getCurrentKey().equals("nearlist")) {
            // The permission is checked here, and the request result comes back in
            // onRequestPermissionsResult with request code 0.
            List<String> permissionList = new ArrayList<>();
            int permissionState = this.getContext().checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION");
            if (permissionState == PackageManager.PERMISSION_GRANTED) {
                this.loadData(true);
            } else if (permissionState == PackageManager.PERMISSION_DENIED) {
                permissionList.add("android.permission.ACCESS_COARSE_LOCATION");
                this.requestPermissions(permissionList.toArray(new String[permissionList.size()]), 0);
            }
        }

    }

    /**
     * Appends the next page to userList and the adapter. A null or empty page stops the footer and
     * shows the no-more view.
     */
    public void onLoadMore() {
        if (this.loading) {
            return;
        }
        // A page load also counts as a refresh for the 15 minute visibility check.
        this.lastRefreshTime = System.currentTimeMillis();
        this.userModel.getUserList(this.requestParam, new ApiCallback<UserlistReqParam>() {
            public void onSuccess(UserlistReqParam data) {
                // When the view is already destroyed, adapter is null and the page is dropped.
                if (adapter == null) {
                    loading = false;
                    return;
                }
                List<UserlistInfo> dataList = data.dataList;
                if (dataList != null && dataList.size() != 0) {
                    userList.addAll(data.dataList);
                    adapter.addAll(data.dataList);
                } else {
                    adapter.stopMore();
                    adapter.setNoMore(R.layout.view_nomore);
                }
                loading = false;
            }

            public void onFail(int code, String msg) {
                // When the view is already destroyed, adapter is null and only loading is reset.
                // handleError still runs.
                if (adapter != null) {
                    adapter.stopMore();
                    adapter.setError(R.layout.view_adaptererror);
                }
                loading = false;
                handleError(code, msg);
            }
        });
    }

    public boolean getUserVisibleHint() {
        return super.getUserVisibleHint();
    }

    public void initData() {
    }

    /**
     * The subscription lasts from onCreate to onDestroy, longer than the view, so the handlers can
     * run while the view is gone.
     */
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    /**
     * The base class builds the root view, which must exist before ButterKnife binds recyclerView
     * and initView uses it.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.root = super.onCreateView(inflater, container, savedInstanceState);
        this.bind = ButterKnife.bind(this, this.root);
        AppLog.log("onCreateView" + this.getClass().getName() + "====" + this.toString());
        this.initView();
        return this.root;
    }

    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Detaches the adapter and drops the view references; callbacks that arrive later find adapter
     * null and skip their view work.
     */
    public void onDestroyView() {
        super.onDestroyView();
        this.recyclerView.getRecyclerView().setAdapter(null);
        this.recyclerView = null;
        this.adapter = null;
        this.contentView = null;
        // Unbinding must come after super.onDestroyView, and userList is kept so the next
        // onCreateView can restore the rows.
        this.bind.unbind();
        this.viewCreated = false;
        // Reads nearlistBean.key, so a null bean from the arguments would throw here.
        AppLog.log("onDestroyView" + this.getClass().getName() + "====" + this.toString() + "====" + this.nearlistBean.key);
    }

    /**
     * Refreshes only for type first, when the fragment is visible to the user and AppStatus
     * reports the app active. Below API 18 the detached and hidden checks are skipped.
     */
    @RequiresApi(api = 17)
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(RefreshRecommendEvent refreshRecommendEvent) {
        Log.i(TAG, "RefreshRecommendEvent");
        if (Build.VERSION.SDK_INT < 18 || !this.isDetached() && !this.isHidden()) {
            try {
                if (refreshRecommendEvent.getType().equals("first") && this.getUserVisibleHint() && AppStatus.getInstance().isActive()) {
                    Log.i(TAG, "RefreshRecommendEvent1111");
                    this.onRefresh();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * On reconnect it reloads only an existing adapter that holds no rows, and only while the app
     * is active.
     */
    @RequiresApi(api = 17)
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(NetworkStateEvent networkStateEvent) {
        Log.i(TAG, "NetworkStateEvent");
        if (networkStateEvent != null && networkStateEvent.isConnected()) {
            if (this.adapter != null && this.adapter.getAllData().size() <= 0 && AppStatus.getInstance().isActive()) {
                this.onRefresh();
            }

        }
    }

    /**
     * For type first it silently reloads once more than 900000 ms, or 15 minutes, have passed
     * since lastRefreshTime. A fragment that is detached or hidden is skipped on API 18 and above.
     */
    @RequiresApi(api = 17)
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(VisibleToUserEvent isVisibleToUserEvent) {
        if (Build.VERSION.SDK_INT >= 18 && (this.isDetached() || this.isHidden())) {
            return;
        }
        Log.i(TAG, "isVisibleToUserEvent");
        if (isVisibleToUserEvent != null && isVisibleToUserEvent.getType().equals("first")) {
            if ((System.currentTimeMillis() - this.lastRefreshTime) > 15*60*1000) {
                Log.i(TAG, "isVisibleToUserEvent11111111");
                AppLog.logWithTag("isVisibleToUserEvent", "isVisibleToUserEvent----refresh");
                this.loadData(false);
            }
        }

    }

    public void onPause() {
        super.onPause();
    }

    public void onResume() {
        super.onResume();
    }

    /**
     * The flag is set before the base callback runs and is cleared again in onDestroyView.
     */
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        this.viewCreated = true;
        super.onViewCreated(view, savedInstanceState);
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * The layout kinds onScrolled can handle; any other layout manager makes it throw.
     */
    public enum layoutManagerType {
        LINEAR_LAYOUT,
        GRID_LAYOUT,
        STAGGERED_GRID_LAYOUT
    }

}
