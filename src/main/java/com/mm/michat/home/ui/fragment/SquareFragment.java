/*
 * Shows the square screen: a horizontal label strip built from carousel entries, tabs whose titles
 * and TrendsListFragment pages come from the "trends" hall menu, and an optional web ad strip on
 * top. newInstance stores the SysParamBean and status bar height as arguments, initView reads them
 * and builds the label list, and loadData fills labels, tabs and the ad from that bean.
 * ButterKnife binds views in onCreateView and releases them in onDestroyView, and isInitFinish
 * marks the span between, which the WebView callbacks check before hiding views. showAdIfHidden
 * and hideAdIfShown slide the ad strip in and out, but not while an animation runs.
 */
package com.mm.michat.home.ui.fragment;

import androidx.annotation.Nullable;
import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mm.michat.R;
import com.mm.michat.home.entity.ChatTopLabelBean;
import com.mm.michat.login.entity.UserSession;
import com.mm.michat.personal.model.PersonalListBean;
import com.mm.michat.personal.model.SysParamBean;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppLog;
import unnamed.BaseHintFragment;
import unnamed.DensityUtil;
import unnamed.FragmentListPagerAdapter;
import unnamed.HttpApi;
import unnamed.IndicatorPagerAdapter;
import unnamed.IntentLauncher;
import unnamed.LabelAdapter;
import unnamed.MediaNavigator;
import unnamed.ToastUtils;

/**
 * 广场页面
 */
public class SquareFragment extends BaseHintFragment {
    @BindView(R.id.recycler_view_label)
    public RecyclerView recycler_view_label;
    public Unbinder unbinder;

    /**
     * The same list instance is handed to LabelAdapter, so loadData refreshes the strip by
     * clearing and refilling it in place and then calling notifyDataSetChanged.
     */
    private List<ChatTopLabelBean> labelList = new ArrayList<>();
    private LabelAdapter labelAdapter;
    private LinearLayoutManager layoutManager;
    private String default_title = "DefaultValue";
    private int currentPage = 0;

    @BindView(R.id.iv_statusbg)
    public ImageView ivStatusbg;
    @BindView(R.id.iv_addtrends)
    public ImageView ivAddtrends;

    @BindView(R.id.singletitle)
    public TextView singletitle;

    public static final String TITLE_KEY = "title";

    private int statusBarHeight = 0;

    @BindView(R.id.hall_magic_indicator)
    public ScrollIndicatorView hallMagicIndicator;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.wv_ad)
    public WebView wvAd;
    @BindView(R.id.rl_ad)
    public RelativeLayout rlAd;
    @BindView(R.id.tv_closeadweb)
    public TextView tvCloseadweb;

    /**
     * Shared with IndicatorPagerAdapter together with tabFragments; both are cleared and refilled
     * in step, so index i of one always matches index i of the other.
     */
    private List<String> tabTitles = new ArrayList<>();
    private List<String> tabTitlesCache = new ArrayList<>();

    public List<Fragment> tabFragments = new ArrayList<>();
    private String adUrl;
    public List<SysParamBean.MenuBean> menuList = new ArrayList<>();

    public SysParamBean sysParam = new SysParamBean();
    /**
     * Reset at the start of every loadAdPage and set only by main-frame errors; onPageFinished
     * reads it to decide whether to hide the ad strip.
     */
    private boolean isAdLoadError;//是否广告加载失败
    private int currentSecond = 0;
    private Animation showAnim, hideAnim;
    /**
     * True only between onViewCreated and onDestroyView, so WebView callbacks that arrive after
     * the views are unbound skip touching them.
     */
    public boolean isInitFinish = false;
    public boolean isClosedAd = false;
    /**
     * While true, showAdIfHidden and hideAdIfShown do nothing, so a second slide cannot start on
     * top of the running one.
     */
    private boolean isAdAnim = false; //广告动画进行中
    /**
     * Set when a slide animation starts rather than when it ends, so it already reflects where the
     * strip is heading.
     */
    private boolean isShowAd = false; //广告是否显示

    /**
     * Copies title, image and link of one carousel entry into a label; an empty link later makes a
     * tap show a toast instead of opening a page.
     */
    private void addLabel(PersonalListBean.CarouselContent carouselbean) {
        ChatTopLabelBean label = new ChatTopLabelBean();
        label.setLabel_name(carouselbean.title);
        label.setLabel_path(carouselbean.carouselImg);
        label.setJump_url(carouselbean.carouselUrl);
        labelList.add(label);
    }

    /**
     * Offsets are fractions of the parent's height; x = -1 starts one full parent height above, so
     * (-1, 0) slides in from the top and (0, -1) slides out upward, each over 500 ms.
     */
    private Animation getShowAnim(float x, float y) {
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, x, Animation.RELATIVE_TO_PARENT, y);
        animation.setDuration(500);
        return animation;
    }

    private void initIndicator() {
        hallMagicIndicator.setSplitAuto(true);
        hallMagicIndicator.setOnTransitionListener(new OnTransitionTextListener() {
            @Override
            public void onTransition(View view, int index, float selectPercent) {
                super.onTransition(view, index, selectPercent);
                TextView textView = getTextView(view, index);
                // Tabs only turn bold once they are at least 90% selected; during a swipe at 0.5
                // both neighbouring tabs stay normal, at 0.95 the incoming one is bold.
                if (0 <= selectPercent && selectPercent <0.9) {
                    textView.setTypeface(Typeface.DEFAULT);
                }else {
                    textView.setTypeface(Typeface.DEFAULT_BOLD);
                }
            }
        }
                .setColor(Color.parseColor("#BD10E0"), Color.parseColor("#666666"))
                .setSize(18, 16));
        // The underline uses the selected text colour and is 2 dp tall, converted to pixels for
        // the current screen density.
        hallMagicIndicator.setScrollBar(new ColorBar(getActivity(), Color.parseColor("#BD10E0"), DensityUtil.dp2px(getActivity(), 2.0)));


        // Binds the indicator to the pager with an adapter reading tabFragments and tabTitles, so
        // both lists must be filled before this runs.
        IndicatorViewPager indicatorViewPager = new IndicatorViewPager(hallMagicIndicator, viewPager);
        indicatorViewPager.setAdapter(new IndicatorPagerAdapter(getActivity(), getChildFragmentManager(), tabFragments, tabTitles));
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_square;
    }

    @Override
    public void initView() {

        ((View) ivAddtrends.getParent()).setVisibility(View.VISIBLE);
        ivAddtrends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the publish screen; the cast requires the fragment to be attached to an
                // Activity when the button is tapped.
                MediaNavigator.startPublish((Activity) getContext(), 1);

            }
        });
        // Arguments are only set by newInstance, so a SquareFragment made any other way fails here
        // because getArguments returns null.
        sysParam = getArguments().getParcelable(TITLE_KEY);

        statusBarHeight = getArguments().getInt("STATUS_HIGH");
        // The spacer is exactly the status bar height tall so the content below starts under the
        // system bar.
        LinearLayout.LayoutParams ivBG_params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        ivStatusbg.setLayoutParams(ivBG_params);
        ivStatusbg.setPadding(0, statusBarHeight, 0, 0);

        showAnim = getShowAnim(-1, 0);
        hideAnim = getShowAnim(0, -1);

        initLabelList();

    }

    /**
     * STATUS_HIGH is the status bar height in pixels, later used directly as the spacer height in
     * initView.
     */
    public static SquareFragment newInstance(SysParamBean sysParam, int STATUS_HIGH) {
        Bundle args = new Bundle();
        args.putParcelable(TITLE_KEY, sysParam);
        args.putInt("STATUS_HIGH", STATUS_HIGH);
        SquareFragment fragment = new SquareFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
    }


    private void initLabelList() {
        layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        labelAdapter = new LabelAdapter(labelList, getActivity());
        recycler_view_label.setLayoutManager(layoutManager);
        recycler_view_label.setAdapter(labelAdapter);
        labelAdapter.setOnItemClickListener(new LabelAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position indexes labelList directly, which holds because the adapter renders
                // that same list.
                ChatTopLabelBean bean = labelList.get(position);
                if (!TextUtils.isEmpty(bean.getJump_url())) {
                    IntentLauncher.openUrl(bean.getJump_url(), getActivity()
                    );
                } else {
                    ToastUtils.show("敬请期待");

                }
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout; binding must follow here because every @BindView
        // field is null until then.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        AppLog.e("onCreateView" + this.getClass().getName() + "====" + this.toString());
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Looked up by id instead of through wvAd, which ButterKnife has already cleared in
        // onDestroyView by the time this runs.
        WebView ad = (WebView) findViewById(R.id.wv_ad);
        if (ad != null) ad.destroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared before unbind so pending WebView callbacks stop using the view fields that
        // unbind nulls.
        isInitFinish = false;
        unbinder.unbind();
        AppLog.e("onDestroyView" + this.getClass().getName() + "====" + this.toString());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onPageStart in onResume so Umeng records the page time under the class's
        // simple name.
        com.umeng.analytics.MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        com.umeng.analytics.MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isInitFinish = true;
    }

    @Override
    public void loadData() {

        // Null trendAdContent keeps the current labels; a non-null but empty list clears them.
        if (sysParam != null) {

            if (null != sysParam.trendAdContent) {
                labelList.clear();

                List<PersonalListBean.CarouselContent> carouselContent = sysParam.trendAdContent;
                if (carouselContent.size() != 0) {
                    for (PersonalListBean.CarouselContent content : carouselContent) {
                        addLabel(content);
                    }
                }
                // The adapter exists only after initView, so a call before that just fills the
                // list for the adapter to show later.
                if (labelAdapter != null) {
                    labelAdapter.notifyDataSetChanged();
                }
            }

            List<SysParamBean.MenuBean> menu = sysParam.hallmenu;
            if (menu == null) menu = new ArrayList<>();

            menuList = menu;
            // With several menus, every "trends" entry that has submenus replaces the tabs, so the
            // last such entry wins; the indicator is shown even when none matched.
            if (menuList.size() != 0 && menuList.size() > 1) {
                for (SysParamBean.MenuBean firtLev : menuList) {
                    if (firtLev.type.equals("trends")) {
                        List<SysParamBean.MenuBean.SumMenu> firSubLev = firtLev.summenu;
                        if (firSubLev != null && firSubLev.size() > 0) {
                            tabTitles.clear();
                            tabFragments.clear();
                            for (SysParamBean.MenuBean.SumMenu secondLev : firtLev.summenu) {
                                tabTitles.add(secondLev.name);
                                tabFragments.add(TrendsListFragment.newInstance(secondLev.type));
                            }
                        }
                    }
                }


                hallMagicIndicator.setVisibility(View.VISIBLE);
                initIndicator();
            } else if (menuList.size() == 1) {
                if (menuList.get(0).type.equals("trends") && menuList.get(0).summenu != null && menuList.get(0).summenu.size() > 0) {
                    tabTitles.clear();
                    tabFragments.clear();
                    for (SysParamBean.MenuBean.SumMenu secondLev : menuList.get(0).summenu) {
                        tabTitles.add(secondLev.name);
                        tabFragments.add(TrendsListFragment.newInstance(secondLev.type));
                    }
                }
                hallMagicIndicator.setVisibility(View.VISIBLE);
                initIndicator();
            }
        }

        List<SysParamBean.NearlistBean> nearlist = sysParam.nearlist;
        //如果该值为0  表示 不做顶部广告条 不设置顶部广告条
        if (nearlist != null && nearlist.size() != 0 && Integer.valueOf(nearlist.get(0).adheight) != 0) {
            RelativeLayout.LayoutParams rlparams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(getActivity(), Integer.valueOf(nearlist.get(0).adheight)));
            wvAd.setLayoutParams(rlparams);
            adUrl = nearlist.get(0).mainadurl;
            loadAdPage(adUrl);
            tvCloseadweb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Remembered so a later onPageFinished does not show the strip again.
                    isClosedAd = true;
                    rlAd.setVisibility(View.GONE);
                }
            });
        } else {
            rlAd.setVisibility(View.GONE);
        }

        viewPager.setAdapter(new FragmentListPagerAdapter<Fragment>(getChildFragmentManager(), tabFragments));


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Tracks the selected tab index; no other code in this class reads it.
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void loadAdPage(String url) {
        // Cleared for each new load so an error from an earlier page does not hide a successful
        // one.
        isAdLoadError = false;
        Map<String, String> headerMaps = new HashMap<>();
        // These user credential headers are sent only to URLs under HttpApi.getHost(); any other
        // host gets an empty header map.
        headerMaps.put("X-API-PASSWORD", UserSession.getInstance().getPassword());
        headerMaps.put("X-API-USERID", UserSession.getInstance().getUserid());
        try {
            wvAd.getSettings().setJavaScriptEnabled(true);
            wvAd.getSettings().setDomStorageEnabled(true);
            wvAd.getSettings().setUseWideViewPort(true);
            wvAd.getSettings().setLoadWithOverviewMode(true);
            // The mixed content setting exists only from Lollipop on, hence the version check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                wvAd.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        wvAd.loadUrl(url, url.startsWith(HttpApi.getHost() + "/") ? headerMaps : new HashMap<String, String>());
        wvAd.setVisibility(View.VISIBLE);
        wvAd.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                if (rlAd != null) {
                    // The strip is hidden once loading ends if the user closed it or the main
                    // frame failed, and only while views are still bound.
                    if (isInitFinish && (isClosedAd || isAdLoadError)) {
                        rlAd.setVisibility(View.GONE);
                    }
                }

                super.onPageFinished(webView, url);
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                // Failures of images, scripts or other subresources are ignored; only a main-frame
                // failure hides the ad.
                if (!webResourceRequest.isForMainFrame()) return;
                isAdLoadError = true;
                if (rlAd != null && isInitFinish) {
                    rlAd.setVisibility(View.GONE);
                    wvAd.setVisibility(View.GONE);
                }
                super.onReceivedError(webView, webResourceRequest, webResourceError);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String requestUrl) {

                // Web links load inside the ad view with the same host rule for headers, while any
                // other scheme is passed to IntentLauncher; returning true in both cases keeps
                // WebView from navigating by itself.
                if (requestUrl.startsWith("http://") || requestUrl.startsWith("https://")) {
                    // 加载点击的网页，本应用服务器的网页带上请求头
                    if (wvAd != null)
                        wvAd.loadUrl(requestUrl, requestUrl.startsWith(HttpApi.getHost() + "/") ? headerMaps : new HashMap<String, String>());
                    return true;
                }
                IntentLauncher.openUrl(requestUrl, getContext());
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            }
        });
    }

    /**
     * 显示广告
     */
    private void showAd() {
        // Made visible before the animation starts, so the slide-in is actually drawn.
        rlAd.setVisibility(View.VISIBLE);
        if (showAnim != null) {
            showAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    isAdAnim = true;
                    isShowAd = true;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // On end the strip stays visible; only hideAd changes visibility, and it does
                    // so once its slide finishes.
                    isAdAnim = false;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    isAdAnim = false;
                }
            });
            rlAd.startAnimation(showAnim);
        }
    }

    /**
     * 隐藏广告
     */
    private void hideAd() {
        if (hideAnim != null) {
            hideAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    isAdAnim = true;
                    isShowAd = false;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    isAdAnim = false;
                    // Hiding waits for the slide-out to finish, otherwise the strip would vanish
                    // at once; the null check covers an animation that ends after unbind.
                    if (rlAd != null) rlAd.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                    isAdAnim = false;
                }
            });
            rlAd.startAnimation(hideAnim);
        }
    }

    /**
     * 隐藏广告
     */
    public void hideAdIfShown() {
        // Does nothing while a slide runs or when the strip is already heading out.
        if (!isAdAnim && isShowAd) {
            hideAd();
        }
    }

    /**
     * 显示广告
     */
    public void showAdIfHidden() {
        // Does nothing while a slide runs or when the strip is already heading in.
        if (!isAdAnim && !isShowAd) {
            showAd();
        }
    }


}
