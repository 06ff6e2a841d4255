/*
 * Builds the home screen: a three-page pager driven by bottom tab buttons, plus a side drawer with
 * the user's avatar, name, ID and a menu list supplied by the server. The view setup binds cached
 * system parameters at once, then fetches fresh ones and binds them again. Binding decides whether
 * the error panel and the login or phone-binding hint bar show, using the app-check flag and the
 * session's login mode. Setup also starts IM login and the startup tasks, and fetches personal
 * info; that callback posts what-codes 1, 3 and 5 to a main-thread Handler. EventBus subscribers,
 * registered in onCreate and removed in onDestroy, refresh the header, reload parameters on login
 * or logout, open pushed targets and send the push token once.
 */
package com.jalvalia.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.navigation.NavigationView;
import com.mm.framework.widget.CircleImageView;
import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.common.widget.LinearLayoutManagerWrapper;
import com.mm.michat.home.event.RefreshUnReadEvent;
import com.mm.michat.home.ui.activity.HomeActivity;
import com.mm.michat.home.ui.activity.LockSelfAccountDialog;
import com.mm.michat.impush.PushBean;
import com.mm.michat.login.entity.NewUserInfo;
import com.mm.michat.login.entity.UserSession;
import com.mm.michat.personal.entity.PersonalHintTime;
import com.mm.michat.personal.entity.UserConfigInfo;
import com.mm.michat.personal.model.PersonalInfo;
import com.mm.michat.personal.model.PersonalListBean;
import com.mm.michat.personal.model.SysParamBean;
import com.jalvalia.fragment.PlpFriendFragment;
import com.jalvalia.fragment.PlpInFragment;
import com.jalvalia.fragment.PlpMessageFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApiCallback;
import unnamed.AppVisibilityEvent;
import unnamed.SpaceDividerDecoration;
import unnamed.IntentLaunchEvent;
import unnamed.UrlHelper;
import unnamed.PersonalRefreshEvent;
import unnamed.LaunchTask;
import unnamed.StartupTaskRunner;
import unnamed.ImLoginManager;
import unnamed.CallEngineManager;
import unnamed.AppLog;
import unnamed.KvStore;
import unnamed.IntentLauncher;
import unnamed.ImageLoadUtil;
import unnamed.UserInfoChangedEvent;
import unnamed.HomeCreatedEvent;
import unnamed.NsfwConfig;
import unnamed.PushTokenEvent;
import unnamed.UserLoginEvent;
import unnamed.DensityUtil;
import unnamed.TrendNavigator;
import unnamed.InitTask;
import unnamed.PrefKeys;
import unnamed.SessionTracker;
import unnamed.CacheKeys;
import unnamed.UserConfigEvent;
import unnamed.PersonalInfoRequest;
import unnamed.StringUtils;
import unnamed.UserProfileNavigator;
import unnamed.UserApi;
import unnamed.IntentKeys;
import unnamed.MediaNavigator;
import unnamed.LineMenuAdapter;
import unnamed.ToastUtils;
import unnamed.UmengEventReporter;

/**
 * The base class supplies the hooks overridden here (title bar, layout id, beforeCreate, initData,
 * initView); views are injected by ButterKnife in onCreate.
 */
public class PlpHomeActivity extends PlpBaseActivity {
    /**
     * Uses the runtime class's simple name, so a subclass logs under its own name.
     */
    public String tag = this.getClass().getSimpleName();
    @BindView(R.id.drawer_layout)
    public DrawerLayout drawerLayout;
    @BindView(R.id.navigation_view)
    public NavigationView navigationView;
    @BindView(R.id.iv_head)
    public CircleImageView ivHead;
    @BindView(R.id.tv_nichen)
    public TextView tvNichen;
    @BindView(R.id.tv_id)
    public TextView tvId;
    @BindView(R.id.rlv_linemenu)
    public RecyclerView rlv_linemenu;
    @BindView(R.id.rlv_linemenu2)
    public RecyclerView rlv_linemenu2;
    @BindView(R.id.iv_close)
    public ImageView iv_close;
    @BindView(R.id.viewPger)
    public ViewPager viewPger;
    @BindView(R.id.ll_bindphonehint)
    public LinearLayout ll_bindphonehint;
    @BindView(R.id.tv_hint)
    public TextView tvhint;
    @BindView(R.id.iv_friend)
    public ImageView iv_friend;
    @BindView(R.id.tv_friend)
    public TextView tv_friend;
    @BindView(R.id.iv_plp)
    public ImageView iv_plp;
    @BindView(R.id.iv_msg)
    public ImageView iv_msg;
    @BindView(R.id.tv_msg)
    public TextView tv_msg;
    @BindView(R.id.ll_friend)
    public LinearLayout ll_friend;
    @BindView(R.id.ll_taohua)
    public LinearLayout ll_taohua;
    @BindView(R.id.ll_msg)
    public LinearLayout ll_msg;
    @BindView(R.id.rb_reloading)
    public RoundButton rbReloading;
    @BindView(R.id.iv_error)
    public ImageView ivError;
    @BindView(R.id.tv_error)
    public TextView tvError;
    @BindView(R.id.rl_errorcontent)
    public RelativeLayout rlErrorcontent;
    @BindView(R.id.rb_closeyoungmode)
    public RoundButton rb_closeyoungmode;
    @BindView(R.id.rl_head)
    public RelativeLayout rlHead;

    /**
     * Index of the selected page; written by the page-change listener added in initView.
     */
    private int currentPage = 0;

    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Starts as an empty bean so it is never null before the first bind; initView and the reload
     * callbacks replace it with cached or network data.
     */
    public SysParamBean sysParamBean = new SysParamBean();
    /**
     * Reset to false at the start of every bindSysParam call; set to true only when a non-network
     * bind finds the app-check status unchanged and returns early.
     */
    public boolean appCheckHidden = false;
    /**
     * Set before the request is sent, so a token is sent at most once per activity instance, even
     * if that request fails.
     */
    public boolean pushTokenSent = false;
    /**
     * Filled from the PUSH_BEAN extra each time a new intent arrives; it is null when the intent
     * has no such extra.
     */
    public PushBean pushBean;
    public PersonalInfoRequest homeModel = new PersonalInfoRequest();

    public List<PersonalListBean.LinemenuBean> lineMenuList = new ArrayList<>();
    public LineMenuAdapter lineMenuAdapter;
    public PersonalListBean personalListBean;
    public HomePagerAdapter pagerAdapter;
    /**
     * Pixel height handed to every pager fragment. It stays 0 until beforeCreate measures it.
     */
    private int statusBarHeight = 0;

    @Override
    public boolean hasTitleBar() {
        return false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.plp_activity_home;
    }

    @Override
    public void beforeCreate(Bundle savedInstanceState) {
        // With a translucent status bar, content draws underneath it, so the fragments are given
        // statusBarHeight to offset their own layout.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        try {
            // getIdentifier returns 0 when the system dimension is not found, so the guard below
            // skips the lookup in that case.
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
            // Falls back to 20 dp converted to pixels when the system value is missing or not
            // positive.
            if (statusBarHeight <= 0) {
                statusBarHeight = DensityUtil.dp2px(MiChatApplication.getContext(), 20);
            }
        } catch (Exception e) {
            AppLog.warn(e.getMessage());
        }
    }

    @Override
    public void getIntentData() {
        super.getIntentData();
    }

    @Override
    public void initData() {
        // Shows the menu from the cached JSON first, so the drawer has content before the network
        // reply arrives. showLineMenu uses lineMenuAdapter, which initView creates, so this relies
        // on initView having run before it.
        KvStore prefRepo = new KvStore(PrefKeys.primaryStoreName);
        // An empty default means "no cache", and parsing is skipped in that case.
        String jsonStr = prefRepo.getStringWithDefault(CacheKeys.Keys.personalList, "");
        if (!StringUtils.isEmpty(jsonStr)) {
            personalListBean = PersonalListBean.parseJsonData(jsonStr);
            if (personalListBean != null) {
                showLineMenu(personalListBean);
            }
        }

        // A network reply replaces the cached menu; onFail does nothing, so the cached menu stays
        // on screen.
        homeModel.getPersonalList(new ApiCallback<PersonalListBean>() {
            @Override
            public void onSuccess(PersonalListBean model) {
                AppLog.debug("personalFragment", model);
                personalListBean = model;
                if (model != null) {
                    showLineMenu(personalListBean);
                }
            }

            @Override
            public void onFail(int errno, String errmsg) {

            }
        });
    }

    /**
     * Shows the nickname, or the user name when the nickname is empty. The ID line always uses the
     * user name.
     */
    private void refreshUserInfo() {
        if (!StringUtils.isEmpty(UserSession.getInstance().getNickname())) {
            tvNichen.setText(UserSession.getInstance().getNickname());
        } else
            tvNichen.setText(UserSession.getInstance().getUserName() + "");
        tvId.setText("ID:" + UserSession.getInstance().getUserName() + "");
        if (!StringUtils.isEmpty(UserSession.getInstance().getSelfHeadpho())) {
            // The flag passed is true when the session sex is "2"; the fallback branch below uses
            // the same test to pick the woman or man default drawable.
            ImageLoadUtil.loadAvatar(this, UserSession.getInstance().getSelfHeadpho(), ivHead, UserSession.getInstance().getUserSex().equals("2"));
        } else {
            if (UserSession.getInstance().getUserSex().equals("2"))
                ivHead.setImageResource(R.drawable.plp_default_woman);
            else
                ivHead.setImageResource(R.drawable.plp_default_man);
        }
    }

    /**
     * Saves the returned profile fields into the session and the application statics before
     * posting to the handler, so what-code 5 reads the new values in refreshUserInfo. onFail does
     * nothing, so there is no retry and no header refresh.
     */
    private void loadPersonalInfo() {
        new UserApi().getPersonalInfo(new PersonalInfo(), new ApiCallback<PersonalInfo>() {
            @Override
            public void onSuccess(PersonalInfo model) {
                // The user id is stored both through the tracker instance and in its static field.
                SessionTracker.getInstance().setUser(PlpHomeActivity.this, model.userid);
                SessionTracker.userId = model.userid;
                UserSession.getInstance().saveUserPersonInfo(model);
                UserSession.getInstance().saveAge(model.age);
                UserSession.getInstance().saveArea(model.area);
                UserSession.getInstance().saveSignature(model.memoText);
                UserSession.getInstance().saveHeight(model.height);
                MiChatApplication.callTime = model.call_time;
                MiChatApplication.callTimeTips = model.call_time_tips;
                UmengEventReporter.getInstance().reportProfileSignIn("", model.usernum);

                // Starts the call engine through the handler two seconds later, on the main
                // looper.
                handler.sendEmptyMessageDelayed(1, 2000);
                // Opens the new-user info screen only when a bound phone number is present and sex
                // is exactly "0"; an empty sex skips it.
                if (!StringUtils.isEmpty(model.bind_phonenumber) && (!StringUtils.isEmpty(model.sex)) && model.sex.equals("0")) {
                    Message message = new Message();
                    message.what = 3;
                    message.obj = model;
                    handler.sendMessage(message);
                }

                // Refreshes the drawer header once the session has been updated above.
                handler.sendEmptyMessage(5);

            }

            @Override
            public void onFail(int errno, String errmsg) {

            }
        });
    }

    /**
     * A null linemenu hides the list; an empty but non-null list keeps it visible with no rows.
     */
    private void showLineMenu(PersonalListBean personalListBean) {
        if (personalListBean.linemenu != null) {
            rlv_linemenu.setVisibility(View.VISIBLE);
            // The field and the adapter must hold the same list, because the click handler reads
            // lineMenuList by the adapter position.
            lineMenuList = personalListBean.linemenu;
            lineMenuAdapter.setData(lineMenuList);
        } else {
            rlv_linemenu.setVisibility(View.GONE);
        }
        // The help URL is stored only when present, so an empty reply leaves the earlier stored
        // value in place.
        if (!StringUtils.isEmpty(personalListBean.helps_url)) {
            KvStore kvStore = new KvStore(KvStore.systemSettingName);
            kvStore.putString("helps_url", personalListBean.helps_url);
        }
    }

    /**
     * Config values and cached URLs are written on every non-null bind. The hint bar and the photo
     * price are then skipped when a cached or failed-network bind (fromNetwork false) sees the
     * same app-check status as the last bind. Example: after onDestroy sets the status to "-1", a
     * cached "0" differs, so the bind runs fully and records "0". If the network fetch then fails,
     * the rebind with "0" matches and returns early, leaving the hint bar as it was.
     */
    private void bindSysParam(SysParamBean sysParamBean, boolean fromNetwork) {
        appCheckHidden = false;
        if (sysParamBean != null) {
            rlErrorcontent.setVisibility(View.GONE);
            NsfwConfig.nsfwStatus = (sysParamBean.config.nsfw_status);
            NsfwConfig.nsfwCheckPeriod = (sysParamBean.config.nsfw_check_period);
            NsfwConfig.nsfwMinSexScore = (sysParamBean.config.nsfw_min_sex_score);
            NsfwConfig.nsfwSexNum = (sysParamBean.config.nsfw_sex_num);
            new KvStore("common").putString("MISSCALLURL", sysParamBean.config.miss_call_url);
            new KvStore("common").putString("MISSCALLTIPS", sysParamBean.config.miss_call_tips);
            new KvStore("common").putString("bill_url", sysParamBean.config.billUrl);
            new KvStore("common").putString("bill_userid", sysParamBean.config.systemBill);
            // Only a non-network bind can short-circuit; a network result always re-applies the
            // hint state.
            if (MiChatApplication.appCheckStatus.equals(sysParamBean.config.isappcheck) && (!fromNetwork)) {
                appCheckHidden = true;
                return;
            }
            // Recorded before the hint logic runs, so the next non-network bind compares against
            // this value.
            MiChatApplication.appCheckStatus = sysParamBean.config.isappcheck;
            // When app check is "1", only login mode "1" hides the bar; every other mode sees the
            // login prompt.
            if ("1".equals(sysParamBean.config.isappcheck)) {
                if (UserSession.getInstance().getUserLoginMode().equals("1")) {
                    ll_bindphonehint.setVisibility(View.GONE);
                } else {
                    ll_bindphonehint.setVisibility(View.VISIBLE);
                    tvhint.setText("登录后方可聊天互动哦~");
                }
            } else {
                // Otherwise mode "2" shows the bar, with text that depends on whether a phone
                // number is bound. Mode "3" shows the bar with the login text. Any other mode
                // hides it.
                String loginMode = UserSession.getInstance().getUserLoginMode();
                if (loginMode.equals("2")) {
                    ll_bindphonehint.setVisibility(View.VISIBLE);
                    if (StringUtils.isEmpty(UserSession.getInstance().getBindPhonenumber()))
                        tvhint.setText("绑定手机号，可与美女免费视频语音通话~");

                    else
                        tvhint.setText("登录后方可与喜爱的美女亲密互动哦~");
                } else if (loginMode.equals("3")) {
                    ll_bindphonehint.setVisibility(View.VISIBLE);
                    tvhint.setText("登录后方可与喜爱的美女亲密互动哦~");

                } else {
                    ll_bindphonehint.setVisibility(View.GONE);
                }
            }
            // The photo price is stored only on binds that reach here, not on the early return.
            KvStore prefRepo = new KvStore(KvStore.systemSettingName);
            prefRepo.putString("demandpho", sysParamBean.config.photo_price);

        } else {
            // A null bean shows the error panel; its reload button leads to requestSysParam from
            // onViewClicked.
            rlErrorcontent.setVisibility(View.VISIBLE);
            ToastUtils.show(this, "网络错误，请稍后再试~");
        }
    }

    /**
     * Reads the primary store first and the fallback store only when the primary text is empty. If
     * both are empty it returns a fresh empty bean, so a null can only come from the parser.
     */
    public SysParamBean loadCachedSysParam() {
        SysParamBean sysParamBean = new SysParamBean();
        KvStore prefRepo = new KvStore(PrefKeys.primaryStoreName);
        String jsonStr = prefRepo.getStringWithDefault(CacheKeys.Keys.sysParam, "");
        if (!StringUtils.isEmpty(jsonStr)) {
            sysParamBean = SysParamBean.paseSysPamData(jsonStr);
        } else {
            prefRepo = new KvStore(PrefKeys.fallbackStoreName);
            jsonStr = prefRepo.getStringWithDefault(CacheKeys.Keys.sysParam, "");
            if (!StringUtils.isEmpty(jsonStr)) {
                sysParamBean = SysParamBean.paseSysPamData(jsonStr);
            }
        }
        return sysParamBean;
    }

    /**
     * Used by the reload button. A null model is ignored, and on failure only a toast appears (a
     * generic network text for errno -1, otherwise the server message), so the error panel stays
     * until a later success.
     */
    public void requestSysParam() {
        PersonalInfoRequest request = new PersonalInfoRequest();
        request.getSysParam(true, new ApiCallback<SysParamBean>() {
            @Override
            public void onSuccess(SysParamBean model) {
                if (model != null) {
                    sysParamBean = model;
                    bindSysParam(model, true);
                }
            }

            @Override
            public void onFail(int errno, String errmsg) {
                if (errno == -1) {
                    ToastUtils.show("网络请求失败，请检查网络后重试");
                } else {
                    ToastUtils.show(errmsg);
                }
            }
        });
    }

    public void closeDrawer() {
        drawerLayout.closeDrawers();
    }

    /**
     * Unlike requestSysParam, a null reply still rebinds the current field, and a failure rebinds
     * it as non-network data, which can take the early return in bindSysParam.
     */
    public void reloadSysParam() {
        PersonalInfoRequest request = new PersonalInfoRequest();
        request.getSysParam(true, new ApiCallback<SysParamBean>() {
            @Override
            public void onSuccess(SysParamBean model) {
                if (model != null) {
                    sysParamBean = model;
                }
                bindSysParam(sysParamBean, true);
            }

            @Override
            public void onFail(int errno, String errmsg) {
                bindSysParam(sysParamBean, false);
            }
        });
    }

    public void openDrawer() {
        drawerLayout.openDrawer(Gravity.LEFT);
    }

    /**
     * Binds cached parameters before the network refresh, then starts login and background work,
     * and only then builds the pager and drawer lists.
     */
    @Override
    public void initView() {

        // Announces that the home screen exists before any data is bound.
        EventBus.getDefault().post(new HomeCreatedEvent());
        sysParamBean = loadCachedSysParam();
        // The null branch covers only a null from the parser; an empty cache already yields a
        // non-null bean.
        if (sysParamBean != null) {
            bindSysParam(sysParamBean, false);
        } else {
            sysParamBean = new SysParamBean();
        }

        PersonalInfoRequest request = new PersonalInfoRequest();
        // Same handling as reloadSysParam: a null reply keeps the cached bean, and a failure
        // rebinds it as non-network data.
        request.getSysParam(true, new ApiCallback<SysParamBean>() {
            @Override
            public void onSuccess(SysParamBean model) {
                if (model != null) {
                    sysParamBean = model;
                }
                bindSysParam(sysParamBean, true);
            }

            @Override
            public void onFail(int errno, String errmsg) {
                bindSysParam(sysParamBean, false);
            }
        });

        // Logs into IM with the user id and signature stored in the session.
        ImLoginManager.getInstance().login(UserSession.getInstance().getUserid(), UserSession.getInstance().getUsersig());

        // Queues the two startup tasks in the order added, then starts the runner.
        StartupTaskRunner.getInstance().add(new LaunchTask()).add(new InitTask()).start();
        loadPersonalInfo();

        // Each fragment receives the bean held at this moment; a later reassignment of the field
        // by a callback does not reach them.
        pagerAdapter = new HomePagerAdapter(getSupportFragmentManager(), sysParamBean);
        viewPger.setAdapter(pagerAdapter);
        viewPger.addOnPageChangeListener(pagerAdapter);
        // With exactly three pages, a limit of 3 keeps every page alive while switching tabs.
        viewPger.setOffscreenPageLimit(3);
        // Swiping updates only currentPage; the tab icons and colours change only through the
        // click handler.
        viewPger.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // 列表不自行滚动
        LinearLayoutManagerWrapper mLayoutManager = new LinearLayoutManagerWrapper(this, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        // Second non-scrolling manager, for rlv_linemenu2, which gets a layout manager and
        // decoration here but no adapter.
        LinearLayoutManagerWrapper mLayoutManager1 = new LinearLayoutManagerWrapper(this, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        lineMenuAdapter = new LineMenuAdapter(lineMenuList, this);
        rlv_linemenu.setAdapter(lineMenuAdapter);
        rlv_linemenu.setLayoutManager(mLayoutManager);

        rlv_linemenu2.setLayoutManager(mLayoutManager1);

        // Both lists use the same colour and spacing, but each gets its own decoration instance.
        SpaceDividerDecoration mItemDecoration = new SpaceDividerDecoration(Color.parseColor("#e5e5e5"), DensityUtil.dp2px(this, 0f), DensityUtil.dp2px(this, 12f), 0);
        SpaceDividerDecoration mItemDecoration_1 = new SpaceDividerDecoration(Color.parseColor("#e5e5e5"), DensityUtil.dp2px(this, 0), DensityUtil.dp2px(this, 12f), 0);
        rlv_linemenu.addItemDecoration(mItemDecoration);
        rlv_linemenu2.addItemDecoration(mItemDecoration_1);
        lineMenuAdapter.setOnItemClickListener(new LineMenuAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // A guest-style login mode "3" is sent to the login guide instead of opening any
                // menu item.
                String loginMode = UserSession.getInstance().getUserLoginMode();
                if (loginMode.equals("3")) {
                    UserProfileNavigator.openLoginGuide(PlpHomeActivity.this, UserSession.getInstance().getUserSex(), "");
                } else {
                    // A negative position is ignored, for example -1 when the row is no longer
                    // bound.
                    if (position < 0)
                        return;
                    PersonalHintTime personalHintTime = new PersonalHintTime();
                    PersonalListBean.LinemenuBean linemenuBean = lineMenuAdapter.getItem(position);

                    UmengEventReporter.getInstance().reportMineTabPage(linemenuBean.name);

                    // A hint containing "red" carries a number after its first comma. For
                    // "red,1700", the text after the comma is "1700", so the time becomes 1700.
                    // That time is saved as clicked for the item id, and the hint is cleared. A
                    // non-numeric tail makes Integer.valueOf throw.
                    if (!StringUtils.isEmpty(linemenuBean.hint) && linemenuBean.hint.contains("red")) {
                        personalHintTime.type = linemenuBean.id;
                        String timeStr = linemenuBean.hint.substring(linemenuBean.hint.indexOf(",") + 1, linemenuBean.hint.length());
                        personalHintTime.time = Integer.valueOf(timeStr);
                        personalHintTime.isClick = true;
                        personalHintTime.update();
                        lineMenuAdapter.clearHint(position);
                    }
                    // Reads the fields by position from lineMenuList, which showLineMenu keeps
                    // identical to the adapter's data.
                    String url = lineMenuList.get(position).url;
                    String name = lineMenuList.get(position).name;
                    String rightName = lineMenuList.get(position).right_name;
                    String rightUrl = lineMenuList.get(position).right_url;
                    // This one URL opens the lock-account dialog; every other URL is parsed and
                    // handed to MediaNavigator along with its names and right-side link.
                    if ("in://lockaccount".equals(url)) {
                        LockSelfAccountDialog dialog = new LockSelfAccountDialog();
                        dialog.showDialog(getSupportFragmentManager());
                    } else {
                        MediaNavigator.navigate(PlpHomeActivity.this, UrlHelper.parse(url), url, name, rightName, rightUrl);
                    }
                    // Asks listeners to refresh the unread count for the home unread tab after any
                    // menu click.
                    EventBus.getDefault().post(new RefreshUnReadEvent.RefreshEvent(true, HomeActivity.UNREAD_TAB));
                }
            }
        });

    }


    /**
     * Holds three prebuilt fragments in a fixed order (friend, in, message) matching tab indices
     * 0, 1 and 2 in onViewClicked. Its page-listener methods are empty.
     */
    public class HomePagerAdapter extends FragmentPagerAdapter implements
            ViewPager.OnPageChangeListener {
        private List<Fragment> fragments = new ArrayList<>();
        private FragmentManager fragmentManager;

        public HomePagerAdapter(FragmentManager fm, SysParamBean sysParamBean) {
            super(fm);
            fragmentManager = fm;
            // statusBarHeight is read when the adapter is built, so beforeCreate must have set it
            // by then.
            fragments.add(PlpFriendFragment.newInstance(sysParamBean, statusBarHeight));
            fragments.add(PlpInFragment.newInstance(sysParamBean, statusBarHeight));
            fragments.add(PlpMessageFragment.newInstance(sysParamBean, statusBarHeight));
            Log.e("cgg", " statusBar_Height : " + statusBarHeight + " px ");
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance instead of creating a new one, so the same fragment
            // objects are reused for the activity's lifetime.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public void onPageSelected(int position) {


        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        /**
         * Any exception from the superclass is logged and swallowed, so the pager keeps running
         * without a primary item update.
         */
        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            try {
                super.setPrimaryItem(container, position, object);
            } catch (Exception ex) {
                AppLog.logException("MainPagerAdapter", "", ex);
            }
        }

        @Override
        public void finishUpdate(ViewGroup arg0) {
            /**
             * 捕获父类 finishUpdate 可能抛出的空指针异常及其他异常，避免异常退出。
             */
            try {
                super.finishUpdate(arg0);
            } catch (NullPointerException nullPointerException) {
                AppLog.error(nullPointerException.getMessage());
                System.out
                        .println("Catch the NullPointerException in FragmentPagerAdapter.finishUpdate");
            } catch (Exception ex) {
                AppLog.error(ex.getMessage());
                System.out.println(ex.getMessage());
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
            AppLog.debug("HOMEACTIVITY", "destroyItem");
        }

    }

    /**
     * Bound to the main looper, so the call-engine start and the UI work run on the UI thread even
     * when posted from a network callback. Each what-code is tested on its own.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                Log.i(tag, "start initzego");
                CallEngineManager.getInstance().init();
            }

            if (msg.what == 3) {
                // Only loadPersonalInfo sends what-code 3, always with a PersonalInfo as obj.
                PersonalInfo model = (PersonalInfo) msg.obj;

                // Copies avatar, sex, nickname, area and invite number from the profile into the
                // screen's argument object.
                NewUserInfo newUserInfo = new NewUserInfo(
                        model.headpho,
                        model.sex,
                        model.nickname,
                        model.area,
                        model.invite_num
                );
                UserProfileNavigator.openNewUserInfo(PlpHomeActivity.this, newUserInfo);
            }

            if (msg.what == 5) {
                refreshUserInfo();
            }


        }
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Log.i(tag, "onBackPressed :");
    }


    /**
     * Views are bound right after super.onCreate. The EventBus registration must be paired with
     * the unregister in onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Resetting the static status means the next instance's cached bind never matches a stale
        // value and always applies the hint bar.
        MiChatApplication.appCheckStatus = "-1";

    }

    /**
     * isDestroyed exists only from API 17, so the lifecycle check is version-gated. An event with
     * an empty value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(PersonalRefreshEvent event) {
        if (Build.VERSION.SDK_INT >= 18) {
            if (isFinishing() || isDestroyed())
                return;
        }
        if (event == null || StringUtils.isEmpty(event.getValue())) {
            return;
        }
        refreshUserInfo();
    }

    /**
     * moveTaskToBack(false) sends the task to the background only when this activity is the root
     * of its task; the key is still passed to super afterwards.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.i(tag, "onKeyDown :" + keyCode);
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(false);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * setIntent makes later getIntent calls return this intent instead of the launching one.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //将获取的新的Intent赋值
        AppLog.debug(tag, "HomeActivity-------onNewIntent");
        setIntent(intent);
        pushBean = getIntent().getParcelableExtra(IntentKeys.PUSH_BEAN);
    }

    @Override
    public void onPause() {
        super.onPause();
        AppLog.debug(tag, "HomeActivity-------onPause");
        Log.i("callvideo", "homeactivity-onResumetaskId" + this.getTaskId());
        MobclickAgent.onPause(this);
        // Tells subscribers the app is no longer visible.
        EventBus.getDefault().post(new AppVisibilityEvent("no"));

    }

    @Override
    public void onRestart() {
        super.onRestart();
        AppLog.debug(tag, "HomeActivity------onRestart");
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLog.debug(tag, "HomeActivity-------onResume");
        Log.i("callvideo", "homeactivity-onResumetaskId" + this.getTaskId());
        MobclickAgent.onResume(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        AppLog.debug(tag, "HomeActivity------onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Requests the user config on each event; the success callback does nothing with the result,
     * and failures are only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onEventBus(UserConfigEvent event) {
        if (Build.VERSION.SDK_INT >= 18) {
            if (isFinishing() || isDestroyed())
                return;
        }
        new UserApi().getUserConfig(new ApiCallback<UserConfigInfo>() {

            @Override
            public void onSuccess(UserConfigInfo model) {

            }

            @Override
            public void onFail(int errno, String errmsg) {
                AppLog.error(errmsg);
            }
        });
    }

    /**
     * 当前用户信息被修改的时候,改变此界面的数据.
     *
     * @param event 用户基本信息修改的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(UserInfoChangedEvent event) {
        if (Build.VERSION.SDK_INT >= 18) {
            if (isFinishing() || isDestroyed())
                return;
        }
        if (event == null) {
            return;
        }
        refreshUserInfo();
    }

    /**
     * Reloads parameters with no lifecycle check; any exception is printed and swallowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onUserLoginEventBus(UserLoginEvent.ReloadEvent event) {

        try {

                reloadSysParam();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 用户登录登出事件
     *
     * @param event 用户登录登出事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onUserLoginEventBus(UserLoginEvent event) {
        try {
            if (Build.VERSION.SDK_INT >= 17) {
                if (isFinishing() || isDestroyed())
                    return;
            }
            String type = event.getType();
            if (type.equals("login")) {
                reloadSysParam();
            } else if (type.equals("logout")) {
                reloadSysParam();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty target is ignored; otherwise the target string is opened as a URL from this
     * activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onEventBus(IntentLaunchEvent event) {
        if (Build.VERSION.SDK_INT >= 18) {
            if (isFinishing() || isDestroyed())
                return;
        }
        if (StringUtils.isEmpty(event.getTarget())) {
            return;
        }

        IntentLauncher.openUrl(event.getTarget(),this);
    }


    /**
     * Only the first non-empty token is sent; later tokens are dropped for this instance, whatever
     * the outcome of the first send.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onEventBus(PushTokenEvent event) {
        if (Build.VERSION.SDK_INT >= 18) {
            if (isFinishing() || isDestroyed())
                return;
        }
        String pushToken = event.getToken();
        AppLog.debug("tester", "pushtoken=" + pushToken);
        if (!StringUtils.isEmpty(pushToken) && !pushTokenSent) {
            pushTokenSent = true;
            UserApi userApi = new UserApi();
            userApi.sendPushToken(pushToken, new ApiCallback<String>() {
                @Override
                public void onSuccess(String model) {
                    Log.i(tag, " sendPushToken ok = " + model);
                }

                @Override
                public void onFail(int errno, String errmsg) {
                    AppLog.error(errmsg);
                    Log.i(tag, " sendPushToken error = " + errno + " message=" + errmsg);

                }
            });
        }
    }

    /**
     * When the login mode is "3", every listed view, including close and the tabs, opens the login
     * guide instead of its own action.
     */
    @OnClick({R.id.iv_close, R.id.ll_bindphonehint, R.id.ll_friend,R.id.rl_head,
            R.id.ll_taohua, R.id.ll_msg, R.id.rb_reloading})
    public void onViewClicked(View view) {
        String loginMode = UserSession.getInstance().getUserLoginMode();
        if (loginMode.equals("3")) {
            UserProfileNavigator.openLoginGuide(PlpHomeActivity.this, UserSession.getInstance().getUserSex(), "");
        } else {
            switch (view.getId()) {
                case R.id.iv_close:
                    closeDrawer();
                    break;
                case R.id.ll_bindphonehint:
                    // Mode "2" opens the login dialog with true; in any mode other than "3",
                    // tapping the bar just hides it.
                    if (loginMode.equals("2")) {
                        UserProfileNavigator.showLoginDialog(PlpHomeActivity.this, true, UserSession.getInstance().getUserSex());
                    } else if (loginMode.equals("3")) {
                        UserProfileNavigator.showLoginDialog(PlpHomeActivity.this, false, UserSession.getInstance().getUserSex());
                    } else {
                        ll_bindphonehint.setVisibility(View.GONE);
                    }
                    break;
                // Each tab button sets the selected look on its own icon and the normal look on
                // the others, then scrolls to the matching pager index. The middle tab has no text
                // colour of its own to change.
                case R.id.ll_friend:
                    iv_friend.setImageResource(R.drawable.plp_friend_select);
                    iv_msg.setImageResource(R.drawable.plp_msg_normal);
                    iv_plp.setImageResource(R.drawable.plp_normal);
                    tv_friend.setTextColor(Color.parseColor("#FFB9B9"));
                    tv_msg.setTextColor(Color.parseColor("#999999"));

                    viewPger.setCurrentItem(0, true);
                    break;
                case R.id.ll_taohua:
                    iv_friend.setImageResource(R.drawable.plp_friend_normal);
                    iv_msg.setImageResource(R.drawable.plp_msg_normal);
                    iv_plp.setImageResource(R.drawable.plp_select);
                    tv_friend.setTextColor(Color.parseColor("#999999"));
                    tv_msg.setTextColor(Color.parseColor("#999999"));

                    viewPger.setCurrentItem(1, true);
                    break;
                case R.id.ll_msg:
                    iv_friend.setImageResource(R.drawable.plp_friend_normal);
                    iv_msg.setImageResource(R.drawable.plp_msg_select);
                    iv_plp.setImageResource(R.drawable.plp_normal);
                    tv_friend.setTextColor(Color.parseColor("#999999"));
                    tv_msg.setTextColor(Color.parseColor("#FFB9B9"));

                    viewPger.setCurrentItem(2, true);
                    break;
                // Retries the parameter fetch from the error panel.
                case R.id.rb_reloading:
                    requestSysParam();
                    break;
                // Opens the current user's own page using the session user id.
                case R.id.rl_head:
                    TrendNavigator.openUserPage(this,UserSession.getInstance().getUserid());
                    break;
            }
        }
    }


}
