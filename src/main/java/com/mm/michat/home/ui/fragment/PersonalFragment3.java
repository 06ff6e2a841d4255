/*
 * Renders the personal ("me") tab: profile header, three server-driven menus, an ad carousel, and
 * either the price-and-earnings panel or the recharge panel. initData first renders a cached JSON
 * copy of the personal list and then requests a fresh one, rendering again if it arrives. initView
 * creates the adapters and layout managers, so it must run before renderPersonalData or
 * setUpListeners touch them. The three price switches call UserApi, and on failure they flip back
 * without firing their listener. EventBus subscriptions, held from onCreate to onDestroy, reload
 * the data or patch single views while the bound view exists.
 */
package com.mm.michat.home.ui.fragment;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mm.framework.widget.CircleImageView;
import com.mm.framework.widget.RoundButton;
import com.mm.framework.widget.SwitchButton;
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
import unnamed.PriceSwitchEvent;
import unnamed.LineMenuAdapter;
import unnamed.BannerViewHolder;
import unnamed.AppLog;
import unnamed.BaseHintFragment;
import unnamed.KvStore;
import unnamed.IntentLauncher;
import org.greenrobot.eventbus.EventBus;
import unnamed.PriceChangeEvent;
import org.greenrobot.eventbus.Subscribe;
import unnamed.PersonalRefreshEvent;
import unnamed.DensityUtil;
import unnamed.PrefKeys;
import unnamed.CacheKeys;
import unnamed.PersonalInfoRequest;
import unnamed.StringUtils;
import unnamed.UserProfileNavigator;
import unnamed.UserApi;
import unnamed.MediaNavigator;
import unnamed.ToastUtils;
import unnamed.BoxMenuAdapter;

public class PersonalFragment3 extends BaseHintFragment implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.lluserinfo)
    public LinearLayout lUserinfo;
    @BindView(R.id.tv_rechargemoney)
    public TextView tvRechargemoney;
    @BindView(R.id.tv_rechargemoneydesc)
    public TextView tvRechargemoneydesc;
    @BindView(R.id.tv_earnedmoney)
    public TextView tvEarnedmoney;
    @BindView(R.id.tv_earnedmoneydesc)
    public TextView tvEarnedmoneydesc;
    @BindView(R.id.rlv_boxmenu)
    public RecyclerView rlvBoxmenu;
    @BindView(R.id.rlv_linemenu)
    public RecyclerView rlvLinemenu;
    @BindView(R.id.tv_usernum)
    public TextView tvUsernum;
    @BindView(R.id.tv_nickname)
    public TextView tvNickname;
    @BindView(R.id.civ_userhead)
    public CircleImageView civUserhead;
    @BindView(R.id.tv_videoprice)
    public TextView tvVideoprice;
    @BindView(R.id.tv_soundprice)
    public TextView tvSoundprice;
    @BindView(R.id.tv_setting)
    public TextView tvSetting;
    @BindView(R.id.adbanner)
    public MZBannerView adbanner;
    @BindView(R.id.btn_editdata)
    public RoundButton btnEditdata;
    @BindView(R.id.ll_lady_pricesetting)
    public LinearLayout llLadyPricesetting;
    @BindView(R.id.rb_ladyverify)
    public TextView rbLadyverify;
    @BindView(R.id.ll_carmen)
    public LinearLayout llCarmen;
    @BindView(R.id.layout_earnedmoney)
    public RelativeLayout layoutEarnedmoney;
    @BindView(R.id.ll_yuebiyue)
    public RelativeLayout llYuebiyue;
    @BindView(R.id.ll_videopricesetting)
    public RelativeLayout llVideopricesetting;
    @BindView(R.id.ll_soundpricesetting)
    public RelativeLayout llSoundpricesetting;
    @BindView(R.id.sb_soundpricecid)
    public SwitchButton sbSoundpricecid;
    @BindView(R.id.sb_videopricecid)
    public SwitchButton sbVideopricecid;
    @BindView(R.id.iv_goldcarmen)
    public ImageView ivGoldcarmen;
    @BindView(R.id.iv_bluecarmen)
    public ImageView ivBluecarmen;
    @BindView(R.id.iv_redcarmen)
    public ImageView ivRedCarmen;
    @BindView(R.id.iv_purplecarmen)
    public ImageView ivPurplecarmen;
    @BindView(R.id.sb_charpricecid)
    public SwitchButton sbCharpricecid;
    @BindView(R.id.rlv_linemenu2)
    public RecyclerView rlvLinemenu2;
    @BindView(R.id.soundhinttext)
    public TextView soundhinttext;
    @BindView(R.id.videohinttext)
    public TextView videohinttext;
    @BindView(R.id.charhinttext)
    public TextView charhinttext;
    @BindView(R.id.rl_boxmenu)
    public RelativeLayout rlBoxmenu;
    @BindView(R.id.rl_linemenu)
    public RelativeLayout rlLinemenu;
    @BindView(R.id.rl_linemenu2)
    public RelativeLayout rlLinemenu2;
    @BindView(R.id.rl_adbanner)
    public RelativeLayout rlAdbanner;
    /**
     * Set to true in onViewCreated and back to false in onDestroyView. The price event handlers
     * check it because events keep arriving after the bound views have been released.
     */
    public boolean viewCreated = false;
    public Unbinder unbinder;


    /**
     * Fetches the fresh personal list in initData after the cached copy has been rendered.
     */
    public PersonalInfoRequest personalDataLoader = new PersonalInfoRequest();
    /**
     * 盒子菜单
     */
    public List<PersonalListBean.BoxmenuBean> boxMenuList = new ArrayList<>();
    /**
     * 行菜单1
     */
    public List<PersonalListBean.LinemenuBean> lineMenuList = new ArrayList<>();
    /**
     * 行菜单2
     */
    public List<PersonalListBean.LinemenuBean> lineMenu2List = new ArrayList<>();
    /**
     * Replaced in renderPersonalData by the same list handed to adapbanner.setPages. The banner
     * click listener indexes it by page position, so the two must stay in step.
     */
    private List<PersonalListBean.CarouselContent> carouselList = new ArrayList<>();
    /**
     * 调整收费的接口
     */
    public UserApi priceSettingApi = new UserApi();
    /**
     * Holds the last non-null bean that was rendered. onViewClicked reads gopay and goexchange
     * from it. Until data arrives it is null, and those two clicks do nothing.
     */
    public PersonalListBean personalListBean;
    /**
     * Only written when the server sends a non-empty headpho. It is also saved to UserSession.
     */
    public String headPhotoUrl;
    /**
     * Built in initView around boxMenuList. renderPersonalData later hands it each new list
     * through setData.
     */
    public BoxMenuAdapter boxMenuAdapter;
    /**
     * Both line adapters share one class but are built over separate lists. Each click listener
     * reads its item from the adapter and its url from the matching fragment list;
     * renderPersonalData assigns both from the same bean list, which keeps them aligned.
     */
    public LineMenuAdapter lineMenuAdapter, lineMenu2Adapter;


    @Override
    public int getContentView() {
        return R.layout.fragment_personal3;
    }

    //通过newInstance构造器传递数据
    public static PersonalFragment3 newInstance(String title) {
        // The title is stored in the arguments Bundle under the key "title".
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        PersonalFragment3 fragment = new PersonalFragment3();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Attaches click handling to the three menus, the ad banner and the three price switches. It
     * dereferences the adapters, so it must run after initView has created them, which is why
     * initView calls it last.
     */
    private void setUpListeners() {
        BoxMenuAdapter.OnItemClickListener boxMenuClickListener = new BoxMenuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A position below zero means no item backs the clicked view, so nothing is
                // recorded or opened.
                if (position < 0) {
                    return;
                }
                // The hint record is filled and saved only when the item carries a hint. A plain
                // item goes straight to navigation.
                PersonalHintTime hintTime = new PersonalHintTime();
                PersonalListBean.BoxmenuBean boxmenuBean = boxMenuAdapter.getItem(position);
                // The box menu records every non-empty hint. The line menus below only record
                // hints that contain "red".
                if (!StringUtils.isEmpty(boxmenuBean.hint)) {
                    hintTime.type = boxmenuBean.id;
                    // The number after the first comma of the hint is stored as the hint time, so
                    // "x,42" stores 42. With no comma, indexOf returns -1 and the whole hint is
                    // parsed. A non-numeric tail stores 0.
                    hintTime.time = StringUtils.parseLong(boxmenuBean.hint.substring(boxmenuBean.hint.indexOf(",") + 1, boxmenuBean.hint.length()));
                    hintTime.isClick = Boolean.TRUE;
                    // The item id is saved as type, along with the parsed time and isClick set to
                    // true. clearHint then removes the badge from that cell so it disappears
                    // before any reload.
                    hintTime.update();
                    boxMenuAdapter.clearHint(position);
                }

                // Reads from boxMenuList, which is the same list the adapter shows, so position
                // lines up with the item whose hint was just cleared.
                String url = boxMenuList.get(position).url;
                String name = boxMenuList.get(position).name;
                String right_name = boxMenuList.get(position).right_name;
                String right_url = boxMenuList.get(position).right_url;
                //通知个人页面刷新
                EventBus.getDefault().post(new RefreshUnReadEvent.RefreshEvent(true, HomeActivity.UNREAD_TAB));
                // Both the parsed form and the raw url are passed, together with the item name and
                // the optional right-side button name and url.
                MediaNavigator.navigate(getContext(), UrlHelper.parse(url), url, name, right_name, right_url);
            }
        };
        LineMenuAdapter.OnItemClickListener lineMenuClickListener = new LineMenuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position < 0) {
                    return;
                }
                PersonalHintTime hintTime = new PersonalHintTime();
                PersonalListBean.LinemenuBean linemenuBean = lineMenuAdapter.getItem(position);
                // Example: the hint "red,42" is recorded with time 42. A non-empty hint without
                // "red" leaves both the badge and the stored record untouched.
                if (!StringUtils.isEmpty(linemenuBean.hint) && linemenuBean.hint.contains("red")) {
                    hintTime.type = linemenuBean.id;
                    hintTime.time = StringUtils.parseLong(linemenuBean.hint.substring(linemenuBean.hint.indexOf(",") + 1, linemenuBean.hint.length()));
                    hintTime.isClick = Boolean.TRUE;
                    hintTime.update();
                    lineMenuAdapter.clearHint(position);
                }
                String url = lineMenuList.get(position).url;
                String name = lineMenuList.get(position).name;
                String right_name = lineMenuList.get(position).right_name;
                String right_url = lineMenuList.get(position).right_url;
                if ("in://lockaccount".equals(url)) {
                    LockSelfAccountDialog lockAccountDialog = new LockSelfAccountDialog();
                    lockAccountDialog.showDialog(getChildFragmentManager());
                } else {
                    MediaNavigator.navigate(getContext(), UrlHelper.parse(url), url, name, right_name, right_url);
                }
                //通知个人页面刷新
                EventBus.getDefault().post(new RefreshUnReadEvent.RefreshEvent(true, HomeActivity.UNREAD_TAB));
            }
        };
        LineMenuAdapter.OnItemClickListener lineMenu2ClickListener = new LineMenuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position < 0) {
                    return;
                }
                PersonalHintTime hintTime = new PersonalHintTime();
                PersonalListBean.LinemenuBean linemenuBean = lineMenu2Adapter.getItem(position);
                if (!StringUtils.isEmpty(linemenuBean.hint) && linemenuBean.hint.contains("red")) {
                    hintTime.type = linemenuBean.id;
                    hintTime.time = StringUtils.parseLong(linemenuBean.hint.substring(linemenuBean.hint.indexOf(",") + 1, linemenuBean.hint.length()));
                    hintTime.isClick = Boolean.TRUE;
                    hintTime.update();
                    lineMenu2Adapter.clearHint(position);
                }
                String url = lineMenu2List.get(position).url;
                String name = lineMenu2List.get(position).name;
                String right_name = lineMenu2List.get(position).right_name;
                String right_url = lineMenu2List.get(position).right_url;
                if ("in://lockaccount".equals(url)) {
                    LockSelfAccountDialog lockAccountDialog = new LockSelfAccountDialog();
                    lockAccountDialog.showDialog(getChildFragmentManager());
                } else {
                    MediaNavigator.navigate(getContext(), UrlHelper.parse(url), url, name, right_name, right_url);
                }
                //通知个人页面刷新
                EventBus.getDefault().post(new RefreshUnReadEvent.RefreshEvent(true, HomeActivity.UNREAD_TAB));
            }
        };
        boxMenuAdapter.setOnItemClickListener(boxMenuClickListener);
        lineMenuAdapter.setOnItemClickListener(lineMenuClickListener);
        lineMenu2Adapter.setOnItemClickListener(lineMenu2ClickListener);
        // Opens the carouselUrl of the page at the clicked position in carouselList.
        adbanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                //点击广告页
                IntentLauncher.openUrl(carouselList.get(position).carouselUrl, getContext());
            }
        });
        // All three switches route to onCheckedChanged below. Programmatic changes made with
        // setCheckedImmediatelyNoEvent do not reach it.
        sbSoundpricecid.setOnCheckedChangeListener(this);
        sbVideopricecid.setOnCheckedChangeListener(this);
        sbCharpricecid.setOnCheckedChangeListener(this);
    }


    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Maps each switch to a setting code: sound is "0", video is "1", chat charge is "2". The
        // status is "1" when checked and "0" otherwise. Example: turning video off calls
        // updatePriceSetting("1", "0").
        switch (compoundButton.getId()) {
            //开通声讯
            case R.id.sb_soundpricecid:
                if (isChecked) {
                    updatePriceSetting("0", "1");
                } else {
                    updatePriceSetting("0", "0");
                }
                break;
            //开启视频
            case R.id.sb_videopricecid:
                if (isChecked) {
                    updatePriceSetting("1", "1");
                } else {
                    updatePriceSetting("1", "0");
                }
                break;
            //是否收取聊天费用
            case R.id.sb_charpricecid:
                if (isChecked) {
                    updatePriceSetting("2", "1");
                } else {
                    updatePriceSetting("2", "0");
                }
                break;
        }
    }

    /**
     * 调整收费，声音，视频等
     */
    private void updatePriceSetting(final String settingNum, final String statusNum) {
        // Setting "1" goes to setVideoOnline and "0" to setVoiceOnline. Any other value, in
        // practice "2", goes to setChatCharge.
        if ("1".equals(settingNum)) {
            priceSettingApi.setVideoOnline(statusNum, new ApiCallback<String>() {

                @Override
                public void onSuccess(String data) {
                    String message;
                    if ("1".equals(statusNum)) {
                        // The PriceSwitchEvent carries the same type and status codes. This
                        // fragment's own PriceSwitchEvent handler receives it and sets the switch
                        // without firing a change event, so no second request is sent.
                        EventBus.getDefault().post(new PriceSwitchEvent("1", "1"));
                        message = "视频上线成功";
                    } else {
                        EventBus.getDefault().post(new PriceSwitchEvent("1", "0"));
                        message = "视频下线成功";
                    }
                    AppLog.logResult(data);
                    ToastUtils.show(message);
                }

                @Override
                public void onFail(int errCode, String error) {
                    AppLog.logResult(error);
                    if ("1".equals(statusNum)) {
                        // The request failed, so the switch is put back to the opposite of the
                        // requested state without an event. Example: a failed attempt to go online
                        // leaves it unchecked.
                        sbVideopricecid.setCheckedImmediatelyNoEvent(false);
                    } else {
                        sbVideopricecid.setCheckedImmediatelyNoEvent(true);
                    }
                    // Error code -1 gets a fixed network message. Any other code shows the
                    // server's error text.
                    if (errCode == -1) {
                        showShortToast("设置失败，请检查网络");
                        return;
                    }
                    showShortToast(error);
                }

            });
        } else if ("0".equals(settingNum)) {
            priceSettingApi.setVoiceOnline(statusNum, new ApiCallback<String>() {

                @Override
                public void onSuccess(String data) {
                    String message;
                    if ("1".equals(statusNum)) {
                        EventBus.getDefault().post(new PriceSwitchEvent("0", "1"));
                        message = "语音上线成功";
                    } else {
                        EventBus.getDefault().post(new PriceSwitchEvent("0", "0"));
                        message = "语音下线成功";
                    }
                    AppLog.logResult(data);
                    ToastUtils.show(message);
                }

                @Override
                public void onFail(int errCode, String error) {
                    AppLog.logResult(error);
                    if ("1".equals(statusNum)) {
                        // Same revert rule as video, applied to the sound switch: a failed attempt
                        // to go online leaves it unchecked.
                        sbSoundpricecid.setCheckedImmediatelyNoEvent(false);
                    } else {
                        sbSoundpricecid.setCheckedImmediatelyNoEvent(true);
                    }
                    if (errCode == -1) {
                        showShortToast("设置失败，请检查网络");
                        return;
                    }
                    showShortToast(error);
                }

            });
        } else {
            // Unlike video and voice, a successful chat-charge change posts no PriceSwitchEvent
            // and logs nothing. The handler of that event has no branch for code "2" anyway.
            priceSettingApi.setChatCharge(statusNum, new ApiCallback<String>() {

                @Override
                public void onSuccess(String data) {
                    ToastUtils.show("1".equals(statusNum) ? "聊天收费开启" : "聊天收费关闭");
                }

                @Override
                public void onFail(int errCode, String error) {
                    if ("1".equals(statusNum)) {
                        sbCharpricecid.setCheckedImmediatelyNoEvent(false);
                    } else {
                        sbCharpricecid.setCheckedImmediatelyNoEvent(true);
                    }
                    // The switch is always reverted on failure. Code -1 shows the network message,
                    // code -11 shows nothing, and any other code shows the server text.
                    if (errCode == -1) {
                        showShortToast("设置失败，请检查网络");
                        return;
                    } else if (errCode == -11) {
                        return;
                    }
                    showShortToast(error);
                }

            });
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The subscription is made here and removed only in onDestroy, so it outlives each view.
        // That is why the handlers check viewCreated or tvUsernum before touching views.
        super.onCreate(savedInstanceState);
        //注册事件订阅
        EventBus.getDefault().register(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        //绑定到butterknife
        this.unbinder = ButterKnife.bind(this, view);
        AppLog.e("onCreateView" + getClass().getName() + "====" + toString());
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
        // Unbinding clears the bound fields. viewCreated is reset right after so the event
        // handlers stop writing to them.
        unbinder.unbind();
        viewCreated = false;
        AppLog.e("onDestroyView" + getClass().getName() + "====" + toString());
    }

    @Override
    public void loadData() {
        // Loading simply repeats initData: a cached render followed by a network request.
        initData();
    }


    //渲染个人页面数据
    public void renderPersonalData(PersonalListBean persolnalBean) {
        // Nothing is drawn when the bean is null or the base class flag viewReady is false. The
        // adapters used below are the ones created in initView.
        if (persolnalBean == null || !viewReady) {
            return;
        }
        //渲染盒子菜单数据,即功能性入口
        if (persolnalBean.boxmenu != null) {
            rlBoxmenu.setVisibility(View.VISIBLE);
            boxMenuList = persolnalBean.boxmenu;
            boxMenuAdapter.setData(boxMenuList);
        } else {
            rlBoxmenu.setVisibility(View.GONE);
        }
        //渲染行菜单1数据
        if (persolnalBean.linemenu != null) {
            rlLinemenu.setVisibility(View.VISIBLE);
            lineMenuList = persolnalBean.linemenu;
            lineMenuAdapter.setData(lineMenuList);
        } else {
            rlLinemenu.setVisibility(View.GONE);
        }
        //渲染行菜单2数据
        if (persolnalBean.linetwo != null) {
            rlLinemenu2.setVisibility(View.VISIBLE);
            lineMenu2List = persolnalBean.linetwo;
            lineMenu2Adapter.setData(lineMenu2List);
        } else {
            rlLinemenu2.setVisibility(View.GONE);
        }
        //渲染广告页
        if (persolnalBean.carouselInfo == null || persolnalBean.carouselInfo.carouselContentList == null || persolnalBean.carouselInfo.carouselContentList.size() <= 0) {
            adbanner.setVisibility(View.GONE);
        } else {
            carouselList = persolnalBean.carouselInfo.carouselContentList;
            if (persolnalBean.carouselInfo.height > 0) {
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(MiChatApplication.getAppContext(), persolnalBean.carouselInfo.height));
                adbanner.setLayoutParams(lp);
                adbanner.setVisibility(View.VISIBLE);
                adbanner.setPages(carouselList, new ViewHolderCreator() {
                    @Override
                    public BannerViewHolder createViewHolder() {
                        return new CarouselHolder();
                    }
                });
                //开始自动翻页
                if (carouselList.size() > 1) {
                    if (adbanner != null) {
                        adbanner.setDelayedTime(3 * 1000);
                        adbanner.start();
                    }
                }
            } else {
                adbanner.setVisibility(View.GONE);
            }
        }
        //判断用户身份，如果是男生，则显示充值
        if (UserSession.getInstance().getUserSex().equals("2")) {
            //渲染女性价格设置
            if (StringUtils.isEmpty(persolnalBean.videoprice) || StringUtils.isEmpty(persolnalBean.soundprice)) {
                llLadyPricesetting.setVisibility(View.GONE);
            } else {
                llLadyPricesetting.setVisibility(View.VISIBLE);
                tvVideoprice.setText(persolnalBean.videoprice + MiChatApplication.priceUnit);
                tvSoundprice.setText(persolnalBean.soundprice + MiChatApplication.priceUnit);
                // setFlags replaces the paint's whole flag set with UNDERLINE_TEXT_FLAG rather
                // than adding it to the existing flags.
                tvVideoprice.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
                tvSoundprice.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
                //提示语
                soundhinttext.setText(persolnalBean.voicehinttext);
                videohinttext.setText(persolnalBean.videohinttext);
                charhinttext.setText(persolnalBean.charhinttext);
                //颜色
                if (!StringUtils.isEmpty(persolnalBean.colorhinttext)) {
                    // Color.parseColor accepts strings such as "#ff0000" and throws
                    // IllegalArgumentException on anything it cannot parse. An empty value keeps
                    // the current colours.
                    int color = Color.parseColor(persolnalBean.colorhinttext);
                    soundhinttext.setTextColor(color);
                    videohinttext.setTextColor(color);
                    charhinttext.setTextColor(color);
                }
                //是否显示 能否使用 语音视频 和 聊天收费
                if (StringUtils.isEmpty(persolnalBean.canvideo) || StringUtils.isEmpty(persolnalBean.canvoice)) {
                    sbSoundpricecid.setVisibility(View.GONE);
                    sbVideopricecid.setVisibility(View.GONE);
                    sbCharpricecid.setVisibility(View.GONE);
                } else {
                    sbSoundpricecid.setVisibility(View.VISIBLE);
                    sbVideopricecid.setVisibility(View.VISIBLE);
                    sbCharpricecid.setVisibility(View.VISIBLE);
                    if (!StringUtils.isEmpty(persolnalBean.canvoice) && persolnalBean.canvoice.equals("1")) {
                        sbSoundpricecid.setCheckedImmediatelyNoEvent(true);
                    } else {
                        sbSoundpricecid.setCheckedImmediatelyNoEvent(false);
                    }
                    if (!StringUtils.isEmpty(persolnalBean.canvideo) && persolnalBean.canvideo.equals("1")) {
                        sbVideopricecid.setCheckedImmediatelyNoEvent(true);
                    } else {
                        sbVideopricecid.setCheckedImmediatelyNoEvent(false);
                    }
                    if (!StringUtils.isEmpty(persolnalBean.ischarcharge) && persolnalBean.ischarcharge.equals("1")) {
                        sbCharpricecid.setCheckedImmediatelyNoEvent(true);
                    } else {
                        sbCharpricecid.setCheckedImmediatelyNoEvent(false);
                    }
                }
            }
            //女性的兑换记录
            tvEarnedmoney.setText(persolnalBean.earnedmoney);
            tvEarnedmoneydesc.setText(persolnalBean.earnedmoneydesc);
            layoutEarnedmoney.setVisibility(View.VISIBLE);
            llYuebiyue.setVisibility(View.GONE);
        } else {
            //男生充值
            tvRechargemoney.setText(persolnalBean.rechargemoney);
            tvRechargemoneydesc.setText(persolnalBean.rechargemoneydesc);
            llLadyPricesetting.setVisibility(View.GONE);
            layoutEarnedmoney.setVisibility(View.GONE);
            llYuebiyue.setVisibility(View.VISIBLE);
        }
        //个人信息展示
        if (tvUsernum == null) {
            return;
        }
        if (persolnalBean != null && !StringUtils.isEmpty(persolnalBean.usernum)) {
            tvUsernum.setText("ID:" + persolnalBean.usernum);
        }
        // With no nickname, the user number is shown without the "ID:" prefix.
        if (!StringUtils.isEmpty(persolnalBean.nickname)) {
            tvNickname.setText(persolnalBean.nickname);
        } else {
            tvNickname.setText(persolnalBean.usernum);
        }
        //认证标识
        StringUtils.setVerifyLabel(getContext(), persolnalBean.verify_name, persolnalBean.verify_color, rbLadyverify);
        // Saved under "helps_url" in the system settings store. An empty value leaves any earlier
        // value in place.
        if (!StringUtils.isEmpty(persolnalBean.helps_url)) {
            new KvStore(KvStore.systemSettingName).putString("helps_url", persolnalBean.helps_url);
        }
        // A non-empty photo is saved to the session and loaded with Glide, falling back to the
        // default head on error. An empty one shows the default and saves "" to the session.
        if (!StringUtils.isEmpty(persolnalBean.headpho)) {
            headPhotoUrl = persolnalBean.headpho;
            UserSession.getInstance().saveSelfHeadpho(headPhotoUrl);
            Glide.with(getContext()).load(persolnalBean.headpho).priority(Priority.HIGH).skipMemoryCache(false).
                    diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate()
                    .error(R.drawable.head_default)//设置错误图片
                    .into(civUserhead);
        } else {
            civUserhead.setImageResource(R.drawable.head_default);
            UserSession.getInstance().saveSelfHeadpho("");
        }
        // Each "Y" flag shows its badge and the badge row. This method never hides badges, so one
        // shown earlier stays visible for as long as this view lives.
        if (persolnalBean.vipInfo != null) {
            if (!StringUtils.isEmpty(persolnalBean.vipInfo.yellow) && persolnalBean.vipInfo.yellow.equals("Y")) {
                ivGoldcarmen.setVisibility(View.VISIBLE);
                llCarmen.setVisibility(View.VISIBLE);
            }
            if (!StringUtils.isEmpty(persolnalBean.vipInfo.blue) && persolnalBean.vipInfo.blue.equals("Y")) {
                ivBluecarmen.setVisibility(View.VISIBLE);
                llCarmen.setVisibility(View.VISIBLE);
            }
            if (!StringUtils.isEmpty(persolnalBean.vipInfo.purple) && persolnalBean.vipInfo.purple.equals("Y")) {
                ivPurplecarmen.setVisibility(View.VISIBLE);
                llCarmen.setVisibility(View.VISIBLE);
            }
            if (!StringUtils.isEmpty(persolnalBean.vipInfo.red) && persolnalBean.vipInfo.red.equals("Y")) {
                ivRedCarmen.setVisibility(View.VISIBLE);
                llCarmen.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void initData() {
        //先渲染缓存数据，再请求最新数据
        String personalData = new KvStore(PrefKeys.primaryStoreName).getStringWithDefault(CacheKeys.Keys.personalList, "");
        if (!StringUtils.isEmpty(personalData)) {
            personalListBean = PersonalListBean.parseJsonData(personalData);
            if (personalListBean != null) {
                renderPersonalData(personalListBean);
            }
        }
        personalDataLoader.getPersonalList(new ApiCallback<PersonalListBean>() {
            @Override
            public void onSuccess(PersonalListBean listBean) {
                AppLog.logValue("personalFragment", listBean);
                // The field is assigned before the null check, so a null response clears
                // personalListBean and disables the recharge and exchange clicks. A failure
                // changes nothing and leaves the cached render on screen.
                personalListBean = listBean;
                if (personalListBean != null) {
                    renderPersonalData(personalListBean);
                }
            }

            @Override
            public void onFail(int errCode, String error) {
            }

        });
    }

    /**
     * Logs the maximum heap as bytes divided by 1048576, giving whole megabytes. The two memory
     * classes are already given in megabytes by ActivityManager.
     */
    public static void logMemoryLimits() {
        AppLog.logWithTag("MaxMemory:", Long.toString(Runtime.getRuntime().maxMemory() / 1048576L));
        ActivityManager activityManager = (ActivityManager) MiChatApplication.getAppContext().getSystemService(Context.ACTIVITY_SERVICE);
        AppLog.logWithTag("MemoryClass:", Long.toString(activityManager.getMemoryClass()));
        AppLog.logWithTag("LargeMemoryClass:", Long.toString(activityManager.getLargeMemoryClass()));
    }

    /**
     * Builds one text report of total RAM, free RAM and the low-memory threshold in whole
     * megabytes. The current heap size is divided as a double, so it may show a fraction, for
     * example 12.5M. The low-memory flag comes from the same MemoryInfo snapshot.
     */
    public static void logMemoryInfo() {
        Context context = MiChatApplication.getAppContext();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        StringBuilder memoryText = new StringBuilder();
        memoryText.append("系统总内存:");
        memoryText.append(memoryInfo.totalMem / 1048576L);
        memoryText.append("M");
        memoryText.append("\n应用占用dalvik内存:");
        memoryText.append(Runtime.getRuntime().totalMemory() * 1.0 / 1048576L);
        memoryText.append("M");
        memoryText.append("\n系统剩余内存:");
        memoryText.append(memoryInfo.availMem / 1048576L);
        memoryText.append("M");
        memoryText.append("\n系统是否处于低内存运行：");
        memoryText.append(memoryInfo.lowMemory);
        memoryText.append("\n系统剩余内存低于");
        memoryText.append(memoryInfo.threshold / 1048576L);
        memoryText.append("M时为低内存运行");
        AppLog.logWithTag("MemoryInfo", memoryText.toString());
        AppLog.e("MemoryInfo", "updataConversionDraft error = " + memoryText.toString());

    }

    /**
     * The banner creates one holder per page through the ViewHolderCreator in renderPersonalData.
     * createView must run before onBind, because onBind writes into the ImageView it made.
     */
    public class CarouselHolder implements BannerViewHolder<PersonalListBean.CarouselContent> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            return imageView;
        }

        @Override
        public void onBind(Context context, int position, PersonalListBean.CarouselContent carouselBean) {
            // A page with an empty image string is left without an image load. Others are
            // stretched to fill the page with FIT_XY.
            if (!StringUtils.isEmpty(carouselBean.carouselImg)) {
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                ImageLoadUtil.loadImage(context, carouselBean.carouselImg, imageView);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(PersonalRefreshEvent event) {
        // On API 18 and above, a detached fragment ignores the event. Any non-null event reloads
        // both the cache and the network data.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && isDetached()) {
            return;
        }
        if (event != null) {
            initData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onEventBus(FaceAuthOkEvent faceAuthOkEvent) {
        // Shows the face-auth head photo in the header only. It does not update headPhotoUrl or
        // the session. Any exception from the load is caught and printed.
        try {
            Glide.with(getContext()).load(faceAuthOkEvent.temp_midleheadpho).priority(Priority.HIGH).skipMemoryCache(false).
                    diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate()
                    .error(R.drawable.head_default)//设置错误图片
                    .into(civUserhead);
            Log.i("PersonalFragment", "faceAuthOkEvent.temp_midleheadpho = " + faceAuthOkEvent.temp_midleheadpho);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(PriceChangeEvent event) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && (isDetached() || isHidden())) {
            return;
        }
        // The bound price texts are null while the view is destroyed.
        if (!viewCreated) {
            return;
        }
        // The type "voice" updates the sound price and any other type updates the video price. The
        // text is the event price as given, without the priceUnit that renderPersonalData appends.
        if (event.getType().equals("voice")) {
            tvSoundprice.setText(event.getPrice());
        } else {
            tvVideoprice.setText(event.getPrice());
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onEventBus(PriceSwitchEvent event) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && (isDetached() || isHidden())) {
            return;
        }
        if (event == null || !viewCreated) {
            return;
        }
        // Type "1" drives the video switch and any other type the sound switch. The switch is
        // checked only when the value is "1". NoEvent prevents a new API call.
        if ("1".equals(event.getType())) {
            if ("1".equals(event.getValue())) {
                sbVideopricecid.setCheckedImmediatelyNoEvent(true);
            } else {
                sbVideopricecid.setCheckedImmediatelyNoEvent(false);
            }
        } else {
            if ("1".equals(event.getValue())) {
                sbSoundpricecid.setCheckedImmediatelyNoEvent(true);
            } else {
                sbSoundpricecid.setCheckedImmediatelyNoEvent(false);
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onEventBus(LiveToMainTabEvent liveToMainTabEvent) {
        AppLog.logEvent("onEventBus liveToMainTabEvent  positon  = " + liveToMainTabEvent.getPosition());
        // The position is logged before the null check. The activity must be attached, because
        // getActivity() is dereferenced on API 18 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && (getActivity().isFinishing() || getActivity().isDestroyed())) {
            return;
        }
        if (liveToMainTabEvent == null) {
            return;
        }
        // Only the "me" position reloads this page.
        if (liveToMainTabEvent.getPosition().equals("me")) {
            initData();
        }
    }


    @OnClick({R.id.tv_setting, R.id.lluserinfo, R.id.ll_videopricesetting, R.id.ll_soundpricesetting, R.id.ll_yuebiyue, R.id.layout_earnedmoney, R.id.btn_editdata})
    public void onViewClicked(View view) {
        // The profile opens with the session's user id, and the two price screens get "video" and
        // "sound". The recharge and exchange entries act only when the rendered bean holds their
        // url. The exchange page is titled "兑换记录" and also receives exchangelog.
        switch (view.getId()) {
            case R.id.lluserinfo:
                UserProfileNavigator.openProfile(getContext(), UserSession.getInstance().getUserid());
                break;
            case R.id.tv_setting:
                MediaNavigator.openSetting(getContext());
                break;
            case R.id.ll_videopricesetting:
                MediaNavigator.openPriceSetting(getContext(), "video");
                break;
            case R.id.ll_soundpricesetting:
                MediaNavigator.openPriceSetting(getContext(), "sound");
                break;
            case R.id.ll_yuebiyue:
                if (personalListBean != null && !StringUtils.isEmpty(personalListBean.gopay)) {
                    IntentLauncher.openUrl(personalListBean.gopay, getContext());
                }
                break;
            case R.id.layout_earnedmoney:
                if (personalListBean != null && !StringUtils.isEmpty(personalListBean.goexchange)) {
                    MediaNavigator.openWebPage("兑换记录", "", personalListBean.goexchange, getContext(), personalListBean.exchangelog);
                }
                break;
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        // Ends the page view started in onResume, keyed by the class's simple name, so the two
        // calls must stay paired.
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName()); //统计页面
    }

    @Override
    public void initView() {
        // Both line managers turn off vertical scrolling, and the grid turns off both directions.
        // The grid has 4 columns.
        final LinearLayoutManagerWrapper linearManageWrapper = new LinearLayoutManagerWrapper(this.getContext(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        final LinearLayoutManagerWrapper linearManageWrapper2 = new LinearLayoutManagerWrapper(this.getContext(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this.getContext(), 4) {

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        //盒子菜单
        boxMenuAdapter = new BoxMenuAdapter(boxMenuList, getContext());
        //行菜单
        lineMenuAdapter = new LineMenuAdapter(lineMenuList, getContext());
        lineMenu2Adapter = new LineMenuAdapter(lineMenu2List, getContext());
        rlvBoxmenu.setAdapter(boxMenuAdapter);
        rlvLinemenu.setAdapter(lineMenuAdapter);
        rlvLinemenu2.setAdapter(lineMenu2Adapter);
        rlvBoxmenu.setLayoutManager(gridLayoutManager);
        rlvLinemenu.setLayoutManager(linearManageWrapper);
        rlvLinemenu2.setLayoutManager(linearManageWrapper2);
        // 设置Item分隔线
        SpaceDividerDecoration decoration = new SpaceDividerDecoration(Color.parseColor("#e5e5e5"), DensityUtil.dp2px(getActivity(), 0.5f), DensityUtil.dp2px(getActivity(), 12.0f), 0);
        SpaceDividerDecoration decoration2 = new SpaceDividerDecoration(Color.parseColor("#e5e5e5"), DensityUtil.dp2px(getActivity(), 0.5f), DensityUtil.dp2px(getActivity(), 12.0f), 0);
        rlvLinemenu.addItemDecoration(decoration);
        rlvLinemenu2.addItemDecoration(decoration2);
        // This extra decoration only calls super.onDraw and draws nothing of its own.
        rlvLinemenu.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
            }
        });
        //设置监听
        setUpListeners();
    }

}
