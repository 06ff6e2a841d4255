/*
 * Builds the home tab from the SysParamBean that newInstance puts in the arguments. initView sizes
 * the status-bar spacer and decides whether the overlay-permission notice shows. loadData turns
 * the nearlist entries into child pages, wires the search bar and decides whether the top ad
 * banner runs; it calls showBanner only when noticeHidden is already true. Clicks on the search
 * and notice views all go through onClick, and an ID search calls UserApi and opens the found
 * user's profile. EventBus events collapse an open search bar or hide the banner while the app is
 * in the background.
 */
package com.mm.michat.home.ui.fragment;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalvalia.fragment.PlpFriendSecondFragment;
import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.common.widget.MZbanner.MZBannerView;
import com.mm.michat.home.params.OtherUserInfoReqParam;
import com.mm.michat.login.entity.UserSession;
import com.mm.michat.personal.model.PersonalListBean;
import com.mm.michat.personal.model.SysParamBean;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApiCallback;
import unnamed.AppLog;
import unnamed.AppVisibilityEvent;
import unnamed.BannerViewHolder;
import unnamed.BaseHintFragment;
import unnamed.DensityUtil;
import org.greenrobot.eventbus.EventBus;
import unnamed.HideSearchEvent;
import unnamed.FragmentListPagerAdapter;
import unnamed.ImageLoadUtil;
import unnamed.IndicatorPagerAdapter;
import unnamed.IntentLauncher;
import unnamed.KvStore;
import unnamed.OverlayPermissionChecker;
import unnamed.StringUtils;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ToastUtils;
import unnamed.UmengEventReporter;
import unnamed.UserApi;
import unnamed.UserProfileNavigator;
import unnamed.ViewHolderCreator;

/**
 * Home tab screen: a status-bar spacer, the top ad banner, the overlay-permission notice, an ID
 * search bar, and one page per nearlist entry from the SysParamBean argument. It is registered
 * with EventBus from onCreate until onDestroy.
 */
public class MainFragmentK1 extends BaseHintFragment implements View.OnClickListener {
    /**
     * Argument key under which newInstance stores the whole SysParamBean; initView reads it back
     * with the same key.
     */
    public static final String ARG_TITLE = "title";
    /**
     * Spacer whose height and top padding initView sets to the status-bar height from the
     * arguments.
     */
    @BindView(R.id.iv_statusbg)
    public ImageView ivStatusbg;    //沉浸式状态栏的图片

    @BindView(R.id.adbanner)
    public MZBannerView adbanner;
    /**
     * Overlay-permission notice; updateNoticeVisibility and several onClick cases set its
     * visibility.
     */
    @BindView(R.id.notice_layout)
    public RelativeLayout notice_layout;
    @BindView(R.id.layout_closeimg)
    public LinearLayout layout_closeimg;
    @BindView(R.id.goto_setting)
    public RoundButton gotoSetting;

    @BindView(R.id.iv_search)
    public ImageView ivSearch;
    @BindView(R.id.iv_clean)
    public ImageView ivClean;
    @BindView(R.id.ll_search)
    public LinearLayout llSearch;
    @BindView(R.id.tv_search)
    public TextView tvSearch;
    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.singletitle)
    public TextView singletitle;
    @BindView(R.id.tv_persionhint)
    public TextView tvPersionhint;
    @BindView(R.id.cool_layout)
    public CoordinatorLayout cool_layout;
    @BindView(R.id.main_magic_indicator)
    public ScrollIndicatorView mainMagicIndicator;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    /**
     * Created in onCreateView and released in onDestroyView; the bound views are only usable in
     * between.
     */
    public Unbinder unbinder;
    private String adUrl;
    private String keyword;
    private String placeholder = "DefaultValue"; // 设置默认值

    public FragmentListPagerAdapter pagerAdapter;
    public boolean hasAdShown = false;
    /**
     * loadData reads this to choose between showBanner and hiding the banner, so the notice and
     * the banner are not both shown by that method.
     */
    public boolean noticeHidden = false;// 提示条是否关闭
    /**
     * Set by loadData: true when the first nearlist entry has a nonzero adheight.
     */
    public boolean adVisible = false;// 广告是否显示
    public boolean viewCreated = false;

    private int statusBarHeight = 0;
    private int currentPage = 0;//当前页面
    /**
     * Filled in nearlist order by loadData and shared by the ViewPager adapter and the indicator
     * adapter.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    /**
     * Page keys in tab order, passed with the page index to the tab-switch report; they stay empty
     * when there is only one page.
     */
    private List<String> keys = new ArrayList<>();
    public List<SysParamBean.NearlistBean> nearList = new ArrayList<>();
    public SysParamBean sysParam = new SysParamBean();
    public UserApi userApi = new UserApi();

    public AutoHideTimer autoHideTimer = new AutoHideTimer();
    /**
     * Holds the last result stored by updateNoticeVisibility; the AppVisibilityEvent handler acts
     * only while it is true.
     */
    private boolean hasOverlayPermission = false;// 是否有悬浮窗权限
    private boolean resumed = false;
    /**
     * Banner pages. showBanner appends to it with addAll, and the banner click listener indexes it
     * by page position.
     */
    private List<PersonalListBean.CarouselContent> carouselList = new ArrayList<>();

    /**
     * statusBarHeight is in pixels, because initView uses it directly as a layout height and as
     * padding.
     */
    public static MainFragmentK1 newInstance(SysParamBean parcelable, int statusBarHeight) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_TITLE, parcelable);
        bundle.putInt("STATUS_HIGH", statusBarHeight);
        MainFragmentK1 fragment = new MainFragmentK1();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_main_k1;
    }

    @Override
    public void initView() {
        // Any exception from the notice check is swallowed, so the rest of initView still runs.
        try {
            updateNoticeVisibility();
        } catch (Exception e) {
        }
        // The arguments must hold a SysParamBean under ARG_TITLE; a missing bean fails at the next
        // line.
        sysParam = getArguments().getParcelable(ARG_TITLE);
        nearList = sysParam.nearlist;
        statusBarHeight = getArguments().getInt("STATUS_HIGH");
        // The same height is used for both the spacer height and its top padding.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, statusBarHeight);// 必须为layout的LayoutParam
        ivStatusbg.setLayoutParams(layoutParams);
        ivStatusbg.setPadding(0, statusBarHeight, 0, 0);
        // Position i is a page of carouselList, the same list that showBanner hands to setPages.
        adbanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int i) {
                IntentLauncher.openUrl(carouselList.get(i).carouselUrl, getContext());
            }
        });
    }


    /**
     * 刷新有关公告栏显示的内容。
     *
     */
    public void updateNoticeVisibility() {
        if (MiChatApplication.noticeFlag.equals("1")) {
            notice_layout.setVisibility(View.GONE);// 隐藏提示条
            noticeHidden = true;// 提示条关闭
            return;
        }
        // The assignment inside the condition stores the result for the AppVisibilityEvent
        // handler.
        if (!(hasOverlayPermission = checkOverlayPermission())) {
            // The help link in this HTML is not opened by the link itself; a tap on tvPersionhint
            // goes to the tv_persionhint case in onClick.
            tvPersionhint.setText(Html.fromHtml("悬浮窗权限没有开启，后台无法正常显示新消息!<br>不知道怎么开启，<a href=\"\" style=\"color:#006cff;font-size:12px;text-decoration:none\">去查看帮助 &gt;&gt;</a>"));
            if (OverlayPermissionChecker.getInstance().isGranted(MiChatApplication.getAppContext())) {
                notice_layout.setVisibility(View.GONE);
                noticeHidden = true;
            } else {
                notice_layout.setVisibility(View.VISIBLE);
                noticeHidden = false;
            }
        } else {
            notice_layout.setVisibility(View.GONE);
            noticeHidden = true;
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Toggles the search bar. Closing it also dismisses the soft keyboard.
            case R.id.iv_search://顶部搜索
                if (llSearch.getVisibility() == View.GONE) {
                    llSearch.setVisibility(View.VISIBLE);
                } else {
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    llSearch.setVisibility(View.GONE);
                }
                break;
            // While there is text, a tap only clears it. A tap with the field already empty closes
            // the search bar and the keyboard.
            case R.id.iv_clean:
                if (!StringUtils.isEmpty(etSearch.getText())) {
                    etSearch.setText("");
                } else {
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    llSearch.setVisibility(View.GONE);
                }
                break;
            /**
             * 悬浮窗权限没有开启的提示条
             */
            case R.id.goto_setting:
                // Opens the permission settings and marks the notice closed. The banner is not
                // re-evaluated here, because showBanner is only called from loadData.
                OverlayPermissionChecker.openSettings(getContext());
                notice_layout.setVisibility(View.GONE);// 隐藏提示条
                noticeHidden = true;// 提示条关闭
                if (adVisible) {
                }
                break;
            //悬浮窗权限没有开启的提示条的关闭按钮
            case R.id.layout_closeimg:
                // Hides the notice view only; noticeHidden keeps its value.
                notice_layout.setVisibility(View.GONE);
                break;
            case R.id.tv_persionhint:
                // helps_url comes from the system-settings KvStore and defaults to empty. With no
                // URL, nothing opens, but the notice is still closed.
                String helpPage = new KvStore(KvStore.systemSettingName).getStringWithDefault("helps_url", "");
                if (!StringUtils.isEmpty(helpPage)) {
                    IntentLauncher.openUrl(helpPage, getContext());
                }
                notice_layout.setVisibility(View.GONE);// 隐藏提示条
                noticeHidden = true;// 提示条关闭
                if (adVisible) {
                }
                break;
            case R.id.tv_search://搜索点击按钮
                // Same path as the keyboard search action in loadData: a non-empty keyword goes to
                // searchUser, and an empty one shows a toast.
                keyword = etSearch.getText().toString();
                if (!StringUtils.isEmpty(keyword)) {
                    searchUser(keyword);
                } else {
                    ToastUtils.show(getActivity(), "请输入您要查询的用户~");
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events can arrive while no view
        // exists; the HideSearchEvent handler checks viewCreated for that reason.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The BindView fields are filled only after the base class returns the root view.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // view绑定
        unbinder = ButterKnife.bind(this, rootView);
        AppLog.e("onCreateView" + getClass().getName() + "====" + toString());
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);// 取消eventBus
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView; the bound view fields must not be used again until the
        // next bind.
        unbinder.unbind();
        // viewCreated is true only between onViewCreated and onDestroyView.
        viewCreated = false;
        AppLog.e("onDestroyView" + getClass().getName() + "====" + toString());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onEventBus(HideSearchEvent event) {
        // On API 18 and above, events are ignored while the fragment is detached or hidden. On
        // lower versions the handler always continues.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && (isDetached() || isHidden())) {
            return;
        }
        //是在展开状态
        if (event != null && viewCreated) {
            // The event's contents are not read. It only collapses a search bar that is open, and
            // only while the view (and so the bound search bar) exists.
            if (llSearch.getVisibility() == View.VISIBLE) {
                llSearch.setVisibility(View.GONE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onEventBus(AppVisibilityEvent event) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && (isDetached() || isHidden())) {
            return;
        }
        try {
            // Only acts when the last permission check passed. Going to the background hides the
            // banner through pauseAd. Returning to the foreground calls resumeAd, which only
            // clears the flag. adPaused stops either call from repeating.
            if (hasOverlayPermission) {
                if (event.isInBackground()) {
                    if (!adPaused) {
                        pauseAd();// 暂停广告
                    }
                } else {
                    if (adPaused) {
                        resumeAd();// 恢复广告
                    }
                }
            }
        } catch (Exception e) {
            // Failures are printed and not rethrown, so the event bus delivery continues.
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Set before super.onViewCreated, so event handlers see the view as ready from this point.
        viewCreated = true;
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * 广告条是否被动停了
     */
    public boolean adPaused = false;

    private void pauseAd() {
        // The flag is set together with hiding the banner, so the AppVisibilityEvent handler does
        // not pause twice.
        adPaused = true;
        adbanner.setVisibility(View.GONE);
    }

    /**
     * 延时时间
     */
    public long adDelay = 800;

    private void resumeAd() {
        adPaused = false;
    }

    /**
     * hideRunnable sends MSG_HIDE to TimerHandler 3000 ms after it is posted. start and restart
     * both drop any pending post first, so each call restarts the countdown instead of adding a
     * second one. TimerHandler is built with the no-argument Handler constructor while the
     * fragment is constructed, so it uses that thread's Looper.
     */
    public class AutoHideTimer {
        /**
         * 隐藏消息
         */
        public static final int MSG_HIDE = 1;
        private TimerHandler handler;
        private Runnable hideRunnable = new Runnable() {
            @Override
            public void run() {
                handler.obtainMessage(MSG_HIDE).sendToTarget();
            }
        };

        public AutoHideTimer() {
            handler = new TimerHandler();
        }

        public void cancel() {
            if (hideRunnable != null) {
                handler.removeCallbacks(hideRunnable);
            }
        }

        public void start() {
            handler.removeCallbacks(hideRunnable);
            handler.postDelayed(hideRunnable, 3000);
        }

        public void restart() {
            handler.removeCallbacks(hideRunnable);
            handler.postDelayed(hideRunnable, 3000);
        }

        public class TimerHandler extends Handler {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case MSG_HIDE:
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * 随机生成 100~999 之间的数，大于 300 时返回 true。
     *
     * @return boolean
     */
    public boolean checkOverlayPermission() {
        int number = (int) ((Math.random() * 9 + 1) * 100);
        AppLog.e("------------------" + number);
        if (number > 300) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * A null or empty homeAdContent hides the banner. Otherwise the ads are appended to
     * carouselList and set as pages. Autoplay with a 3000 ms interval starts only with two or more
     * pages, so a single ad stays as one static page.
     */
    private void showBanner() {
        List<PersonalListBean.CarouselContent> homeAdContent = sysParam.homeAdContent;
        if (homeAdContent == null || homeAdContent.size() == 0) {
            adbanner.setVisibility(View.GONE);
        } else {
            adbanner.setVisibility(View.VISIBLE);
            carouselList.addAll(homeAdContent);
            adbanner.setPages(carouselList, new ViewHolderCreator() {
                @Override
                public BannerViewHolder createViewHolder() {
                    return new BannerHolder();
                }
            });
            if (carouselList.size() > 1) {
                if (adbanner != null) {
                    adbanner.setDelayedTime(3000);// 设置轮播间隔
                    adbanner.start();
                }

            }
        }
    }

    @Override
    public void loadData() {
        // User sex "2" gets the hint for searching by a man's ID; any other value gets the woman's
        // ID hint.
        if (UserSession.getInstance().getUserSex().equals("2")) {
            etSearch.setHint("请输入男神的ID号");
        } else {
            etSearch.setHint("请输入女神的ID号");
        }
        if (nearList != null) {
            // Two or more entries build tabs and the indicator, and fill titles and keys. Exactly
            // one entry builds a single page and leaves titles and keys empty. Key "web" selects
            // PartyFragment. Any other key selects a PlpFriendSecondFragment, the category's user
            // list.
            if (nearList.size() != 0 && nearList.size() > 1) {
                for (SysParamBean.NearlistBean nearlistBean : nearList) {
                    titles.add(nearlistBean.title);
                    keys.add(nearlistBean.key);
                    if (nearlistBean.key.equals("web")) {
                        fragments.add(PartyFragment.newInstance(nearlistBean));
                    } else {
                        fragments.add(PlpFriendSecondFragment.newInstance(nearlistBean));
                    }
                }
                // The tab indicator is shown and set up only when there are several pages.
                mainMagicIndicator.setVisibility(View.VISIBLE);
                setupIndicator();
            } else if (nearList.size() == 1) {
                if (nearList.get(0).key.equals("web")) {
                    fragments.add(PartyFragment.newInstance(nearList.get(0)));
                } else {
                    fragments.add(PlpFriendSecondFragment.newInstance(nearList.get(0)));
                }
            }
            // The first nearlist entry's adheight must parse as an int. A nonzero value means there
            // is a top ad; an empty nearlist has none.
            if (!nearList.isEmpty() && Integer.valueOf(nearList.get(0).adheight) != 0) {//顶部广告有
                adVisible = true;
                adUrl = nearList.get(0).mainadurl;
                // The banner appears only when updateNoticeVisibility has already hidden the
                // notice; otherwise it stays hidden even though adVisible is true.
                if (noticeHidden) {// 提示条已经隐藏
                    showBanner();
                } else {
                    adbanner.setVisibility(View.GONE);
                }
            } else {
                adVisible = false;
                adbanner.setVisibility(View.GONE);
            }
        }
        etSearch.clearFocus();
        ivSearch.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        ivClean.setOnClickListener(this);
        gotoSetting.setOnClickListener(this);
        layout_closeimg.setOnClickListener(this);
        tvPersionhint.setOnClickListener(this);

        // Phone input type gives a numeric-style keyboard, which suits searching by user ID
        // number.
        etSearch.setInputType(InputType.TYPE_CLASS_PHONE);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Like the tv_search button, an empty keyword only shows a prompt toast.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    keyword = etSearch.getText().toString();
                    if (!StringUtils.isEmpty(keyword)) {
                        searchUser(keyword);
                    } else {
                        ToastUtils.show(getActivity(), "请输入您要查询的用户~");
                    }
                    return true;
                }
                return false;
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {// 显示和隐藏清空按钮
                // Shows or hides the clear button's parent container, so the whole clear area
                // follows whether the field has text.
                if (TextUtils.isEmpty(etSearch.getText())) {
                    ((View) ivClean.getParent()).setVisibility(View.GONE);
                } else {
                    ((View) ivClean.getParent()).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The adapter gets the fragments list filled above; an empty nearlist leaves the pager
        // with no pages.
        pagerAdapter = new FragmentListPagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Reports the newly selected index together with keys. With a single page, keys is
                // empty.
                currentPage = position;
                UmengEventReporter.getInstance().reportMainTabSubPageSwitch(keys, currentPage);
            }
        });

        // Returns false so the ViewPager still handles the touch. Each finger lift restarts the
        // 3000 ms timer while resumed is false.
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (!resumed) {
                        autoHideTimer.restart();
                    }
                }
                return false;
            }
        });
        // Reports page 0 once at load, because onPageSelected is not called for the initial page.
        UmengEventReporter.getInstance().reportMainTabSubPageSwitch(keys, 0);
    }

    /**
     * Tabs split the width automatically. Tab text moves between the two colours and the two sizes
     * as the pager scrolls. Text is normal weight while progress is below 0.9 and bold from 0.9
     * up. For example, progress 0.5 gives normal text and 0.95 gives bold.
     */
    private void setupIndicator() {
        mainMagicIndicator.setSplitAuto(true);
        mainMagicIndicator.setOnTransitionListener(new OnTransitionTextListener() {
            @Override
            public void onTransition(View view, int position, float progress) {
                super.onTransition(view, position, progress);
                TextView textView = getTextView(view, position);

                if (0.0F <= progress && progress < 0.9) {
                    textView.setTypeface(Typeface.DEFAULT);
                } else {
                    textView.setTypeface(Typeface.DEFAULT_BOLD);
                }
            }
        }.setColor(Color.parseColor("#BD10E0"), Color.parseColor("#666666")).setSize(18, 16));

        // Underline bar in the accent colour, 1 dp high, converted to pixels with DensityUtil.
        mainMagicIndicator.setScrollBar(new ColorBar(getActivity(), Color.parseColor("#BD10E0"), DensityUtil.dp2px(getActivity(), 1.0)));
        IndicatorViewPager indicatorViewPager = new IndicatorViewPager(mainMagicIndicator, viewPager);

        // Uses the same fragments list as the ViewPager and the titles collected in loadData, so
        // tab labels line up with pages by index.
        indicatorViewPager.setAdapter(new IndicatorPagerAdapter(getActivity(), getChildFragmentManager(), fragments, titles));
    }

    /**
     * Looks the user up by the number typed in the search field and asks for each profile header
     * section by setting its flag to "Y". On success the profile opens with source "search". Error
     * code -1 shows a network-failure toast; any other code shows the server's message.
     */
    private void searchUser(String userNum) {
        OtherUserInfoReqParam otherUserInfoReqParam = new OtherUserInfoReqParam();
        otherUserInfoReqParam.usernum = userNum;
        otherUserInfoReqParam.getgiftheader = "Y";
        otherUserInfoReqParam.gethonorheader = "Y";
        otherUserInfoReqParam.getphotoheader = "Y";
        otherUserInfoReqParam.gettrendheader = "Y";
        otherUserInfoReqParam.getevalheader = "Y";

        userApi.getOtherUserInfo(otherUserInfoReqParam, new ApiCallback<OtherUserInfoReqParam>() {
            @Override
            public void onSuccess(OtherUserInfoReqParam model) {
                UserProfileNavigator.openOtherUserInfo("search", getContext(), model);
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {
                if (errorCode == -1) {
                    ToastUtils.show(getActivity(), "网络请求失败，请检查网络");
                } else {
                    ToastUtils.show(getActivity(), errorMessage);
                }
            }
        });
    }

    /**
     * Creates one ImageView per banner page. An empty carouselImg leaves that page's image
     * unloaded.
     */
    public class BannerHolder implements BannerViewHolder<PersonalListBean.CarouselContent> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            return imageView;
        }

        @Override
        public void onBind(Context context, int position, PersonalListBean.CarouselContent data) {
            if (!StringUtils.isEmpty(data.carouselImg)) {
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                ImageLoadUtil.loadImage(getContext(), data.carouselImg, imageView);
            }
        }
    }
}
