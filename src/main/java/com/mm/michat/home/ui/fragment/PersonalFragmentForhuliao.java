/*
 * Shows the user's "me" tab: the profile header, two menu lists, an ad carousel and VIP badges,
 * all filled from one PersonalListBean. initData first renders the JSON cached in KvStore, then
 * asks personalPresenter for fresh data, and both paths go through updateUi. Later, event bus
 * messages re-run initData (tab "me" shown, order paid) or swap only the avatar (face auth). The
 * fragment registers on the bus in onCreate and unregisters in onDestroy. Views are bound in
 * onCreateView and unbound in onDestroyView, so updateUi and the handlers must cope with a
 * fragment that has no view.
 */
package com.mm.michat.home.ui.fragment;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mm.framework.widget.CircleImageView;
import com.mm.michat.R;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.common.widget.LinearLayoutManagerWrapper;
import com.mm.michat.common.widget.MZbanner.MZBannerView;
import com.mm.michat.home.event.RefreshUnReadEvent;
import com.mm.michat.home.ui.activity.HomeActivity;
import com.mm.michat.home.ui.activity.LockSelfAccountDialog;
import com.mm.michat.login.entity.UserSession;
import com.mm.michat.personal.entity.PersonalHintTime;
import com.mm.michat.personal.model.PersonalListBean;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.FaceAuthOkEvent;
import unnamed.ApiCallback;
import unnamed.LiveToMainTabEvent;
import unnamed.SpaceDividerDecoration;
import unnamed.UrlHelper;
import unnamed.ImageLoadUtil;
import unnamed.ViewHolderCreator;
import unnamed.LineMenuAdapter;
import org.greenrobot.eventbus.EventBus;
import unnamed.BannerViewHolder;
import unnamed.AppLog;
import unnamed.BaseHintFragment;
import unnamed.KvStore;
import unnamed.IntentLauncher;
import unnamed.DensityUtil;
import unnamed.PrefKeys;
import unnamed.CacheKeys;
import unnamed.PersonalInfoRequest;
import unnamed.StringUtils;
import unnamed.UserProfileNavigator;
import unnamed.UserApi;
import unnamed.MediaNavigator;
import unnamed.UmengEventReporter;
import org.greenrobot.eventbus.Subscribe;
import unnamed.OrderPayInfoEvent;

public class PersonalFragmentForhuliao extends BaseHintFragment {
    /**
     * Set true in onViewCreated and false in onDestroyView.
     */
    public boolean viewCreated = false;
    /**
     * Status bar height in pixels, read from the arguments in initView.
     */
    private int statusHeight = 0;
    /**
     * Last non-empty avatar URL that updateUi applied.
     */
    public String headphoUrl;
    /**
     * Latest data, from the cache or the network; a successful call with a null response sets it
     * to null.
     */
    public PersonalListBean personalListBean;
    /**
     * Fetches the personal list from the network for initData.
     */
    public PersonalInfoRequest personalPresenter = new PersonalInfoRequest();
    /**
     * Starts empty. updateUi swaps in the bean's list, and the click listener reads rows from it
     * by adapter position, so it must stay the list the adapter shows.
     */
    public List<PersonalListBean.LinemenuBean> lineMenuList = new ArrayList();
    public List<PersonalListBean.LinemenuBean> lineTwoList = new ArrayList();
    /**
     * Read by banner position in the page-click listener, so it is reassigned before
     * adbanner.setPages.
     */
    private List<PersonalListBean.CarouselContent> carouselList = new ArrayList();
    public UserApi netRequest = new UserApi();
    /**
     * Built in initView over lineMenuList; any code that uses it runs after initView.
     */
    public LineMenuAdapter lineMenuAdapter;
    public LineMenuAdapter lineTwoAdapter;
    /**
     * Kept from onCreateView so onDestroyView can release the bound views.
     */
    public Unbinder unbinder;

    /**
     * Filled by ButterKnife.bind in onCreateView and cleared again by unbind, so these fields are
     * usable only while the view exists.
     */
    @BindView(R.id.adbanner)
    public MZBannerView adbanner;

    @BindView(R.id.cv_adbanner)
    public CardView cvAdbanner;

    @BindView(R.id.civ_userhead)
    public CircleImageView civUserhead;

    @BindView(R.id.iv_statusbg)
    public ImageView ivStatusbg;

    @BindView(R.id.iv_setting)
    public ImageView ivSetting;

    @BindView(R.id.iv_editinfo)
    public ImageView ivEditinfo;

    @BindView(R.id.rlv_linemenu)
    public RecyclerView rlvLinemenu;

    @BindView(R.id.rlv_linemenu2)
    public RecyclerView rlvLinemenu2;

    @BindView(R.id.tv_nickname)
    public TextView tvNickname;

    @BindView(R.id.tv_followcount)
    public TextView tvFollowcount;

    @BindView(R.id.tv_friendcount)
    public TextView tvFriendcount;

    @BindView(R.id.iv_goldcarmen)
    public ImageView ivGoldcarmen;

    @BindView(R.id.iv_bluecarmen)
    public ImageView ivBluecarmen;

    @BindView(R.id.iv_purplecarmen)
    public ImageView ivPurplecarmen;

    @BindView(R.id.iv_redcarmen)
    public ImageView ivRedCarmen;

    @BindView(R.id.rb_ladyverify)
    public TextView rbLadyverify;

    @BindView(R.id.tv_followercount)
    public TextView tvFollowercount;

    @BindView(R.id.tv_usernum)
    public TextView tvUsernum;

    @BindView(R.id.ll_carmen)
    public LinearLayout llCarmen;

    @BindView(R.id.lluserinfo)
    public LinearLayout lUserinfo;

    @BindView(R.id.rl_linemenu)
    public RelativeLayout rlLinemenu;

    @BindView(R.id.rl_linemenu2)
    public RelativeLayout rlLinemenu2;

    /**
     * Use this factory: initView reads "STATUS_HIGH" from getArguments() with no null check, so a
     * fragment built without arguments fails there.
     */
    public static PersonalFragmentForhuliao newInstance(int statusHeight) {
        Bundle args = new Bundle();
        args.putInt("STATUS_HIGH", statusHeight);
        PersonalFragmentForhuliao fragment = new PersonalFragmentForhuliao();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_personalforhuliao;
    }

    @Override
    public void initView() {
        statusHeight = getArguments().getInt("STATUS_HIGH");
        // The status strip gets the status bar height both as its height and as its top padding.
        // The params type assumes its parent is a LinearLayout.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, statusHeight);
        ivStatusbg.setLayoutParams(layoutParams);
        ivStatusbg.setPadding(0, statusHeight, 0, 0);

        // Vertical scrolling is turned off so each menu list lays out all of its rows and never
        // scrolls on its own.
        LinearLayoutManagerWrapper linemenuManager = new LinearLayoutManagerWrapper(getContext(), LinearLayoutManagerWrapper.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        LinearLayoutManagerWrapper linemenuTwoManager = new LinearLayoutManagerWrapper(getContext(), LinearLayoutManagerWrapper.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        // The adapters start on the empty field lists. updateUi later hands them the real ones
        // through setData.
        lineMenuAdapter = new LineMenuAdapter(lineMenuList, getContext());
        lineTwoAdapter = new LineMenuAdapter(lineTwoList, getContext());
        rlvLinemenu.setAdapter(lineMenuAdapter);
        rlvLinemenu2.setAdapter(lineTwoAdapter);
        rlvLinemenu.setLayoutManager(linemenuManager);
        rlvLinemenu2.setLayoutManager(linemenuTwoManager);

        // Each list gets its own divider instance. Color, thickness and inset are the same for
        // both, with sizes converted from dp.
        SpaceDividerDecoration dividerItemDecoration = new SpaceDividerDecoration(Color.parseColor("#e5e5e5"), DensityUtil.dp2px(getActivity(), 0.5f), DensityUtil.dp2px(getActivity(), 12.0f), 0);
        SpaceDividerDecoration dividerItemDecoration2 = new SpaceDividerDecoration(Color.parseColor("#e5e5e5"), DensityUtil.dp2px(getActivity(), 0.5f), DensityUtil.dp2px(getActivity(), 12.0f), 0);
        rlvLinemenu.addItemDecoration(dividerItemDecoration);
        rlvLinemenu2.addItemDecoration(dividerItemDecoration2);

        rlvLinemenu.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void onDraw(Canvas canvas, RecyclerView recyclerView,
                          RecyclerView.State state) {
                super.onDraw(canvas, recyclerView, state);
            }
        });

        // Runs last because the listeners are attached to the adapters created above and to the
        // bound adbanner.
        setListeners();
    }

    private void setListeners() {
        LineMenuAdapter.OnItemClickListener lineMenuListener = new LineMenuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Guards against a negative position, such as RecyclerView's NO_POSITION (-1).
                if (position < 0) {
                    return;
                }
                // A hint record is filled and updated only when the row's hint contains "red".
                // Rows without a red hint go straight to navigation.
                PersonalHintTime personalHintTime = new PersonalHintTime();
                PersonalListBean.LinemenuBean linemenuBean = lineMenuAdapter.getItem(position);
                UmengEventReporter.getInstance().reportMineTabPage(linemenuBean.name);
                // A hint containing "red" ends in ",<int>". Everything after the first comma is
                // parsed, so "red,1700" gives 1700. Without a comma the whole string is parsed,
                // and a tail that is not a number stores 0.
                if (!StringUtils.isEmpty(linemenuBean.hint) && linemenuBean.hint.contains("red")) {
                    personalHintTime.type = linemenuBean.id;
                    personalHintTime.time = StringUtils.parseLong(linemenuBean.hint.substring(linemenuBean.hint.indexOf(",") + 1, linemenuBean.hint.length()));
                    personalHintTime.isClick = true;
                    personalHintTime.update();
                    // Clears the hint on this row in the adapter so the red marker goes away right
                    // after the tap.
                    lineMenuAdapter.clearHint(position);
                }
                // Reads the row from lineMenuList rather than linemenuBean, so the list and the
                // adapter's data must match by position.
                String regionUrl = lineMenuList.get(position).url;
                String regionName = lineMenuList.get(position).name;
                String right_name = lineMenuList.get(position).right_name;
                String right_url = lineMenuList.get(position).right_url;
                // This one URL opens the lock-account dialog in the child fragment manager. Every
                // other URL is parsed and sent to MediaNavigator together with the raw URL, the
                // title and the optional right-hand button name and URL.
                if ("in://lockaccount".equals(regionUrl)) {
                    LockSelfAccountDialog lockdialog = new LockSelfAccountDialog();
                    lockdialog.showDialog(getChildFragmentManager());
                } else {
                    MediaNavigator.navigate(getContext(), UrlHelper.parse(regionUrl), regionUrl, regionName, right_name, right_url);
                }
                // Posted after every valid tap, hint or not, so the home screen refreshes its
                // unread count for UNREAD_TAB.
                EventBus.getDefault().post(new RefreshUnReadEvent.RefreshEvent(true, HomeActivity.UNREAD_TAB));
            }
        };

        // Same steps as lineMenuListener, but with lineTwoAdapter and lineTwoList for the second
        // menu.
        LineMenuAdapter.OnItemClickListener lineTwoListener = new LineMenuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position < 0) {
                    return;
                }
                PersonalHintTime personalHintTime = new PersonalHintTime();
                PersonalListBean.LinemenuBean linemenuBean = lineTwoAdapter.getItem(position);
                UmengEventReporter.getInstance().reportMineTabPage(linemenuBean.name);
                if (!StringUtils.isEmpty(linemenuBean.hint) && linemenuBean.hint.contains("red")) {
                    personalHintTime.type = linemenuBean.id;
                    personalHintTime.time = StringUtils.parseLong(linemenuBean.hint.substring(linemenuBean.hint.indexOf(",") + 1, linemenuBean.hint.length()));
                    personalHintTime.isClick = true;
                    personalHintTime.update();
                    lineTwoAdapter.clearHint(position);
                }
                String regionUrl = lineTwoList.get(position).url;
                String regionName = lineTwoList.get(position).name;
                String right_name = lineTwoList.get(position).right_name;
                String right_url = lineTwoList.get(position).right_url;
                if ("in://lockaccount".equals(regionUrl)) {
                    LockSelfAccountDialog lockdialog = new LockSelfAccountDialog();
                    lockdialog.showDialog(getChildFragmentManager());
                } else {
                    MediaNavigator.navigate(getContext(), UrlHelper.parse(regionUrl), regionUrl, regionName, right_name, right_url);
                }
                EventBus.getDefault().post(new RefreshUnReadEvent.RefreshEvent(true, HomeActivity.UNREAD_TAB));
            }
        };

        lineMenuAdapter.setOnItemClickListener(lineMenuListener);
        lineTwoAdapter.setOnItemClickListener(lineTwoListener);
        adbanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int pos) {
                // pos indexes carouselList, which updateUi sets to the same list it gives to
                // setPages.
                String carouseUrl = carouselList.get(pos).carouselUrl;
                IntentLauncher.openUrl(carouseUrl, getContext());
            }
        });
    }

    //打印系统及本应用的内存情况
    public static void logMemoryInfo() {
        // Logs in MiB. totalMem / 0x100000 divides by 1,048,576 with integer truncation, so
        // 4,294,967,296 bytes prints 4096M. The dalvik line uses double division and keeps the
        // fraction.
        ActivityManager activityManager = (ActivityManager) MiChatApplication.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        Log.e("Memory", "系统总内存:" + memoryInfo.totalMem / 0x100000L + "M");
        Log.e("Memory", "应用占用dalvik内存:" + (Runtime.getRuntime().totalMemory() * 1.0 / (1024 * 1024)) + "M");
        Log.e("Memory", "系统剩余内存:" + (memoryInfo.availMem / (1024 * 1024)) + "M");
        Log.e("Memory", "系统是否处于低内存运行：" + memoryInfo.lowMemory);
        Log.e("Memory", "系统剩余内存低于" + (memoryInfo.threshold / (1024 * 1024)) + "M时为低内存运行");
    }

    //检测当前鉴定平台每个应用程序的最大内存。通过下面的代码，就可以知道在手机上，程序可以占用多少内存
    public static void logMemoryClass() {
        // maxMemory is this process's heap ceiling in bytes, shown in MiB. Memory class and large
        // memory class are the per-app heap limits, in MB, that ActivityManager reports for normal
        // apps and for apps that ask for a large heap.
        Log.e("MaxMemory:", Long.toString(Runtime.getRuntime().maxMemory() / (1024 * 1024)));
        ActivityManager activityManager = (ActivityManager) MiChatApplication.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        Log.e("MemoryClass:", Long.toString(activityManager.getMemoryClass()));
        Log.e("LargeMemoryClass:", Long.toString(activityManager.getLargeMemoryClass()));
    }

    @Override
    public void loadData() {
        // Loading the tab is the same as a full refresh: cached data first, then the network.
        initData();
    }

    @Override
    public void initData() {

        // An empty default means a missing cache entry skips the cached render.
        String cacheResult = new KvStore(PrefKeys.primaryStoreName).getStringWithDefault(CacheKeys.Keys.personalList, "");

        if (!StringUtils.isEmpty(cacheResult)) {
            // parseJsonData may return null, and then the screen stays as it was until the network
            // answers.
            personalListBean = PersonalListBean.parseJsonData(cacheResult);
            if (null != personalListBean) {
                updateUi(personalListBean);
            }
        }

        // The network result overwrites whatever the cache render showed. On failure nothing
        // changes, so cached data, if any, stays on screen.
        personalPresenter.getPersonalList(new ApiCallback<PersonalListBean>() {
            @Override
            public void onSuccess(PersonalListBean response) {
                AppLog.print("personalFragment", response);
                // Assigned before the null check, so a null response also clears personalListBean
                // while the UI keeps its last state.
                personalListBean = response;
                if (null != response) {
                    updateUi(response);
                }
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
    }

    public void updateUi(PersonalListBean personalListBean) {
        // Returns with nothing changed when there is no data or viewReady is false, for example
        // when a callback arrives after the view is gone.
        if(personalListBean == null || !viewReady){
            return;
        }
        // A null list hides its whole section. An empty but non-null list keeps the section
        // visible with no rows.
        if (null != personalListBean.linemenu) {
            rlLinemenu.setVisibility(View.VISIBLE);
            // The field is replaced as well as the adapter data, because the click listener reads
            // the field by position.
            lineMenuList = personalListBean.linemenu;
            lineMenuAdapter.setData(lineMenuList);
        } else {
            rlLinemenu.setVisibility(View.GONE);
        }

        if (null != personalListBean.linetwo) {
            rlLinemenu2.setVisibility(View.VISIBLE);
            lineTwoList = personalListBean.linetwo;
            lineTwoAdapter.setData(lineTwoList);
        } else {
            rlLinemenu2.setVisibility(View.GONE);
        }

        // The banner shows only when there is at least one page and a positive height. The height
        // is in dp, converted with DensityUtil.dp2px, and set through FrameLayout params, which
        // assumes a FrameLayout parent.
        if (personalListBean.carouselInfo != null && personalListBean.carouselInfo.carouselContentList != null && personalListBean.carouselInfo.carouselContentList.size() > 0) {
            carouselList = personalListBean.carouselInfo.carouselContentList;
            if (personalListBean.carouselInfo.height > 0) {
                FrameLayout.LayoutParams linearParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(MiChatApplication.getInstance(), personalListBean.carouselInfo.height));
                adbanner.setLayoutParams(linearParams);
                adbanner.setVisibility(View.VISIBLE);
                adbanner.setPages(carouselList, new ViewHolderCreator() {
                    @Override
                    public BannerViewHolder createViewHolder() {
                        return new CarouselHolder();
                    }
                });
                // A single page does not auto-rotate. With two or more pages, the banner advances
                // every 3000 ms.
                if (carouselList.size() > 1) {
                    if (null != adbanner) {
                        adbanner.setDelayedTime(3000);
                        adbanner.start();
                    }
                }
            } else {
                adbanner.setVisibility(View.GONE);
            }

        } else {
            adbanner.setVisibility(View.GONE);
        }

        // Once unbind has cleared the fields, the header views are null, so the method stops here
        // before any header update.
        if (null == tvUsernum) {
            return;
        }

        if (null != personalListBean && !StringUtils.isEmpty(personalListBean.usernum)) {
            tvUsernum.setText("ID:" + personalListBean.usernum);
        }

        if (!StringUtils.isEmpty(personalListBean.friendNum)) {
            tvFriendcount.setText(personalListBean.friendNum);
        }

        if (!StringUtils.isEmpty(personalListBean.concernNum)) {
            tvFollowcount.setText(personalListBean.concernNum);
        }

        if (!StringUtils.isEmpty(personalListBean.fansNum)) {
            tvFollowercount.setText(personalListBean.fansNum);
        }

        // With no nickname, the user number is shown in its place without the "ID:" prefix.
        if (!StringUtils.isEmpty(personalListBean.nickname)) {
            tvNickname.setText(personalListBean.nickname);
        } else {
            tvNickname.setText(personalListBean.usernum);
        }

        StringUtils.setVerifyLabel(getContext(), personalListBean.verify_name, personalListBean.verify_color, rbLadyverify);

        if (!StringUtils.isEmpty(personalListBean.helps_url)) {
            // Saved under "helps_url" in the system-setting store. An empty value leaves the
            // stored one as it was.
            new KvStore(KvStore.systemSettingName).putString("helps_url", personalListBean.helps_url);
        }

        // A non-empty avatar URL is saved to UserSession and loaded at high priority, with memory
        // and full disk caching, no fade, and the default head on error. An empty URL shows the
        // default head and saves "" to the session.
        if (!StringUtils.isEmpty(personalListBean.headpho)) {
            headphoUrl = personalListBean.headpho;
            UserSession.getInstance().saveSelfHeadpho(headphoUrl);
            Glide.with(getContext())
                    .load(personalListBean.headpho)
                    .priority(Priority.HIGH)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .error(R.drawable.head_default)
                    .into(civUserhead);
        } else {
            civUserhead.setImageResource(R.drawable.head_default);
            UserSession.getInstance().saveSelfHeadpho("");
        }

        // Each of the four colors shows its badge only for exactly "Y", and otherwise hides it.
        // llCarmen is only ever made visible here, never hidden, and a null vipInfo leaves every
        // badge as it was.
        if (null != personalListBean.vipInfo) {
            if (!StringUtils.isEmpty(personalListBean.vipInfo.yellow) && personalListBean.vipInfo.yellow.equals("Y")) {
                ivGoldcarmen.setVisibility(View.VISIBLE);
                llCarmen.setVisibility(View.VISIBLE);
            } else {
                ivGoldcarmen.setVisibility(View.GONE);
            }

            if (!StringUtils.isEmpty(personalListBean.vipInfo.blue) && personalListBean.vipInfo.blue.equals("Y")) {
                ivBluecarmen.setVisibility(View.VISIBLE);
                llCarmen.setVisibility(View.VISIBLE);
            } else {
                ivBluecarmen.setVisibility(View.GONE);
            }

            if (!StringUtils.isEmpty(personalListBean.vipInfo.purple) && personalListBean.vipInfo.purple.equals("Y")) {
                ivPurplecarmen.setVisibility(View.VISIBLE);
                llCarmen.setVisibility(View.VISIBLE);
            } else {
                ivPurplecarmen.setVisibility(View.GONE);
            }

            if (!StringUtils.isEmpty(personalListBean.vipInfo.red) && personalListBean.vipInfo.red.equals("Y")) {
                ivRedCarmen.setVisibility(View.VISIBLE);
                llCarmen.setVisibility(View.VISIBLE);
            } else {
                ivRedCarmen.setVisibility(View.GONE);
            }
        }
    }



    /*********************************************************************************
     *          其他生命周期
     *********************************************************************************/
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy. Registering an object that is already
        // registered makes EventBus throw, so registration belongs to this once-per-instance
        // callback.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass creates the view. It is bound to the @BindView fields here, before
        // onViewCreated or initView can use them.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        unbinder = ButterKnife.bind(this, view);

        AppLog.error("onCreateView" + getClass().getName() + "====" + toString());

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound view fields back to null, which is what updateUi's tvUsernum
        // check relies on.
        unbinder.unbind();
        viewCreated = false;

        AppLog.error("onDestroyView" + getClass().getName() + "====" + toString());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the Umeng page timing started in onResume. Both calls use the class's simple name
        // as the page key.
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onEventBus(LiveToMainTabEvent liveToMainTabEvent) {
        AppLog.debug("onEventBus liveToMainTabEvent  positon  = " + liveToMainTabEvent.getPosition());

        // Stops if the host activity is finishing or destroyed. The check runs only on
        // JELLY_BEAN_MR2 and later.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
            if (getActivity().isFinishing() || getActivity().isDestroyed()) {
                return;
            }
        }

        if (null == liveToMainTabEvent) {
            return;
        }

        // Only the "me" position reloads data. Other tab switches are ignored.
        if (liveToMainTabEvent.getPosition().equals("me")) {
            initData();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(OrderPayInfoEvent orderPayInfoEvent) {

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // No refresh for a fragment detached from its activity. Otherwise any non-null payment
            // event triggers initData.
            if (isDetached()) {
                return;
            }
        }

        if (null == orderPayInfoEvent) {
            return;
        }
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onEventBus(FaceAuthOkEvent faceAuthOkEvent) {

        // Only the image view changes: headphoUrl and the session avatar are left alone. Any
        // exception, such as one from loading with no context, is caught and printed.
        try {
            Glide.with(getContext())
                    .load(faceAuthOkEvent.temp_midleheadpho)
                    .priority(Priority.HIGH)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .error(R.drawable.head_default)
                    .into(civUserhead);

            Log.i("PersonalFragment", "faceAuthOkEvent.temp_midleheadpho = " + faceAuthOkEvent.temp_midleheadpho);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.civ_userhead, R.id.iv_editinfo, R.id.iv_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_setting:
                MediaNavigator.openSetting(getContext());
                break;

            // Tapping the avatar and tapping the edit icon both open the current user's own
            // profile, found by the session user id.
            case R.id.civ_userhead:
                UserProfileNavigator.openProfile(getContext(), UserSession.getInstance().getUserid());
                break;
            case R.id.iv_editinfo:
                UserProfileNavigator.openProfile(getContext(), UserSession.getInstance().getUserid());
                break;
        }
    }

    /**
     * One holder per banner page. createView makes the ImageView that onBind later fills.
     */
    public class CarouselHolder implements BannerViewHolder<PersonalListBean.CarouselContent> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            return imageView;
        }

        @Override
        public void onBind(Context context, int position, PersonalListBean.CarouselContent data) {
            // An empty image URL leaves the view untouched. Otherwise the image is stretched with
            // FIT_XY to fill the banner page.
            if (!StringUtils.isEmpty(data.carouselImg)) {
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                ImageLoadUtil.loadImage(context, data.carouselImg, imageView);
            }
        }
    }
}
