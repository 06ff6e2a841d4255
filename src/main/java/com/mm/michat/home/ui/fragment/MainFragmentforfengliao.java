/*
 * Hosts the home tab's sub-pages, a user-ID search bar and an optional overlay-permission notice.
 * newInstance packs a SysParamBean, a status-bar height and a current-item string into the
 * arguments. initView unpacks them, and loadData turns the bean's nearlist into one child fragment
 * per entry, shown in a ViewPager that gets a tab indicator when there are two or more entries.
 * Searching by ID, from the search button or the keyboard's search action, goes through searchUser
 * to the user API and opens the returned profile. EventBus events update the stored current item
 * and collapse the search bar, and viewCreated tracks whether the ButterKnife-bound views exist.
 */
package com.mm.michat.home.ui.fragment;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalvalia.fragment.PlpFriendSecondFragment;
import com.mm.framework.magicindicator.MagicIndicator;
import com.mm.framework.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.mm.framework.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.home.params.OtherUserInfoReqParam;
import com.mm.michat.login.entity.UserSession;
import com.mm.michat.personal.model.PersonalListBean;
import com.mm.michat.personal.model.SysParamBean;
import com.mm.michat.widget.ScaleTransitionPagerBoldTitleView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApiCallback;
import org.greenrobot.eventbus.EventBus;
import unnamed.AppLog;
import unnamed.BannerViewHolder;
import unnamed.BaseHintFragment;
import unnamed.CommonNavigatorAdapter;
import org.greenrobot.eventbus.Subscribe;
import unnamed.OverlayPermissionChecker;
import unnamed.FragmentListPagerAdapter;
import unnamed.HomeItemEvent;
import unnamed.ImageLoadUtil;
import unnamed.IntentLauncher;
import unnamed.KvStore;
import unnamed.PagerIndicator;
import unnamed.PagerTitleView;
import unnamed.SearchClearEvent;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.DensityUtil;
import unnamed.UmengEventReporter;
import unnamed.UserApi;
import unnamed.UserProfileNavigator;
import unnamed.ViewPagerHelper;

public class MainFragmentforfengliao extends BaseHintFragment implements View.OnClickListener {
    @BindView(R.id.ll_search)
    public LinearLayout llSearch;
    @BindView(R.id.goto_setting)
    public RoundButton gotoSetting;
    @BindView(R.id.layout_closeimg)
    public LinearLayout layout_closeimg;
    @BindView(R.id.tv_persionhint)
    public TextView tvPersionhint;
    @BindView(R.id.notice_layout)
    public RelativeLayout notice_layout;
    @BindView(R.id.main_magic_indicator)
    public MagicIndicator mainMagicIndicator;
    @BindView(R.id.iv_statusbg)
    public ImageView ivStatusbg;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.et_search)
    public EditText etSearch;
    @BindView(R.id.iv_clean)
    public ImageView ivClean;
    @BindView(R.id.iv_search)
    public ImageView ivSearch;
    @BindView(R.id.tv_search)
    public TextView tvSearch;// 搜索
    @BindView(R.id.singletitle)
    public TextView singletitle;
    /**
     * Created in loadData over the fragments list once that list has been filled from nearList.
     */
    public FragmentListPagerAdapter pagerAdapter;
    /**
     * Argument key under which newInstance stores the SysParamBean and initView reads it back.
     */
    public static final String TITLE_KEY = "title";
    private String defaultValue = "DefaultValue";
    private boolean showNotice = false;
    public boolean haveAdWeb = false;
    /**
     * Starts from the newInstance argument and is replaced by each HomeItemEvent; in this class it
     * is only logged.
     */
    private String homeCurrentItem = "";
    /**
     * True from onViewCreated until onDestroyView, the span in which the bound view fields are
     * usable.
     */
    public boolean viewCreated = false;
    /**
     * Used directly as a layout height and padding, so it is in pixels.
     */
    private int statusBarHeight = 0;
    /**
     * Index of the selected pager page, kept up to date by the page-change listener set in
     * loadData.
     */
    private int currentPageIndex = 0;
    /**
     * With two or more entries, fragments, titles and keys line up by index; with a single entry
     * only fragments gets an item.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private List<String> keys = new ArrayList<>();
    /**
     * Replaced in initView by sysParam.nearlist, which may be null.
     */
    public List<SysParamBean.NearlistBean> nearList = new ArrayList<>();
    public SysParamBean sysParam = new SysParamBean();
    public UserApi userInfoModel = new UserApi();
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    public Unbinder unbinder;
    /**
     * Holds the last text read from etSearch by the search button or the keyboard search action.
     */
    private String searchText;

    /**
     * Looks up a user by the typed ID and asks for every optional profile section ("Y" on each
     * header flag). The result arrives asynchronously through the callback.
     */
    private void searchUser(String searchText) {
        OtherUserInfoReqParam otherUserInfoReqParam = new OtherUserInfoReqParam();
        otherUserInfoReqParam.usernum = searchText;
        otherUserInfoReqParam.getgiftheader = "Y";
        otherUserInfoReqParam.gethonorheader = "Y";
        otherUserInfoReqParam.getphotoheader = "Y";
        otherUserInfoReqParam.gettrendheader = "Y";
        otherUserInfoReqParam.getevalheader = "Y";

        userInfoModel.getOtherUserInfo(otherUserInfoReqParam, new ApiCallback<OtherUserInfoReqParam>() {
            @Override
            public void onSuccess(OtherUserInfoReqParam response) {
                // Opens the profile screen with the response, tagged "search" as the source.
                UserProfileNavigator.openOtherUserInfo("search", getContext(), response);
            }

            @Override
            public void onFail(int errno, String errmsg) {
                // The -1 errno gets a fixed network-failure toast; any other error shows the
                // server's message as is.
                if (errno == -1) {// 网络请求失败
                    ToastUtils.show(getActivity(), "网络请求失败，请检查网络");
                } else {
                    ToastUtils.show(getActivity(), errmsg);
                }
            }
        });

    }

    /**
     * Builds the tab strip from titles and binds it to viewPager, so tapping a tab and swiping
     * pages stay in sync. loadData calls it only after titles has been filled.
     */
    private void initMagicIndicator() {

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setScrollPivotX(0.8f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // A null list reads as zero tabs.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public PagerIndicator getIndicator(Context context) {

                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // In MODE_EXACTLY the underline keeps the fixed 12dp width set below instead of
                // following each title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(DensityUtil.dp2px(context, 4D));
                indicator.setLineWidth(DensityUtil.dp2px(context, 12D));
                indicator.setRoundRadius(DensityUtil.dp2px(context, 2D));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#000000"));
                return indicator;
            }

            @Override
            public PagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerBoldTitleView colorTransitionPagerTitleView = new ScaleTransitionPagerBoldTitleView(context);
                // index is always below titles.size(), because getCount bounds it.
                colorTransitionPagerTitleView.setText(titles.get(index));
                colorTransitionPagerTitleView.setTextSize(24);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.TextColorPrimary3));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.black));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });

                return colorTransitionPagerTitleView;
            }

        });
        mainMagicIndicator.setNavigator(commonNavigator);
        // Lets page scrolling drive the indicator's position and selection.
        ViewPagerHelper.bind(mainMagicIndicator, viewPager);

    }

    /**
     * Factory that stores all three values as arguments; initView reads them back, so the fragment
     * must be created here.
     */
    public static MainFragmentforfengliao newInstance(SysParamBean content, int status_bar_height, String mHomeCurrentItem) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(TITLE_KEY, content);
        bundle.putInt("STATUS_HIGH", status_bar_height);
        bundle.putString("mHomeCurrentItem", mHomeCurrentItem);
        MainFragmentforfengliao fragment = new MainFragmentforfengliao();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Decides whether to show the overlay-permission notice. Any exception, for example from
     * unbound views, is logged and leaves visibility unchanged.
     */
    public void refreshNoticeVisibility () {
        try {
            // In app modes 1 and 2 the notice is always hidden.
            if (MiChatApplication.appMode == 1 || MiChatApplication.appMode == 2) {
                notice_layout.setVisibility(View.GONE);
            } else {
                // A true roll hides the notice without checking the permission; a false roll sets
                // the hint text and checks the permission.
                showNotice = shouldShowNotice();
                if (showNotice) {
                    notice_layout.setVisibility(View.GONE);
                } else {
                    String hintstr = "悬浮窗权限没有开启，后台无法正常显示新消息!<br>不知道怎么开启，<a href=\"\" style=\"color:#006cff;font-size:12px;text-decoration:none\">去查看帮助 &gt;&gt;</a>";
                    tvPersionhint.setText(Html.fromHtml(hintstr));
                    // The notice shows only when the overlay permission is not granted.
                    if (OverlayPermissionChecker.getInstance().isGranted(MiChatApplication.getAppContext())) {
                        notice_layout.setVisibility(View.GONE);
                    } else {
                        notice_layout.setVisibility(View.VISIBLE);
                    }
                }
            }
        }catch (Exception e){
            AppLog.error(e.getMessage());
        }
    }


    /**
     * Math.random() is in [0,1), so randomNumber is in [1,10) and value, after truncation, in
     * 100..999. For example 0.5 gives 5.5 and 550, so the result is true. Results above 400 need a
     * random value above about one third, which is about two chances in three.
     */
    public boolean shouldShowNotice() {
        double randomNumber = Math.random() * 9 + 1;// 1~10
        int value = (int) (randomNumber * 100);
        AppLog.error("------------------" + value);
        return value > 400;
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_mainforfengliao;
    }

    @Override
    public void initView() {
            // Runs before the arguments are read, so it does not depend on them.
            refreshNoticeVisibility();

        Bundle bundle = getArguments();
        // getArguments() must be non-null and hold a SysParamBean, or the nearlist read below
        // fails.
        sysParam = bundle.getParcelable(TITLE_KEY);
        statusBarHeight = getArguments().getInt("STATUS_HIGH");
        homeCurrentItem = getArguments().getString("mHomeCurrentItem");
        nearList = sysParam.nearlist;

        // Gives the status-bar spacer a height equal to the status bar, plus the same amount of
        // top padding.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        ivStatusbg.setLayoutParams(linearParams); //使设置好的布局参数应用到控件上
        ivStatusbg.setPadding(0, statusBarHeight, 0, 0);
    }

    @Override
    public void onClick(View view) {
        // One handler for every view that loadData registers.
        switch (view.getId()) {
            case R.id.layout_closeimg:
                notice_layout.setVisibility(View.GONE);
                break;
            case R.id.tv_persionhint:
            // Opens the help page when helps_url is set. The notice is hidden either way.
                String helps_url = new KvStore(KvStore.systemSettingName).getStringWithDefault("helps_url", "");
                if (!StringUtils.isEmpty(helps_url)) {// 跳页面
                    IntentLauncher.openUrl(helps_url, getContext());
                }
                notice_layout.setVisibility(View.GONE);
                break;
            case R.id.goto_setting:
                OverlayPermissionChecker.openSettings(getContext());
                notice_layout.setVisibility(View.GONE);
                break;
            case R.id.iv_clean:
                // An empty field makes the clear button close the search bar and hide the
                // keyboard. Otherwise it only empties the text.
                if (StringUtils.isEmpty(etSearch.getText())) {
                    //先把软键盘收起来
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    llSearch.setVisibility(View.GONE);
                } else {
                    // Emptying the text fires the TextWatcher, which then hides the clear button's
                    // container.
                    etSearch.setText("");
                }
                break;
            case R.id.iv_search:
                // Login mode "3" is sent to the login guide instead of the search page.
                if (UserSession.getInstance().getUserLoginMode().equals("3")) {
                    UserProfileNavigator.openLoginGuide(getContext(), UserSession.getInstance().getUserSex(), "");
                } else {
                    UserProfileNavigator.openSearch(getContext(), null);
                }
                break;
            case R.id.tv_search:
                // Same check as the keyboard search action: empty input shows a toast, otherwise
                // the search runs.
                searchText = etSearch.getText().toString();
                if (!StringUtils.isEmpty(searchText)) {
                    searchUser(searchText);
                } else {
                    ToastUtils.show(getActivity(), "请输入您要查询的用户~");
                }
                break;
            default:
                break;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(HomeItemEvent event) {
        // From API 18 on, events are ignored while the fragment is detached or hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && (isDetached() || isHidden())) {
            return;
        }

        if (event != null) {
            // A null event leaves the stored item unchanged.
            homeCurrentItem = event.getCurrentItem();
            AppLog.debug("ADTEST", "onEventBus--mHomeCurrentItem= " + homeCurrentItem);
            AppLog.debug("ADTEST", "onEventBus--haveAdWeb= " + haveAdWeb);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregister in onDestroy, so events can arrive between
        // view teardown and re-creation.
        EventBus.getDefault().register(this);
        AppLog.debug("ADTEST", "MainFragmentforfengliao-------onCreate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields; the unbinder is kept so onDestroyView can release them.
        unbinder = ButterKnife.bind(this, view);
        AppLog.error("onCreateView" + this.getClass().getName() + "====" + this.toString());
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the view fields must not be used; viewCreated is cleared to match.
        unbinder.unbind();
        viewCreated = false;
        AppLog.error("onDestroyView" + this.getClass().getName() + "====" + this.toString());
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(SearchClearEvent event) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && (isDetached() || isHidden())) {
            return;
        }

        // Without a view (after onDestroyView, before the next onViewCreated) the bound fields are
        // null, so there is nothing to hide.
        if (event == null || !viewCreated) {
            return;
        }

        // Only a visible search bar is collapsed; otherwise the event changes nothing.
        if (llSearch.getVisibility() == View.VISIBLE) {
            llSearch.setVisibility(View.GONE);
            return;
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onPause() {
        super.onPause();
        AppLog.debug("ADTEST", "onPause--mHomeCurrentItem= " + homeCurrentItem);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLog.debug("ADTEST", "onResume--mHomeCurrentItem= " + homeCurrentItem);
        AppLog.debug("ADTEST", "onResume--haveAdWeb= " + haveAdWeb);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Set before super so any callback reached from super.onViewCreated already sees the views
        // as available.
        viewCreated = true;
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void loadData() {
        // Sex "2" gets one hint, any other value the other.
        if (UserSession.getInstance().getUserSex().equals("2")) {
            etSearch.setHint("请输入男神的ID号");
        } else {
            etSearch.setHint("请输入女神的ID号");
        }
        if (nearList != null) {
            // This test is true only for two or more entries; each entry adds a title, a key and a
            // fragment, in order.
            if (nearList.size() != 0 && nearList.size() > 1) {
                for (SysParamBean.NearlistBean nearlistBean : nearList) {
                    // Entries are appended to the field lists, which are not cleared first.
                    titles.add(nearlistBean.title);
                    keys.add(nearlistBean.key);
                    // Entries keyed "web" get a PartyFragment; every other key gets a
                    // PlpFriendSecondFragment.
                    if (nearlistBean.key.equals("web")) {
                        fragments.add(PartyFragment.newInstance(nearlistBean));
                    }  else {
                        fragments.add(PlpFriendSecondFragment.newInstance(nearlistBean));
                    }
                }
                mainMagicIndicator.setVisibility(View.VISIBLE);
                initMagicIndicator();
            } else if (nearList.size() == 1) {
                mainMagicIndicator.setVisibility(View.GONE);
                if (nearList.get(0).key.equals("web")) {
                    fragments.add(PartyFragment.newInstance(nearList.get(0)));
                } else {
                    fragments.add(PlpFriendSecondFragment.newInstance(nearList.get(0)));
                }
            }
        }
        etSearch.clearFocus();
        ivSearch.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        gotoSetting.setOnClickListener(this);
        tvPersionhint.setOnClickListener(this);
        layout_closeimg.setOnClickListener(this);
        ivClean.setOnClickListener(this);
        // A phone keypad for entering numeric IDs.
        etSearch.setInputType(InputType.TYPE_CLASS_PHONE);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the search action. Like the tv_search button, an empty
                // field only shows a prompt toast.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

                    // Hides the keyboard only when the input method is active.
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    searchText = etSearch.getText().toString();
                    if (!StringUtils.isEmpty(searchText)) {
                        searchUser(searchText);
                    } else {
                        ToastUtils.show(getActivity(), "请输入您要查询的用户~");
                    }
                    return true;
                }
                return false;
            }
        });
        // Only onTextChanged acts: the clear button's parent container shows while there is text
        // and hides when the field is empty.
        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //只显示删除按钮
                if (TextUtils.isEmpty(etSearch.getText())) {
                    ((View) ivClean.getParent()).setVisibility(View.GONE);
                } else {
                    ((View) ivClean.getParent()).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The adapter is built over the list filled above, so all pages exist before the pager
        // shows them.
        pagerAdapter = new FragmentListPagerAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Stores the new index and reports the switch along with the keys list, which is
                // empty in the single-entry case.
                MainFragmentforfengliao.this.currentPageIndex = position;

                UmengEventReporter.getInstance().reportMainTabSubPageSwitch(keys, currentPageIndex);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

        });

        // Reports the first page as shown, since onPageSelected does not fire for the initial
        // page.
        UmengEventReporter.getInstance().reportMainTabSubPageSwitch(keys, 0);
    }

    /**
     * createView makes a single ImageView that onBind then reuses for each position.
     */
    public class CarouselBannerHolder implements BannerViewHolder<PersonalListBean.CarouselContent> {
        /**
         * Set by createView and reused by onBind, so createView must run first.
         */
        private ImageView carouselImage;

        @Override
        public View createView(Context context) {
            carouselImage = new ImageView(context);
            return carouselImage;
        }

        @Override
        public void onBind(Context context, int position, PersonalListBean.CarouselContent homeCarouselBean) {

            // An empty image URL skips loading, leaving the view as it was.
            if (!StringUtils.isEmpty(homeCarouselBean.carouselImg)) {
                carouselImage.setScaleType(ImageView.ScaleType.FIT_XY);
                ImageLoadUtil.loadImage(getContext(), homeCarouselBean.carouselImg, carouselImage);
            }
        }
    }
}
