/*
 * Backs a personal page: a fragment that shows the signed-in user's avatar, ID, level, balances,
 * price switches, three menus and an ad banner, all filled from a PersonalListBean. initData binds
 * a cached bean from KvStore once, then requests a fresh bean and binds each non-null result
 * through bindPersonalData. bindPersonalData writes the bean into the views and into the list
 * fields that the click handlers read. Taps open pages or call UserApi, and an avatar pick flows
 * through handleSelectedMedia, uploadHead and syncHeadPhotos. EventBus events, registered from
 * onCreate to onDestroy, trigger reloads or patch single views; the handlers that write views
 * check viewCreated, which is true from onViewCreated to onDestroyView.
 */
package com.mm.michat.home.ui.fragment;

import androidx.annotation.Nullable;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.basic.IBridgePictureBehavior;
import com.luck.picture.lib.basic.PictureCommonFragment;
import com.luck.picture.lib.entity.LocalMedia;
import com.mm.framework.widget.CircleImageView;
import com.mm.framework.widget.RoundButton;
import com.mm.framework.widget.SwitchButton;
import com.mm.michat.R;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.collect.dialog.PerfectHeadDialog;
import com.mm.michat.common.widget.AlxUrlRoundButton;
import com.mm.michat.common.widget.LinearLayoutManagerWrapper;
import com.mm.michat.common.widget.MZbanner.MZBannerView;
import com.mm.michat.home.event.RefreshUnReadEvent;
import com.mm.michat.home.ui.activity.HomeActivity;
import com.mm.michat.home.ui.activity.LockSelfAccountDialog;
import com.mm.michat.login.entity.UserSession;
import com.mm.michat.personal.entity.PersonalHintTime;
import com.mm.michat.personal.entity.UpLoadBean;
import com.mm.michat.personal.model.PersonalInfo;
import com.mm.michat.personal.model.PersonalListBean;
import com.mm.michat.utils.FileUtil;
import com.mm.michat.zego.dialog.UpdateHeadDialog;
import com.mm.michat.zego.widgets.HorizontalProgressBarWithNumber;
import com.opensource.svgaplayer.SVGAImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApiCallback;
import unnamed.AppActivityStack;
import unnamed.AppLog;
import unnamed.BannerViewHolder;
import unnamed.BaseHintFragment;
import unnamed.BoxMenuAdapter;
import unnamed.CacheKeys;
import unnamed.ConfirmDialog;
import unnamed.CustomAlertDialog;
import unnamed.DensityUtil;
import unnamed.DelayedRefreshEvent;
import unnamed.FaceAuthOkEvent;
import unnamed.ImageLoadUtil;
import unnamed.IntentLauncher;
import unnamed.KvStore;
import unnamed.LineMenuAdapter;
import unnamed.LiveToMainTabEvent;
import unnamed.LoadingDialogHelper;
import unnamed.JsonUtil;
import unnamed.MediaNavigator;
import unnamed.MediaPickerHelper;
import unnamed.PerfectHeadEvent;
import unnamed.PermissionChecker;
import unnamed.PersonalInfoRequest;
import unnamed.PersonalRefreshEvent;
import unnamed.PictureSelectCallback;
import unnamed.PictureSelectorHelper;
import unnamed.PriceChangeEvent;
import unnamed.PriceSwitchEvent;
import unnamed.PrefKeys;
import unnamed.RefreshDataEvent;
import unnamed.RefreshPersonalEvent;
import unnamed.SandboxUtil;
import unnamed.SpaceDividerDecoration;
import unnamed.StringUtils;
import unnamed.UmengEventReporter;
import unnamed.UploadHelper;
import unnamed.UrlHelper;
import unnamed.UserApi;
import unnamed.UserProfileNavigator;
import unnamed.ToastUtils;
import unnamed.ViewHolderCreator;

/**
 * Implements OnCheckedChangeListener so the sound, video and chat price switches share one
 * handler, and IBridgePictureBehavior so the picture selector reports its result to
 * onSelectFinish.
 */
public class PersonalFragment2 extends BaseHintFragment implements CompoundButton.OnCheckedChangeListener, IBridgePictureBehavior {
    @BindView(R.id.iv_bluecarmen)
    public ImageView ivBluecarmen;
    @BindView(R.id.iv_redcarmen)
    public ImageView ivRedCarmen;
    @BindView(R.id.iv_purplecarmen)
    public ImageView ivPurplecarmen;
    @BindView(R.id.iv_goldcarmen)
    public ImageView ivGoldcarmen;
    @BindView(R.id.ll_carmen)
    public LinearLayout llCarmen;
    @BindView(R.id.lluserinfo)
    public LinearLayout lUserinfo;
    @BindView(R.id.civ_userhead)
    public CircleImageView civUserhead;
    @BindView(R.id.layout_earnedmoney)
    public RelativeLayout layoutEarnedmoney;
    @BindView(R.id.ll_soundpricesetting)
    public RelativeLayout llSoundpricesetting;
    @BindView(R.id.sb_soundpricecid)
    public SwitchButton sbSoundpricecid;
    @BindView(R.id.soundhinttext)
    public TextView soundhinttext;
    @BindView(R.id.ll_videopricesetting)
    public RelativeLayout llVideopricesetting;
    @BindView(R.id.sb_videopricecid)
    public SwitchButton sbVideopricecid;
    @BindView(R.id.videohinttext)
    public TextView videohinttext;
    @BindView(R.id.rb_ladyverify)
    public TextView rbLadyverify;
    @BindView(R.id.ll_lady_pricesetting)
    public LinearLayout llLadyPricesetting;
    @BindView(R.id.tv_earnedmoney)
    public TextView tvEarnedmoney;
    @BindView(R.id.tv_rechargemoney)
    public TextView tvRechargemoney;
    @BindView(R.id.tv_setting)
    public TextView tvSetting;
    @BindView(R.id.rlv_boxmenu)
    public RecyclerView rlvBoxmenu;
    @BindView(R.id.rl_boxmenu)
    public RelativeLayout rlBoxmenu;
    @BindView(R.id.rlv_linemenu)
    public RecyclerView rlvLinemenu;
    @BindView(R.id.rl_linemenu)
    public RelativeLayout rlLinemenu;
    @BindView(R.id.rlv_linemenu2)
    public RecyclerView rlvLinemenu2;
    @BindView(R.id.rl_linemenu2)
    public RelativeLayout rlLinemenu2;
    @BindView(R.id.ll_earnedandrecharge)
    public LinearLayout llEarnedandrecharge;
    @BindView(R.id.tv_earnedmoneydesc)
    public TextView tvEarnedmoneydesc;
    @BindView(R.id.tv_rechargemoneydesc)
    public TextView tvRechargemoneydesc;
    @BindView(R.id.tv_nickname)
    public TextView tvNickname;
    @BindView(R.id.ll_upload_head)
    public LinearLayout ll_upload_head;
    @BindView(R.id.btn_editdata)
    public RoundButton btnEditdata;
    @BindView(R.id.tv_charge_hint)
    public AlxUrlRoundButton tvChargeHint;
    @BindView(R.id.adbanner)
    public MZBannerView adbanner;
    @BindView(R.id.rl_adbanner)
    public RelativeLayout rlAdbanner;
    @BindView(R.id.ll_charpricesetting)
    public RelativeLayout llCharpricesetting;
    @BindView(R.id.charhinttext)
    public TextView charhinttext;
    @BindView(R.id.sb_charpricecid)
    public SwitchButton sbCharpricecid;
    @BindView(R.id.iv_mask)
    public ImageView iv_mask;
    @BindView(R.id.tv_pretty_time)
    public TextView tv_pretty_time;
    @BindView(R.id.iv_pretty_img)
    public SVGAImageView iv_pretty_img;//靓号头像
    @BindView(R.id.civ_userhead_mask)
    public SVGAImageView civ_userhead_mask;//靓号头像蒙层
    @BindView(R.id.rb_ID)
    public RoundButton rbID;//ID可变换背景的
    @BindView(R.id.iv_personstatusbg)
    public ImageView ivStatusbg;//状态栏填充
    @BindView(R.id.ll_yuebiyue)
    public RelativeLayout llYuebiyue;
    @BindView(R.id.tv_head_checking)
    public TextView tv_head_checking;//头像审核中
    @BindView(R.id.tv_mine_level)
    public TextView tv_mine_level;//等级
    @BindView(R.id.progressNumber)
    public HorizontalProgressBarWithNumber progressNumber;//进度条
    @BindView(R.id.tv_level_progress)
    public TextView tv_level_progress;//等级 进度条
    @BindView(R.id.iv_pretty_bg_img)
    public SVGAImageView iv_pretty_bg_img;//靓号背景
    @BindView(R.id.layout_pretty)
    public RelativeLayout layout_pretty;//靓号页面
    /**
     * Placeholder for the avatar load, rebuilt on each bind that has a headpho: a drawable from
     * the cached file when one exists, otherwise default_img.
     */
    public Drawable defaultHeadDrawable;//头像占位图
    /**
     * Height in pixels of the spacer view at the top of the page, read in initView from the
     * "STATUS_HIGH" argument that newInstance stores; it stays 0 until then.
     */
    private int statusBarHeight = 0;
    public LineMenuAdapter linemenuAdapter;
    public LineMenuAdapter linemenu2Adapter;
    /**
     * All three menu adapters are created in initView, and bindItemClickListeners must run after
     * that because it attaches listeners to them.
     */
    public BoxMenuAdapter boxmenuAdapter;
    /**
     * Rebuilt each time the take-photo option is chosen, just before the picker is opened with it.
     */
    public PictureSelectCallback pictureSelectCallback;

    /**
     * One request object is reused for every reload started by initData.
     */
    public PersonalInfoRequest personalInfoRequest = new PersonalInfoRequest();
    /**
     * Last bean read from the cache or the network; the balance, price-setting and pay rows read
     * their links from it and check it for null, because a tap can come before any data has
     * arrived.
     */
    public PersonalListBean personalBean;
    /**
     * Backing lists for the menus. bindPersonalData replaces them with the bean's lists and hands
     * the same objects to the adapters, so the click listeners index into the list that the
     * adapter shows.
     */
    public List<PersonalListBean.BoxmenuBean> boxmenuList = new ArrayList<>();
    public List<PersonalListBean.LinemenuBean> linemenuList = new ArrayList<>();
    public List<PersonalListBean.LinemenuBean> linemenu2List = new ArrayList<>();
    /**
     * Banner entries from the latest bean that had any; the banner click handler looks up the
     * tapped page by its index here.
     */
    private List<PersonalListBean.CarouselContent> carouselList = new ArrayList<>();
    /**
     * Avatar URL from the last bean that had one; only bindPersonalData sets it.
     */
    public String headUrl;
    public UserApi userApi = new UserApi();
    /**
     * True from onViewCreated to onDestroyView; the price event handlers return early while it is
     * false, because the bound views are released with the view.
     */
    public boolean viewCreated = false;
    /**
     * Makes sure the cached bean is bound at most once per fragment instance; later initData calls
     * still parse the cache into personalBean but only bind the network result.
     */
    public boolean cacheBound = false;
    public Unbinder unbinder;
    /**
     * Avatar awaiting review, taken from new_headpho, or an empty string when there is none; the
     * user-info row passes it to the profile page.
     */
    private String pendingHeadUrl;

    /**
     * Sends a personal-info request through a new UserApi and does nothing with either outcome;
     * only the RefreshPersonalEvent handler calls it, right before it schedules a page reload.
     */
    private void requestPersonalInfo() {
        new UserApi().getPersonalInfo(null, new ApiCallback<PersonalInfo>() {
            @Override
            public void onSuccess(PersonalInfo personalInfo) {
            }

            @Override
            public void onFail(int errno, String msg) {
            }
        });
    }

    /**
     * Creates the callback that uploads the picked picture.
     */
    private void initPictureCallback() {
        pictureSelectCallback = new PictureSelectCallback() {
            @Override
            public void onSelected(ArrayList<LocalMedia> mediaList) {
                super.onSelected(mediaList);
                // A camera selection ends in handleSelectedMedia, the same place as a gallery pick
                // that returns through onActivityResult.
                handleSelectedMedia(mediaList);
            }

            @Override
            public void onCancel() {
                super.onCancel();
            }
        };
    }

    /**
     * Binds the menu, banner and switch listeners.
     */
    private void bindItemClickListeners() {
        // Box-menu tap: a negative position is ignored. Otherwise the tap is reported, a pending
        // hint is recorded as clicked, an unread refresh is posted and the entry's url is opened.
        BoxMenuAdapter.OnItemClickListener boxMenuListener = new BoxMenuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A negative position means there is no item, and indexing the list with it would
                // throw.
                if (position < 0) {
                    return;
                }
                PersonalHintTime hintTime = new PersonalHintTime();
                PersonalListBean.BoxmenuBean item = boxmenuAdapter.getItem(position);
                UmengEventReporter.getInstance().reportMineTabPage(item.name);
                // Any non-empty hint counts here, unlike the line menus, which also need "red" in
                // it. The text after the first comma is parsed as the time, so hint "dot,42"
                // stores 42, and a hint without a comma stores 0. The record is written back
                // through update() and the adapter drops the hint at this position.
                if (!StringUtils.isEmpty(item.hint)) {
                    hintTime.type = item.id;
                    String hintString = item.hint;
                    if (hintString.contains(",")) {
                        hintString = hintString.substring(hintString.indexOf(",") + 1, item.hint.length());
                        hintTime.time = StringUtils.parseLong(hintString);
                    } else {
                        hintTime.time = 0;
                    }
                    hintTime.useScene = "0";
                    hintTime.isClick = true;
                    hintTime.update();
                    boxmenuAdapter.clearHint(position);
                }

                // The navigation fields come from boxmenuList, the same list object that
                // bindPersonalData gave the adapter, so the position matches getItem.
                String url = boxmenuList.get(position).url;
                String name = boxmenuList.get(position).name;
                String right_name = boxmenuList.get(position).right_name;
                String right_url = boxmenuList.get(position).right_url;
                // The box menu posts the unread refresh for HomeActivity.UNREAD_TAB before it
                // navigates; the line menus post it after.
                EventBus.getDefault().post(new RefreshUnReadEvent.RefreshEvent(true, HomeActivity.UNREAD_TAB));
                MediaNavigator.navigate(getContext(), UrlHelper.parse(url), url, name, right_name, right_url);
            }
        };
        // First line menu: the same tap flow as the box menu, with a stricter hint rule and a
        // special case for the lock-account entry.
        LineMenuAdapter.OnItemClickListener lineMenuListener = new LineMenuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position < 0) {
                    return;
                }
                PersonalHintTime hintTime = new PersonalHintTime();
                PersonalListBean.LinemenuBean item = linemenuAdapter.getItem(position);
                UmengEventReporter.getInstance().reportMineTabPage(item.name);
                // Line-menu hints are recorded only when they contain "red": "red,7" stores time
                // 7, while a hint such as "new" is left as it is and stays on the item.
                if (!StringUtils.isEmpty(item.hint) && item.hint.contains("red")) {
                    hintTime.type = item.id;
                    String hintString = item.hint;
                    if (hintString.contains(",")) {
                        hintString = hintString.substring(hintString.indexOf(",") + 1, item.hint.length());
                        hintTime.time = StringUtils.parseLong(hintString);
                    } else {
                        hintTime.time = 0;
                    }
                    hintTime.useScene = "0";
                    hintTime.isClick = true;
                    hintTime.update();
                    linemenuAdapter.clearHint(position);
                }

                String url = linemenuList.get(position).url;
                String name = linemenuList.get(position).name;
                String right_name = linemenuList.get(position).right_name;
                String right_url = linemenuList.get(position).right_url;
                // The lock-account entry is handled in place with a dialog on the child fragment
                // manager instead of going through MediaNavigator.
                if ("in://lockaccount".equals(url)) {
                    new LockSelfAccountDialog().showDialog(getChildFragmentManager());
                } else {
                    MediaNavigator.navigate(getContext(), UrlHelper.parse(url), url, name, right_name, right_url);
                }

                EventBus.getDefault().post(new RefreshUnReadEvent.RefreshEvent(true, HomeActivity.UNREAD_TAB));
            }
        };

        // Same flow as the first line menu, but bound to linemenu2Adapter and linemenu2List.
        LineMenuAdapter.OnItemClickListener lineMenu2Listener = new LineMenuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position < 0) {
                    return;
                }
                PersonalHintTime hintTime = new PersonalHintTime();
                PersonalListBean.LinemenuBean item = linemenu2Adapter.getItem(position);
                UmengEventReporter.getInstance().reportMineTabPage(item.name);
                if (!StringUtils.isEmpty(item.hint) && item.hint.contains("red")) {
                    hintTime.type = item.id;
                    String hintString = item.hint;
                    if (hintString.contains(",")) {
                        hintString = hintString.substring(hintString.indexOf(",") + 1, item.hint.length());
                        hintTime.time = StringUtils.parseLong(hintString);
                    } else {
                        hintTime.time = 0;
                    }
                    hintTime.useScene = "0";
                    hintTime.isClick = true;
                    hintTime.update();
                    linemenu2Adapter.clearHint(position);
                }

                String url = linemenu2List.get(position).url;
                String name = linemenu2List.get(position).name;
                String right_name = linemenu2List.get(position).right_name;
                String right_url = linemenu2List.get(position).right_url;
                if ("in://lockaccount".equals(url)) {
                    new LockSelfAccountDialog().showDialog(getChildFragmentManager());
                } else {
                    MediaNavigator.navigate(getContext(), UrlHelper.parse(url), url, name, right_name, right_url);
                }

                EventBus.getDefault().post(new RefreshUnReadEvent.RefreshEvent(true, HomeActivity.UNREAD_TAB));
            }
        };

        // Listeners are attached to the adapter instances created in initView, which calls this
        // method after building them.
        boxmenuAdapter.setOnItemClickListener(boxMenuListener);
        linemenuAdapter.setOnItemClickListener(lineMenuListener);
        linemenu2Adapter.setOnItemClickListener(lineMenu2Listener);

        // The page index i is looked up in carouselList, so a tap opens the carouselUrl of that
        // banner entry.
        adbanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int i) {
                IntentLauncher.openUrl(carouselList.get(i).carouselUrl, getContext());
            }
        });

        // All three switches share onCheckedChanged, which tells them apart by view id.
        sbSoundpricecid.setOnCheckedChangeListener(this);
        sbVideopricecid.setOnCheckedChangeListener(this);
        sbCharpricecid.setOnCheckedChangeListener(this);
    }

    /**
     * Stores the status-bar height under "STATUS_HIGH"; initView reads it back through
     * getArguments, so that read only finds a bundle when the fragment is created here.
     */
    public static PersonalFragment2 newInstance(int statusBarHeight) {
        PersonalFragment2 fragment = new PersonalFragment2();
        Bundle args = new Bundle();
        args.putInt("STATUS_HIGH", statusBarHeight);
        fragment.setArguments(args);
        return fragment;
    }

    /*
     * Reloads the data after the given delay in milliseconds.
     */
    private void refreshDelayed(int delayMillis) {
        // The Handler is bound to the calling thread's looper; the callers are MAIN-thread
        // subscribers, so initData runs on the main thread. A delay of 0 still defers the reload
        // to a later message.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                initData();
            }
        }, delayMillis);
    }

    /*
      Shows the newly uploaded avatar with the "checking" mask.
     */
    private void showHeadImage(final String headUrl) {
        // Loads the uploaded URL straight into the avatar view at high priority with both caches
        // enabled, then shows the mask and the checking label; both are null-checked because this
        // runs from an upload callback.
        Glide.with(getContext()).load(headUrl)
                .priority(Priority.HIGH)
                .skipMemoryCache(false)//内存缓存
                .diskCacheStrategy(DiskCacheStrategy.ALL)//磁盘缓存
                .dontAnimate() //关闭渐入动画
                .error(R.drawable.head_default)
                .into(civUserhead);
        if (iv_mask != null) {
            iv_mask.setVisibility(View.VISIBLE);
        }
        if (tv_head_checking != null)
            tv_head_checking.setVisibility(View.VISIBLE);
    }

    /**
     * type selects the service: "1" is video online, "0" is voice online and anything else is chat
     * charge. state "1" turns it on and any other value turns it off. On failure the matching
     * switch is set back to the opposite of state, which is where it was before the tap.
     */
    private void setPriceSwitch(String type, final String state) {
        if ("1".equals(type)) {
            userApi.setVideoOnline(state, new ApiCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    String msg;
                    if ("1".equals(state)) {
                        msg = "视频上线成功";
                        // The video success path posts PriceSwitchEvent with the new state; this
                        // fragment's own subscriber receives it too and sets the video switch to
                        // the same value.
                        EventBus.getDefault().post(new PriceSwitchEvent("1", "1"));
                    } else {
                        msg = "视频下线成功";
                        EventBus.getDefault().post(new PriceSwitchEvent("1", "0"));
                    }
                    AppLog.logError(result);
                    ToastUtils.show(msg);
                }

                @Override
                public void onFail(int errno, String msg) {
                    AppLog.logError(msg);
                    if ("1".equals(state)) {
                        sbVideopricecid.setCheckedImmediatelyNoEvent(false);
                    } else {
                        sbVideopricecid.setCheckedImmediatelyNoEvent(true);
                    }
                    // errno -1 gets a fixed network-failure toast; any other code shows the
                    // server's message.
                    if (errno == -1) {
                        showShortToast("设置失败，请检查网络");
                    } else {
                        showShortToast(msg);
                    }
                }
            });
        } else if ("0".equals(type)) {
            userApi.setVoiceOnline(state, new ApiCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    String msg;
                    if ("1".equals(state)) {
                        msg = "语音上线成功";
                        // The voice success path posts type "0"; the PriceSwitchEvent handler
                        // treats every type other than "1" as the sound switch.
                        EventBus.getDefault().post(new PriceSwitchEvent("0", "1"));
                    } else {
                        msg = "语音下线成功";
                        EventBus.getDefault().post(new PriceSwitchEvent("0", "0"));
                    }
                    AppLog.logError(result);
                    ToastUtils.show(msg);
                }

                @Override
                public void onFail(int errno, String msg) {
                    AppLog.logError(msg);
                    if ("1".equals(state)) {
                        sbSoundpricecid.setCheckedImmediatelyNoEvent(false);
                    } else {
                        sbSoundpricecid.setCheckedImmediatelyNoEvent(true);
                    }
                    if (errno == -1) {
                        showShortToast("设置失败，请检查网络");
                    } else {
                        showShortToast(msg);
                    }
                }
            });
        } else {
            // The chat-charge branch posts no PriceSwitchEvent, so only this tap's toast reflects
            // the change.
            userApi.setChatCharge(state, new ApiCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    String msg;
                    if ("1".equals(state)) {
                        msg = "聊天收费开启";
                    } else {
                        msg = "聊天收费关闭";
                    }

                    ToastUtils.show(msg);
                }

                @Override
                public void onFail(int errno, String msg) {
                    if ("1".equals(state)) {
                        sbCharpricecid.setCheckedImmediatelyNoEvent(false);
                    } else {
                        sbCharpricecid.setCheckedImmediatelyNoEvent(true);
                    }
                    if (errno == -1) {
                        showShortToast("设置失败，请检查网络");
                    } else if (errno == -11) {
                        try {
                            JsonParser parser = new JsonParser();//創建JSON解析器
                            JsonElement element = parser.parse(msg);
                            String content = "";
                            String tips = "";
                            String link = "";
                            if (null != element && element.isJsonObject()) {

                                JsonObject obj = parser.parse(msg).getAsJsonObject();
                                if (obj.has("content")) {
                                    content = obj.get("content").getAsString();
                                }
                                if (obj.has("tips")) {
                                    tips = obj.get("tips").getAsString();
                                }
                                if (obj.has("link")) {
                                    link = obj.get("link").getAsString();
                                }
                            }
                            showCarouselAlert("提示", content, tips, link);
                        } catch (Exception e) {
                            showShortToast("设置失败，请稍后重试");
                        }

                    } else {
                        showShortToast(msg);
                    }
                }
            });
        }
    }

    /**
     * levelPer is a fraction: "0.35" fills the bar to 35 of 100 and shows "35%". An empty value
     * leaves the bar and the text as they were, while a non-numeric one makes parseFloat throw.
     */
    private void showLevel(String level, String levelPer) {
        tv_mine_level.setText("LV" + level);
        progressNumber.setMax(100);
        if (!TextUtils.isEmpty(levelPer)) {
            progressNumber.setProgressNum(Float.parseFloat(levelPer) * 100, 0);
            tv_level_progress.setText((int) (Float.parseFloat(levelPer) * 100) + "%");
        }

    }

    /**
     * A null from FileUtil.getFile counts as a broken picture. Otherwise a non-cancelable loading
     * dialog stays up until one of the callbacks dismisses it.
     */
    private void uploadHead(String picPath) {
        File file = FileUtil.getFile(picPath);
        if (file != null) {
            LoadingDialogHelper.show(getContext(), "上传头像中", false, false);
            new UploadHelper().uploadFile("image", file, "Y", new ApiCallback<UpLoadBean>() {
                @Override
                public void onSuccess(UpLoadBean upLoadBean) {
                    try {
                        LoadingDialogHelper.dismiss();
                        // Only an update_status of "" or "1" with a non-empty url is applied: the
                        // upload prompt hides, the image shows under the review mask, the three
                        // sizes go to syncHeadPhotos and the url is saved as the user's own
                        // avatar. Any other status only closes the dialog.
                        if ((upLoadBean.update_status.equals("") || upLoadBean.update_status.equals("1")) && !StringUtils.isEmpty(upLoadBean.url)) {
                            ll_upload_head.setVisibility(View.GONE);
                            showHeadImage(upLoadBean.url);
                            syncHeadPhotos(upLoadBean.url, upLoadBean.smallurl, upLoadBean.midleurl);
                            UserSession.getInstance().saveSelfHeadpho(upLoadBean.url);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFail(int errno, String errmsg) {
                    AppLog.logError(errmsg);
                    // Codes below -101 show the server's message; higher codes, including -1, get
                    // the generic retry text.
                    if (errno < -101) {
                        ToastUtils.show(errmsg);
                    } else {
                        ToastUtils.show("上传失败，请检查网络重新上传");
                    }
                    LoadingDialogHelper.dismiss();
                }
            });
        } else {
            ToastUtils.show("图片文件损坏，请重新选择");
        }
    }

    /**
     * Media selected
     */
    private void handleSelectedMedia(List<LocalMedia> mediaList) {
        // Only the first picked item is used, and an empty list does nothing.
        if (!mediaList.isEmpty()) {
            LocalMedia localMedia = mediaList.get(0);
            String selectedPath;
            // Path choice: a cropped item that is not compressed uses the crop; an item that is
            // neither cropped nor compressed uses the sandbox copy when SandboxUtil is enabled,
            // otherwise the real path; any compressed item uses the compressed file.
            if (localMedia.isCut() && !localMedia.isCompressed()) {
                selectedPath = localMedia.getCutPath();
            } else if (!localMedia.isCut() && !localMedia.isCompressed()) {
                if (SandboxUtil.isEnabled()) {
                    selectedPath = localMedia.getSandboxPath();
                } else {
                    selectedPath = localMedia.getRealPath();
                }
            } else {
                selectedPath = localMedia.getCompressPath();
            }
            // An empty path from any branch is reported as a broken picture instead of being
            // uploaded.
            if (!StringUtils.isEmpty(selectedPath)) {
                uploadHead(selectedPath);
            } else {
                ToastUtils.show("图片文件损坏，请重新选择");
            }
        }
    }

    /*
        Logs the heap limits of the app.
     */
    public static void logMemoryClass() {
        // Byte counts are divided by 1024*1024 to give MB, so a 268435456-byte heap limit logs
        // 256.
        long maxMemory = Runtime.getRuntime().maxMemory() / (1024 * 1024);
        Log.e("MaxMemory:", Long.toString(maxMemory));

        ActivityManager am = (ActivityManager) MiChatApplication.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        int memoryClass = am.getMemoryClass();
        Log.e("MemoryClass:", Long.toString(memoryClass));

        int largeMemoryClass = am.getLargeMemoryClass();
        Log.e("LargeMemoryClass:", Long.toString(largeMemoryClass));
    }

    /*
        Logs the system memory info.
    */
    public static void logMemoryInfo() {
        ActivityManager am = (ActivityManager) MiChatApplication.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        // 1M = 1024 * 1024
        Log.e("Memory", "系统总内存:" + mi.totalMem / (1024 * 1024) + "M");
        // totalMemory is multiplied by 1.0 first, so this line logs a fractional MB value, while
        // the other lines use integer division and drop the remainder.
        Log.e("Memory", "应用占用dalvik内存:" + Runtime.getRuntime().totalMemory() * 1.0 / (1024 * 1024) + "M");
        Log.e("Memory", "系统剩余内存:" + mi.availMem / (1024 * 1024) + "M");
        Log.e("Memory", "系统是否处于低内存运行：" + mi.lowMemory);
        Log.e("Memory", "系统剩余内存低于" + mi.threshold / (1024 * 1024) + "M时为低内存运行");
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_personal2;
    }

    @Override
    public void loadData() {
        initData();
    }


    /*
     * Shows the cached page data once, then requests fresh data.
     */
    @Override
    public void initData() {

        // 读取缓存
        String cacheDataStr = new KvStore(PrefKeys.primaryStoreName).getStringWithDefault(CacheKeys.Keys.personalList, "");
        // An empty cache string goes straight to the network request. A parsed bean is stored in
        // personalBean each time, but it is bound only while cacheBound is false.
        if (!StringUtils.isEmpty(cacheDataStr)) {
            personalBean = PersonalListBean.parseJsonData(cacheDataStr);
            if (personalBean != null && !cacheBound) {
                bindPersonalData(personalBean);
                cacheBound = true;
            }
        }
        // Each non-null response replaces personalBean and is bound again; a failed request leaves
        // whatever is already on screen.
        personalInfoRequest.getPersonalList(new ApiCallback<PersonalListBean>() {
            @Override
            public void onSuccess(PersonalListBean data) {
                personalBean = data;
                if (data != null) {
                    bindPersonalData(data);
                }
            }

            @Override
            public void onFail(int errno, String errmsg) {

            }
        });
    }

    @Override
    public void initView() {
        // Reads the value that newInstance stored and gives it to the spacer as a full-width
        // height.
        statusBarHeight = getArguments().getInt("STATUS_HIGH");
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        ivStatusbg.setLayoutParams(lp);
        //列表自身不滚动
        LinearLayoutManagerWrapper linemenulinearLayoutManager = new LinearLayoutManagerWrapper(getContext(),
                LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {

                return false;
            }
        };
        LinearLayoutManagerWrapper linemenulinearLayoutManager2 = new LinearLayoutManagerWrapper(getContext(),
                LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {

                return false;
            }
        };
        // Four columns, with scrolling turned off in both directions, like the line menus.
        GridLayoutManager boxmenuLayoutManager = new GridLayoutManager(getContext(), 4) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        // The adapters start on the field lists, which stay empty until bindPersonalData hands
        // them new ones through setData.
        boxmenuAdapter = new BoxMenuAdapter(boxmenuList, getContext());
        linemenuAdapter = new LineMenuAdapter(linemenuList, getContext());
        linemenu2Adapter = new LineMenuAdapter(linemenu2List, getContext());

        rlvBoxmenu.setAdapter(boxmenuAdapter);
        rlvLinemenu.setAdapter(linemenuAdapter);
        rlvLinemenu2.setAdapter(linemenu2Adapter);


        rlvBoxmenu.setLayoutManager(boxmenuLayoutManager);
        rlvLinemenu.setLayoutManager(linemenulinearLayoutManager);
        rlvLinemenu2.setLayoutManager(linemenulinearLayoutManager2);


        // Each line menu gets its own divider decoration built from the divider color and 0.5dp
        // and 12dp values converted to pixels, set not to draw for the last item.
        SpaceDividerDecoration linemenudecoration = new SpaceDividerDecoration(getResources().getColor(R.color.set_divider_color), DensityUtil.dp2px(getActivity(), 0.5f), DensityUtil.dp2px(getActivity(), 12), DensityUtil.dp2px(getActivity(), 12));
        SpaceDividerDecoration linemenu2decoration = new SpaceDividerDecoration(getResources().getColor(R.color.set_divider_color), DensityUtil.dp2px(getActivity(), 0.5f), DensityUtil.dp2px(getActivity(), 12), DensityUtil.dp2px(getActivity(), 12));
        linemenudecoration.setDrawLastItem(false);
        linemenu2decoration.setDrawLastItem(false);
        rlvLinemenu.addItemDecoration(linemenudecoration);
        rlvLinemenu2.addItemDecoration(linemenu2decoration);

        rlvLinemenu.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);

            }

        });

        // Listeners go on last because they attach to the adapters created above; the level is
        // shown from UserSession values until a bean arrives.
        bindItemClickListeners();
        showLevel(UserSession.getInstance().getLevel(), UserSession.getInstance().getMineExpPer());
    }


    /**
     * Result from avatar selection 103
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 103 is the request code that the avatar tap passes to openPickerFromFragment; other
        // codes and non-OK results are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 103) {
            handleSelectedMedia(PictureSelectorHelper.obtainSelectedMedia(data));
        }
    }

    @Override
    public void onSelectFinish(PictureCommonFragment.SelectorResult result) {
        // Only RESULT_OK passes the picked media to handleSelectedMedia; a cancel is only logged
        // and other codes are ignored.
        if (result == null) {
            return;
        }
        int resultCode = result.mResultCode;
        if (resultCode == Activity.RESULT_OK) {
            handleSelectedMedia(PictureSelectorHelper.obtainSelectedMedia(result.mResultData));
        } else if (resultCode == Activity.RESULT_CANCELED) {
            AppLog.logInfo("onSelectFinish PictureSelector Cancel");
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Maps each switch to setPriceSwitch's type: sound is "0", video is "1" and chat charge is
        // "2", which setPriceSwitch treats as its default branch. The checked state becomes "1" or
        // "0".
        switch (buttonView.getId()) {
            case R.id.sb_soundpricecid:
                if (isChecked == true) {
                    setPriceSwitch("0", "1");
                } else {
                    setPriceSwitch("0", "0");
                }

                break;
            case R.id.sb_videopricecid:
                if (isChecked == true) {
                    setPriceSwitch("1", "1");
                } else {
                    setPriceSwitch("1", "0");
                }
                break;

            case R.id.sb_charpricecid:
                if (isChecked == true) {
                    setPriceSwitch("2", "1");
                } else {
                    setPriceSwitch("2", "0");
                }
                break;


        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole fragment lifetime rather than the view's, so handlers can run
        // while no view exists; see viewCreated.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds every @BindView field to the inflated view; the unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, mView);
        AppLog.logDebug("onCreateView" + this.getClass().getName() + "====" + this.toString());
        return mView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // After unbinding, viewCreated turns false so the price event handlers stop touching the
        // released views.
        viewCreated = false;
        AppLog.logDebug("onDestroyView" + this.getClass().getName() + "====" + this.toString());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(PerfectHeadEvent event) {
        // Shows a prompt about the avatar; confirming opens head setting on whatever activity is
        // on top of AppActivityStack, cast to AppCompatActivity.
        if (isDetached()) {
            return;
        }
        PerfectHeadDialog perfectHeadDialog = new PerfectHeadDialog();
        perfectHeadDialog.setOnHeadListener(new PerfectHeadDialog.OnHeadListener() {
            @Override
            public void onConfirm() {
                MediaNavigator.openHeadSetting((AppCompatActivity) AppActivityStack.getInstance().getTopActivity(), false);
            }

            @Override
            public void onCancel() {

            }
        });
        perfectHeadDialog.show(getChildFragmentManager(), "perfect_head");
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * One handler serves the seven listed views; the chat-price row is not among them and reacts
     * only through its switch.
     */
    @OnClick({R.id.lluserinfo, R.id.tv_setting, R.id.layout_earnedmoney, R.id.ll_videopricesetting, R.id.civ_userhead, R.id.ll_yuebiyue, R.id.ll_soundpricesetting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lluserinfo:
                // Passes the avatar awaiting review, or an empty string, along with the user's id.
                UserProfileNavigator.openProfile(getContext(), UserSession.getInstance().getUserid(), pendingHeadUrl);
                break;
            case R.id.tv_setting:
                MediaNavigator.openSetting(getContext());
                break;

            case R.id.civ_userhead:
                // When checkPermission returns true for "update_data", the tap ends here and no
                // picker is offered.
                if (PermissionChecker.checkPermission(getContext(), "update_data")) {
                    return;
                }
                //头像上传
                LoadingDialogHelper.showUpdateHeadDialog(getChildFragmentManager(), "", new UpdateHeadDialog.OnSelectListener() {
                    @Override
                    public void onPickPhoto() {
                        // The gallery path returns through onActivityResult with code 103, and the
                        // camera path returns through pictureSelectCallback; both end in
                        // handleSelectedMedia.
                        MediaPickerHelper.getInstance().openPickerFromFragment(PersonalFragment2.this, 103);
                    }

                    @Override
                    public void onTakePhoto() {
                        initPictureCallback();
                        MediaPickerHelper.getInstance().fetchMediaFromFragment(PersonalFragment2.this, pictureSelectCallback);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                break;

            case R.id.layout_earnedmoney:
                // Needs a loaded bean with a goexchange link; otherwise the tap does nothing.
                if (personalBean != null && !StringUtils.isEmpty(personalBean.goexchange)) {
                    MediaNavigator.openWebPage("兑换记录", "", personalBean.goexchange, getContext(),personalBean.exchangelog);
                    UmengEventReporter.getInstance().reportExchangeClick();
                }
                break;
            case R.id.ll_soundpricesetting:
                // When can_set_price is "1" and set_price_link is present, a non-cancelable dialog
                // offers to open that link instead of the price page. In every other case,
                // including no bean loaded yet, the sound price page opens directly.
                if (personalBean != null
                        && !StringUtils.isEmpty(personalBean.can_set_price)
                        && personalBean.can_set_price.equals("1")
                        && !StringUtils.isEmpty(personalBean.set_price_link)) {
                    final ConfirmDialog dialog = new ConfirmDialog(getContext());
                    dialog.setPositiveButton("去认证", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IntentLauncher.openUrl(personalBean.set_price_link, getContext());
                        }
                    });
                    dialog.setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.setTitle("");
                    dialog.setMessage("未认证用户无法设置通话价格，请先去认证哦~");
                    dialog.setCancelable(false);
                    dialog.show();
                    return;
                }
                MediaNavigator.openPriceSetting(getContext(), "sound");
                break;
            case R.id.ll_videopricesetting:
                // Same check as the sound row; otherwise the video price page opens.
                if (personalBean != null
                        && !StringUtils.isEmpty(personalBean.can_set_price)
                        && personalBean.can_set_price.equals("1")
                        && !StringUtils.isEmpty(personalBean.set_price_link)) {
                    final ConfirmDialog dialog = new ConfirmDialog(getContext());
                    dialog.setPositiveButton("去认证", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IntentLauncher.openUrl(personalBean.set_price_link, getContext());
                        }
                    });
                    dialog.setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.setTitle("");
                    dialog.setMessage("未认证用户无法设置通话价格，请先去认证哦~");
                    dialog.setCancelable(false);
                    dialog.show();
                    return;
                }
                MediaNavigator.openPriceSetting(getContext(), "video");
                break;
            case R.id.ll_yuebiyue:
                // Opens gopay from the bean only when a bean with that link is loaded.
                if (personalBean != null && !StringUtils.isEmpty(personalBean.gopay)) {
                    IntentLauncher.openUrl(personalBean.gopay, getContext());
                }
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Marks the bound views as usable for the event handlers that check viewCreated.
        viewCreated = true;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(LiveToMainTabEvent liveToMainTabEvent) {
        AppLog.logInfo("onEventBus liveToMainTabEvent  positon  = " + liveToMainTabEvent.getPosition());
        // Events are ignored while the host activity is finishing or destroyed, and only the "me"
        // position reloads the page.
        if (getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }
        if (liveToMainTabEvent == null) {
            return;
        }
        if (liveToMainTabEvent.getPosition().equals("me")) {
            initData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(RefreshDataEvent refreshDataEvent) {
        // Any non-null event reloads the page unless the fragment is detached.
        if (isDetached()) {
            return;
        }
        if (refreshDataEvent != null) {
            initData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(RefreshPersonalEvent refreshPersonalEvent) {
        if (isDetached()) {
            return;
        }
        if (refreshPersonalEvent != null) {
            requestPersonalInfo();
            // The reload is posted with zero delay, so it runs after this handler and the request
            // above have returned.
            refreshDelayed(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onEventBus(DelayedRefreshEvent delayedRefreshEvent) {
        // The detach check runs only on API levels that pass this test; on lower levels the
        // delayed reload is scheduled for any non-null event. The reload runs 2000 ms later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            if (isDetached()) {
                return;
            }
        }
        if (delayedRefreshEvent != null) {
            refreshDelayed(2000);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onEventBus(FaceAuthOkEvent faceAuthOkEvent) {
        try {
            // Shows temp_midleheadpho from the event in the avatar view, with a default head for
            // the user's sex on error; any exception thrown while starting the load is caught and
            // printed.
            Glide.with(getContext()).load(faceAuthOkEvent.temp_midleheadpho)
                    .priority(Priority.HIGH)
                    .skipMemoryCache(false)//内存缓存
                    .diskCacheStrategy(DiskCacheStrategy.ALL)//磁盘缓存
                    .dontAnimate() //关闭渐入动画
                    .error(ImageLoadUtil.getDefaultHeadRes(UserSession.getInstance().getUserSex()))
                    .into(civUserhead);
            Log.i("PersonalFragment", "faceAuthOkEvent.temp_midleheadpho = " + faceAuthOkEvent.temp_midleheadpho);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(PriceChangeEvent priceChangeEvent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // Hidden or detached fragments skip the update, so a price changed elsewhere shows
            // only after the next bind.
            if (isDetached() || isHidden()) {
                return;
            }
        }
        // The bound price texts are null while the view is destroyed.
        if (!viewCreated) {
            return;
        }
        // Type "voice" updates the sound price text and any other type updates the video price;
        // the raw price is set here, without the currencyUnit that bindPersonalData appends.
        if (priceChangeEvent.getType().equals("voice")) {
            tvSoundprice.setText(priceChangeEvent.getPrice());
        } else {
            tvVideoprice.setText(priceChangeEvent.getPrice());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onEventBus(PriceSwitchEvent priceSwitchEvent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            if (isDetached() || isHidden()) {
                return;
            }
        }
        // Mirrors a posted switch state: type "1" is video and anything else is sound, with value
        // "1" meaning on. viewCreated guards it because the switches are released without a view.
        if (priceSwitchEvent != null && viewCreated) {

            if ("1".equals(priceSwitchEvent.getType())) {
                if ("1".equals(priceSwitchEvent.getValue())) {
                    sbVideopricecid.setCheckedImmediatelyNoEvent(true);
                } else {
                    sbVideopricecid.setCheckedImmediatelyNoEvent(false);
                }
            } else {
                if ("1".equals(priceSwitchEvent.getValue())) {
                    sbSoundpricecid.setCheckedImmediatelyNoEvent(true);
                } else {
                    sbSoundpricecid.setCheckedImmediatelyNoEvent(false);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(PersonalRefreshEvent personalRefreshEvent) {
        // Any event with a non-empty value reloads the page; the value itself is not read further.
        if (personalRefreshEvent != null && !StringUtils.isEmpty(personalRefreshEvent.getValue())) {
            initData();
        }
    }

    @BindView(R.id.tv_videoprice)
    public TextView tvVideoprice;
    @BindView(R.id.tv_soundprice)
    public TextView tvSoundprice;

    /*
        Binds the personal page data to the views.
     */
    public void bindPersonalData(PersonalListBean data) {
        // Returns early for a null bean and while viewReady is false, so a cached or network bean
        // that arrives before the view is ready is not drawn.
        if (data == null) {
            return;
        }
        if (viewReady == false) {
            return;
        }
        // A non-empty new_headpho means an avatar is awaiting review: it is kept in pendingHeadUrl
        // and the mask and checking label show. Otherwise both hide and the pending URL becomes an
        // empty string.
        if (!TextUtils.isEmpty(data.new_headpho)) {
            //加载新头像
            pendingHeadUrl = data.new_headpho;
            iv_mask.setVisibility(View.VISIBLE);
            tv_head_checking.setVisibility(View.VISIBLE);
        } else {
            pendingHeadUrl = "";
            iv_mask.setVisibility(View.GONE);
            tv_head_checking.setVisibility(View.GONE);
        }
        // old_headpho is written to UserSession on every bind, as an empty string when missing, so
        // a value from an earlier bean does not survive.
        if (!TextUtils.isEmpty(data.old_headpho)) {
            UserSession.getInstance().saveSelfOldHeadpho(data.old_headpho);
        } else {
            UserSession.getInstance().saveSelfOldHeadpho("");
        }
        // A null menu list hides its section but keeps the previous list in the field and in the
        // adapter.
        if (data.boxmenu != null) {
            rlBoxmenu.setVisibility(View.VISIBLE);
            boxmenuList = data.boxmenu;
            boxmenuAdapter.setData(boxmenuList);
        } else {
            rlBoxmenu.setVisibility(View.GONE);
        }
        if (data.linemenu != null) {
            rlLinemenu.setVisibility(View.VISIBLE);
            linemenuList = data.linemenu;
            linemenuAdapter.setData(linemenuList);
        } else {
            rlLinemenu.setVisibility(View.GONE);
        }
        if (data.linetwo != null) {
            rlLinemenu2.setVisibility(View.VISIBLE);
            linemenu2List = data.linetwo;
            linemenu2Adapter.setData(linemenu2List);
        } else {
            rlLinemenu2.setVisibility(View.GONE);
        }

        // The banner is considered only when the bean has at least one entry; otherwise it hides.
        if (data.carouselInfo != null && data.carouselInfo.carouselContentList != null && data.carouselInfo.carouselContentList.size() > 0) {
            carouselList = data.carouselInfo.carouselContentList;

            // 判断轮播图是否有变化，有变化再更新数据，无变化维持现状
            boolean isCarouselImgListChanged = isCarouselSame(adbanner.getmDatas(), carouselList);
            // The flag holds isCarouselSame's result, so pages are rebuilt only when the height is
            // positive and the entries differ from those on screen; an unchanged list leaves the
            // banner running as it is. A height of 0 hides it, and a negative height leaves it
            // untouched.
            if (data.carouselInfo.height > 0 && !isCarouselImgListChanged) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        DensityUtil.dp2px(MiChatApplication.getInstance(), data.carouselInfo.height));
                adbanner.setLayoutParams(layoutParams);
                adbanner.setVisibility(View.VISIBLE);
                adbanner.setPages(carouselList, new ViewHolderCreator<PersonalFragment2.CarouselImageHolder>() {
                    @Override
                    public PersonalFragment2.CarouselImageHolder createViewHolder() {
                        return new PersonalFragment2.CarouselImageHolder();
                    }
                });
                // Only with more than one page is a 3000 ms delay set and start called; a single
                // page is shown without them.
                if (carouselList.size() > 1) {
                    if (adbanner != null) {
                        adbanner.setDelayedTime(3000);
                        adbanner.start();
                    }
                }
            } else if (data.carouselInfo.height == 0) {
                adbanner.setVisibility(View.GONE);
            }

        } else {
            adbanner.setVisibility(View.GONE);
        }
        // The price block needs both prices. If either is missing, the whole block, including its
        // switches, is hidden.
        if (!StringUtils.isEmpty(data.videoprice)
                && !StringUtils.isEmpty(data.soundprice)) {
            llLadyPricesetting.setVisibility(View.VISIBLE);
            tvVideoprice.setText(data.videoprice + MiChatApplication.currencyUnit);
            tvSoundprice.setText(data.soundprice + MiChatApplication.currencyUnit);
            // setFlags replaces all of the paint's flags with the underline flag rather than
            // adding it to them.
            tvVideoprice.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tvSoundprice.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

            soundhinttext.setText(data.voicehinttext);
            videohinttext.setText(data.videohinttext);
            charhinttext.setText(data.charhinttext);


            // colorhinttext must be a color string that Color.parseColor accepts; otherwise it
            // throws an IllegalArgumentException. An empty one leaves the hint colors as they are.
            if (!StringUtils.isEmpty(data.colorhinttext)) {
                int viewColor = Color.parseColor(data.colorhinttext);

                soundhinttext.setTextColor(viewColor);
                videohinttext.setTextColor(viewColor);
                charhinttext.setTextColor(viewColor);
            }

            // With both canvideo and canvoice non-empty, all three switches show. show_call_switch
            // "1" then sets sound and video from canvoice and canvideo ("1" means on); any other
            // value makes those two invisible, while the chat switch still follows ischarcharge.
            // If either field is empty, all three switches are gone.
            if (!StringUtils.isEmpty(data.canvideo) && !StringUtils.isEmpty(data.canvoice)) {
                sbSoundpricecid.setVisibility(View.VISIBLE);
                sbVideopricecid.setVisibility(View.VISIBLE);
                sbCharpricecid.setVisibility(View.VISIBLE);

                if (!StringUtils.isEmpty(data.show_call_switch) && data.show_call_switch.equals("1")) {
                    if (!StringUtils.isEmpty(data.canvoice) && data.canvoice.equals("1")) {
                        sbSoundpricecid.setCheckedImmediatelyNoEvent(true);
                    } else {
                        sbSoundpricecid.setCheckedImmediatelyNoEvent(false);
                    }

                    if (!StringUtils.isEmpty(data.canvideo) && data.canvideo.equals("1")) {
                        sbVideopricecid.setCheckedImmediatelyNoEvent(true);
                    } else {
                        sbVideopricecid.setCheckedImmediatelyNoEvent(false);
                    }
                } else {
                    sbSoundpricecid.setVisibility(View.INVISIBLE);
                    sbVideopricecid.setVisibility(View.INVISIBLE);
                }
                if (!StringUtils.isEmpty(data.ischarcharge) && data.ischarcharge.equals("1")) {
                    sbCharpricecid.setCheckedImmediatelyNoEvent(true);
                } else {
                    sbCharpricecid.setCheckedImmediatelyNoEvent(false);
                }

            } else {
                sbSoundpricecid.setVisibility(View.GONE);
                sbVideopricecid.setVisibility(View.GONE);
                sbCharpricecid.setVisibility(View.GONE);
            }
        } else {
            llLadyPricesetting.setVisibility(View.GONE);
        }

        // The chat price row depends only on show_char_set and is independent of the price block
        // above.
        if (!StringUtils.isEmpty(data.show_char_set) && data.show_char_set.equals("1")) {
            llCharpricesetting.setVisibility(View.VISIBLE);
        } else {
            llCharpricesetting.setVisibility(View.GONE);
        }

        // pay_or_exchange "1" shows the earnings row and hides the recharge row; any other value
        // does the opposite.
        if (!StringUtils.isEmpty(data.pay_or_exchange) && data.pay_or_exchange.equals("1")) {
            llYuebiyue.setVisibility(View.GONE);
            layoutEarnedmoney.setVisibility(View.VISIBLE);
            tvEarnedmoney.setText(data.earnedmoney);
            tvEarnedmoneydesc.setText(data.earnedmoneydesc);
        } else {
            layoutEarnedmoney.setVisibility(View.GONE);
            llYuebiyue.setVisibility(View.VISIBLE);
            tvRechargemoney.setText(data.rechargemoney);
            tvRechargemoneydesc.setText(data.rechargemoneydesc);
        }

        if (data != null) {
            // pretty_time shows with a validity prefix when present and hides otherwise.
            if (!StringUtils.isEmpty(data.pretty_time)) {
                tv_pretty_time.setText("有效期:" + data.pretty_time);
                tv_pretty_time.setVisibility(View.VISIBLE);
            } else {
                tv_pretty_time.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(data.pretty_text_color)) {
                if (data.pretty_text_color.startsWith("#")) {//只认#开头的颜色，否则用默认色
                    rbID.setTextColor(Color.parseColor(data.pretty_text_color));
                } else {
                    rbID.setTextColor(getContext().getResources().getColor(R.color.TextColorFinal));
                }
            } else {
                rbID.setTextColor(getContext().getResources().getColor(R.color.TextColorFinal));
            }
            // A non-empty pretty_url shows the special ID: usernum without a prefix, an empty edit
            // button and the pretty image, plus its background when pretty_bg_url is set.
            // Otherwise the ID gets the "ID:" prefix at 12sp, the button gets its edit label and
            // both pretty image views are loaded with an empty string.
            if (!TextUtils.isEmpty(data.pretty_url)) {
                //靓号展示头像
                if (!StringUtils.isEmpty(data.usernum)) {
                    rbID.setText(data.usernum);
                }
                btnEditdata.setText("");

                ImageLoadUtil.loadImage(getContext(), data.pretty_url, iv_pretty_img);
                // For URLs ending in "svga", a one-shot pre-draw listener removes itself and makes
                // the image square at the pretty layout's measured height, so a 120 px tall layout
                // gives 120x120; returning true lets that frame draw.
                if (data.pretty_url.endsWith("svga")) {
                    //动画修改适应
                    final ViewTreeObserver.OnPreDrawListener mDrawListener = new ViewTreeObserver.OnPreDrawListener() {
                        //绘制回调时，添加
                        @Override
                        public boolean onPreDraw() {
                            layout_pretty.getViewTreeObserver().removeOnPreDrawListener(this);
                            int finalHeight = layout_pretty.getMeasuredHeight();
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(finalHeight, finalHeight);
                            iv_pretty_img.setLayoutParams(layoutParams);
                            return true;
                        }
                    };
                    layout_pretty.getViewTreeObserver().addOnPreDrawListener(mDrawListener);
                }


                if (!TextUtils.isEmpty(data.pretty_bg_url)) {
                    //靓号背景读取
                    ImageLoadUtil.loadImage(getContext(), data.pretty_bg_url, iv_pretty_bg_img);
                }
            } else {
                //显示ID
                if (!StringUtils.isEmpty(data.usernum)) {
                    rbID.setText("ID:" + data.usernum);
                    rbID.setTextSize(12);
                }
                btnEditdata.setText("查看编辑资料");

                ImageLoadUtil.loadImage(getContext(), "", iv_pretty_img);
                ImageLoadUtil.loadImage(getContext(), "", iv_pretty_bg_img);

            }

        }

        if (!StringUtils.isEmpty(data.first_pay_hint)) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvChargeHint.getLayoutParams();
            // The hint button is widened to length * 65 px when getTextLength exceeds 2, so 4
            // gives 260 px; at 2 or less the current width stays.
            int length = StringUtils.getTextLength(data.first_pay_hint);
            if (length > 2) {
                layoutParams.width = length * 65;
            }
            tvChargeHint.setLayoutParams(layoutParams);
            tvChargeHint.setText(data.first_pay_hint);
        }


        // Falls back to usernum when the nickname is empty.
        if (!StringUtils.isEmpty(data.nickname)) {
            tvNickname.setText(data.nickname);
        } else {
            tvNickname.setText(data.usernum);
        }

        StringUtils.setVerifyLabel(getContext(), data.verify_name, data.verify_color, rbLadyverify);
        // helps_url is written to the system settings store only when present; an empty one keeps
        // the stored value.
        if (!StringUtils.isEmpty(data.helps_url)) {
            KvStore systemSettings = new KvStore(KvStore.systemSettingName);
            systemSettings.putString("helps_url", data.helps_url);
        }
        //加载头像
        if (!StringUtils.isEmpty(data.headpho)) {
            // With a headpho, the URL is saved to UserSession. When ImageLoadUtil.getCachedFile
            // finds a file, Glide loads that file with its own drawable as the placeholder;
            // otherwise loadHead fetches the URL with default_img. Without a headpho, the default
            // head shows, the saved avatar becomes an empty string, and the upload prompt and mask
            // appear.
            headUrl = data.headpho;
            UserSession.getInstance().saveSelfHeadpho(headUrl);
            File cacheFile = ImageLoadUtil.getCachedFile(data.headpho, 3);
            defaultHeadDrawable = null;
            if (cacheFile == null) {
                defaultHeadDrawable = context.getResources().getDrawable(R.drawable.default_img);
            } else {
                defaultHeadDrawable = ImageLoadUtil.getDrawable(cacheFile.getPath());
            }
            if (cacheFile != null) {
                Glide.with(context).load(cacheFile).centerCrop().dontAnimate().placeholder(defaultHeadDrawable)
                        .into(civUserhead);
            } else {
                ImageLoadUtil.loadHead(context, data.headpho, R.drawable.default_img, civUserhead);
            }
            // The mask stays up while an avatar is awaiting review, because the new_headpho check
            // earlier in this method showed it.
            if (TextUtils.isEmpty(data.new_headpho)) {
                iv_mask.setVisibility(View.GONE);
            }
            ll_upload_head.setVisibility(View.GONE);
        } else {
            civUserhead.setImageResource(R.drawable.head_default);
            UserSession.getInstance().saveSelfHeadpho("");
            iv_mask.setVisibility(View.VISIBLE);
            ll_upload_head.setVisibility(View.VISIBLE);
        }

        //更新用户头像蒙层特效
        ImageLoadUtil.loadImage(context, data.pretty_mask_url, civ_userhead_mask);
        // Each of the four frame colors shows for "Y". Any shown frame also shows llCarmen, which
        // nothing in this class hides again, and a null vipInfo leaves all frames as they were.
        if (data.vipInfo != null) {
            if (!StringUtils.isEmpty(data.vipInfo.yellow) && data.vipInfo.yellow.equals("Y")) {
                //显示黄色边框
                ivGoldcarmen.setVisibility(View.VISIBLE);
                llCarmen.setVisibility(View.VISIBLE);
            } else {
                ivGoldcarmen.setVisibility(View.GONE);
            }
            if (!StringUtils.isEmpty(data.vipInfo.blue) && data.vipInfo.blue.equals("Y")) {
                ivBluecarmen.setVisibility(View.VISIBLE);
                llCarmen.setVisibility(View.VISIBLE);
            } else {
                ivBluecarmen.setVisibility(View.GONE);
            }
            if (!StringUtils.isEmpty(data.vipInfo.purple) && data.vipInfo.purple.equals("Y")) {
                ivPurplecarmen.setVisibility(View.VISIBLE);
                llCarmen.setVisibility(View.VISIBLE);
            } else {
                ivPurplecarmen.setVisibility(View.GONE);
            }
            if (!StringUtils.isEmpty(data.vipInfo.red) && data.vipInfo.red.equals("Y")) {
                ivRedCarmen.setVisibility(View.VISIBLE);
                llCarmen.setVisibility(View.VISIBLE);
            } else {
                ivRedCarmen.setVisibility(View.GONE);
            }
        }
        // payMode "2" hides the balance row and any other value shows it; young mode, stored as
        // "1" under "is_young_mode" in the "common" store, then hides it regardless.
        if (MiChatApplication.payMode.equals("1")) {
            llEarnedandrecharge.setVisibility(View.VISIBLE);
        } else if (MiChatApplication.payMode.equals("2")) {
            llEarnedandrecharge.setVisibility(View.GONE);
        } else {
            llEarnedandrecharge.setVisibility(View.VISIBLE);
        }
        if (new KvStore("common").getStringWithDefault("is_young_mode", "0").equals("1")) {
            llEarnedandrecharge.setVisibility(View.GONE);
        } else if (!MiChatApplication.payMode.equals("2")) {
            llEarnedandrecharge.setVisibility(View.VISIBLE);
        }
        //保存用户等级数据，做显示
        UserSession.getInstance().saveLiveData(data.exp, data.exp_per, data.level, data.level_img);
        // The level values are handed to UserSession.saveLiveData and then drawn by showLevel from
        // this bean.
        showLevel(data.level, data.exp_per);
    }


    /**
     * Banner page holder: createView makes a plain ImageView that onBind fills, stretched with
     * FIT_XY; an entry without carouselImg loads nothing into it.
     */
    public class CarouselImageHolder implements BannerViewHolder<PersonalListBean.CarouselContent> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            return imageView;
        }

        @Override
        public void onBind(Context context, final int position, PersonalListBean.CarouselContent data) {
            if (!StringUtils.isEmpty(data.carouselImg)) {
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                ImageLoadUtil.loadImage(context, data.carouselImg, imageView);
            }
        }
    }

    /**
     * Compares carouselImg, title and slideImg position by position; a null list or a size
     * mismatch counts as different. For example, [a,b] against [a,c] differs at index 1 and
     * returns false, while two empty lists return true.
     */
    public boolean isCarouselSame(List<PersonalListBean.CarouselContent> old, List<PersonalListBean.CarouselContent> now) {
        //old 是界面显示值;now 是本次获取的数据值
        if (old == null)
            return false;
        if (now == null)
            return false;
        if (old.size() != now.size())
            return false;
        for (int i = 0; i < old.size(); i++) {
            if (!TextUtils.equals(old.get(i).carouselImg, now.get(i).carouselImg)
                    || !TextUtils.equals(old.get(i).title, now.get(i).title)
                    || !TextUtils.equals(old.get(i).slideImg, now.get(i).slideImg)
            ) {
                return false;
            }
        }

        return true;
    }

    /**
     * Built from the errno -11 payload of the chat-charge switch: confirm dismisses the dialog and
     * opens link, and cancel only dismisses it.
     */
    public void showCarouselAlert(String title, String content, String tips, final String link) {
        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(getActivity(), R.style.CustomDialog, content, new CustomAlertDialog.OnButtonClickListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    dialog.dismiss();
                    IntentLauncher.openUrl(link, PersonalFragment2.this.getContext());
                } else {
                    dialog.dismiss();
                }
            }
        }).build();
        customAlertDialog.setCancelColor("#9a9a9a")
                .setConfirmColor("#ffce21")
                .setTip(tips)
                .setCancelText("取消")
                .setTitle(title)
                .show();
    }

    /**
     * Update the user avatar
     */
    public void syncHeadPhotos(final String url, final String smallurl, final String midleurl) {
        // On success the url is saved and FaceAuthOkEvent is posted with the three sizes and the
        // user's sex; this fragment also receives that event and redraws the avatar. The result's
        // content is shown as a toast when present, update_status "5" hides the review mask, and
        // failures are ignored.
        userApi.updateHeadPhoto(url, smallurl, midleurl, new ApiCallback<String>() {
            @Override
            public void onSuccess(String result) {
                UserSession.getInstance().saveSelfHeadpho(url);
                EventBus.getDefault().post(new FaceAuthOkEvent(url, smallurl, midleurl, UserSession.getInstance().getUserSex()));
                String content = JsonUtil.getString(result, "content");
                if (!TextUtils.isEmpty(content)) {
                    ToastUtils.show(content);
                }
                String update_status = JsonUtil.getString(result, "update_status");
                if (TextUtils.equals("5", update_status)) {
                    if (iv_mask != null) {
                        iv_mask.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFail(int errno, String errmsg) {

            }
        });
    }
}
