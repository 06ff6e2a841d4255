/*
 * Shows the signed-in user's personal page: avatar, name and ID, VIP badges, a grid and a list of
 * menu entries, an ad carousel, call and chat price switches, and the recharge or earnings rows.
 * initData renders the cached JSON first and then the network result through renderPersonalData,
 * which keeps personalData for the click handlers and keeps boxmenuList, linemenuList and
 * carouselList in step with what the adapters and banner show. Toggling a price switch calls
 * updateSetting, which flips the switch back on failure and, for video and voice, posts a
 * PriceSwitchEvent that this fragment also receives. EventBus registration lasts from onCreate to
 * onDestroy, longer than the view, so handlers that write to views check viewCreated first.
 * Scrolling the content fades the title bar in.
 */
package com.mm.michat.home.ui.fragment;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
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
import com.mm.framework.widget.SwitchButton;
import com.mm.michat.R;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.common.widget.MZbanner.MZBannerView;
import com.mm.michat.home.event.RefreshUnReadEvent;
import com.mm.michat.home.ui.activity.HomeActivity;
import com.mm.michat.home.ui.widget.ObservableScrollView;
import com.mm.michat.login.entity.UserSession;
import com.mm.michat.personal.entity.PersonalHintTime;
import com.mm.michat.personal.model.PersonalListBean;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppLog;
import unnamed.ApiCallback;
import unnamed.BannerViewHolder;
import unnamed.BaseHintFragment;
import unnamed.BoxMenuAdapter;
import unnamed.CacheKeys;
import unnamed.ConfirmDialog;
import unnamed.DensityUtil;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.FaceAuthOkEvent;
import unnamed.ImageLoadUtil;
import unnamed.IntentLauncher;
import unnamed.KvStore;
import unnamed.LineMenuAdapter;
import unnamed.LiveToMainTabEvent;
import unnamed.PersonalInfoRequest;
import unnamed.PersonalRefreshEvent;
import unnamed.PrefKeys;
import unnamed.PriceChangeEvent;
import unnamed.PriceSwitchEvent;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.UrlHelper;
import unnamed.UserApi;
import unnamed.UserProfileNavigator;
import unnamed.MediaNavigator;
import unnamed.ViewHolderCreator;

/**
 * Description: 个人中心
 */
public class PersonalFragmentForYaoyiyao extends BaseHintFragment implements CompoundButton.OnCheckedChangeListener, ObservableScrollView.OnScrollListener {
    /**
     * Set true in onViewCreated and false in onDestroyView. Event handlers that write to bound
     * views test it, because the fragment stays registered on EventBus after its view is gone.
     */
    public boolean viewCreated = false;
    @BindView(R.id.civ_userhead)
    public CircleImageView civUserhead;

    @BindView(R.id.tvtitlenickename)
    public TextView tvTitlenickename;
    @BindView(R.id.tv_nickname)
    public TextView tvNickname;
    @BindView(R.id.tv_usernum)
    public TextView tvUsernum;
    @BindView(R.id.lluserinfo)
    public LinearLayout lUserinfo;
    @BindView(R.id.iveditdata)
    public ImageView ivEditdata;
    @BindView(R.id.layout_earnedmoney)
    public RelativeLayout layoutEarnedmoney;                   // 主播收益
    @BindView(R.id.rb_ladyverify)
    public TextView rbLadyverify;
    @BindView(R.id.ll_videopricesetting)
    public RelativeLayout llVideopricesetting;
    @BindView(R.id.ll_soundpricesetting)
    public RelativeLayout llSoundpricesetting;
    @BindView(R.id.ll_charpricesetting)
    public RelativeLayout llCharpricesetting;
    @BindView(R.id.sb_videopricecid)
    public SwitchButton sbVideopricecid;                      //视频开关
    @BindView(R.id.sb_soundpricecid)
    public SwitchButton sbSoundpricecid;                      //语音开关
    @BindView(R.id.sb_charpricecid)
    public SwitchButton sbCharpricecid;                      //聊天收费开关
    @BindView(R.id.tv_earnedmoney)
    public TextView tvEarnedmoney;                           //主播收益数量
    @BindView(R.id.tv_earnedmoneydesc)
    public TextView tvEarnedmoneydesc;                         //主播收益单位
    @BindView(R.id.rlv_boxmenu)
    public RecyclerView rlvBoxmenu;
    @BindView(R.id.rlv_linemenu)
    public RecyclerView rlvLinemenu;

    @BindView(R.id.cv_boxmenu)
    public CardView cvBoxmenu;
    @BindView(R.id.cv_linemenu)
    public CardView cvLinemenu;
    @BindView(R.id.cv_adbanner)
    public CardView cvAdbanner;
    @BindView(R.id.adbanner)
    public MZBannerView adbanner;
    @BindView(R.id.soundhinttext)
    public TextView soundhinttext;
    @BindView(R.id.videohinttext)
    public TextView videohinttext;
    @BindView(R.id.charhinttext)
    public TextView charhinttext;
    @BindView(R.id.ll_carmen)
    public LinearLayout llCarmen;//vip状态
    @BindView(R.id.iv_redcarmen)
    public ImageView ivRedCarmen;
    @BindView(R.id.iv_bluecarmen)
    public ImageView ivBluecarmen;
    @BindView(R.id.iv_purplecarmen)
    public ImageView ivPurplecarmen;
    @BindView(R.id.iv_goldcarmen)
    public ImageView ivGoldcarmen;
    @BindView(R.id.rl_titlebar)
    public RelativeLayout rlTitlebar;
    @BindView(R.id.ll_titleuserinfo)
    public LinearLayout llTitleuserinfo;

    @BindView(R.id.tv_rechargemoney)
    public TextView tvRechargemoney;
    @BindView(R.id.tv_rechargemoneydesc)
    public TextView tvRechargemoneydesc;
    @BindView(R.id.ll_yuebiyue)
    public RelativeLayout llYuebiyue;
    @BindView(R.id.av_Rechargeandwithdraw)
    public CardView avRechargeandwithdraw;
    @BindView(R.id.Rechargeandfengge)
    public ImageView Rechargeandfengge;
    @BindView(R.id.osv_content)
    public ObservableScrollView osvContent;
    @BindView(R.id.tv_videoprice)
    public TextView tvVideoprice;      //视频通话价格
    @BindView(R.id.tv_soundprice)
    public TextView tvSoundprice;      //语音通话价格
    @BindView(R.id.cv_pricesetting)
    public CardView cvPricesetting;      //通话价格设置
    /**
     * Fetches the personal page data for initData. settingsModel below sends the switch changes.
     */
    public PersonalInfoRequest personalModel = new PersonalInfoRequest();
    /**
     * Replaced by the server's list in renderPersonalData. The click listener reads entries from
     * it by adapter position, so it must be the same list, in the same order, that the box adapter
     * shows.
     */
    public List<PersonalListBean.BoxmenuBean> boxmenuList = new ArrayList<>();
    public List<PersonalListBean.LinemenuBean> linemenuList = new ArrayList<>();
    public BoxMenuAdapter boxmenuAdapter;
    public LineMenuAdapter linemenuAdapter;

    /**
     * Last rendered data, from the cache or the fetch. It is null until the first render, and the
     * click handlers check for that.
     */
    public PersonalListBean personalData;
    /**
     * Last non-empty avatar URL, which is also saved to UserSession.
     */
    public String headphoUrl;
    public Unbinder unbinder;
    public UserApi settingsModel = new UserApi();

    /**
     * 轮播图相关
     */
    private List<PersonalListBean.CarouselContent> carouselList = new ArrayList<>();

    /**
     * Reloads everything through initData when any refresh event is posted. Detached fragments
     * skip the reload, but that check runs only on API 18 and above.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(PersonalRefreshEvent refreshEvent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            if (isDetached()) {
                return;
            }
        }
        if (refreshEvent != null) {
            initData();
        }
    }

    /**
     * Base-class load hook. It runs the same cache-then-network load as initData.
     */
    @Override
    public void loadData() {
        initData();
    }

    /**
     * Creates the fragment with an empty argument bundle. No arguments are read back in this
     * class.
     */
    public static PersonalFragmentForYaoyiyao newInstance() {
        Bundle args = new Bundle();
        PersonalFragmentForYaoyiyao fragment = new PersonalFragmentForYaoyiyao();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Swaps the avatar for the head photo carried by the event, with the same Glide options that
     * renderPersonalData uses. Any exception here is printed and dropped, so a failed load does
     * not break event delivery.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onEventBus(FaceAuthOkEvent faceAuthOkEvent) {
        try {
            Glide
                    .with(getContext())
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


    /**
     * The event's price is shown exactly as given, while renderPersonalData appends currencyUnit
     * itself. getType must not be null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(PriceChangeEvent priceChangeEvent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            if (isDetached() || isHidden()) {
                return;
            }
        }
        // The bound price texts are null while the view is destroyed.
        if (!viewCreated) {
            return;
        }
        if (priceChangeEvent.getType().equals("voice")) {
            tvSoundprice.setText(priceChangeEvent.getPrice());
        } else {
            tvVideoprice.setText(priceChangeEvent.getPrice());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onEventBus(PriceSwitchEvent priceSwitchEvent) {
        // Detached or hidden fragments ignore switch updates only on API 18 and above. Below that
        // the switches are updated whenever the view exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            if (isDetached() || isHidden()) {
                return;
            }
        }
        if (priceSwitchEvent != null && viewCreated) {
            // A type of "1" drives the video switch and any other type drives the sound switch. A
            // value of "1" checks it and anything else unchecks it. updateSetting posts only types
            // "1" and "0", so the chat switch is never set from here.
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



    /**
     * Pixels of scroll over which the title bar fades in. It starts at 30 raw pixels and is reset
     * to 30 dp, converted to pixels, at the end of each render.
     */
    public int scrollThreshold = 30; // px values.

    /**
     * Alpha is |delta| / |max| scaled to 0..255 and cast down, so max 90 and delta 45 give 127.
     * The same alpha goes to the bar background and the white title text, so both fade together.
     */
    private void updateTitleAlpha(int delta, float max) {
        int alpha = (int) (((float) Math.abs(delta)) / (Math.abs(max)) * 255);
        rlTitlebar.getBackground().setAlpha(alpha);
        tvTitlenickename.setTextColor(Color.argb(alpha, 255, 255, 255));
    }

    // Fades the title bar in over the first scrollThreshold pixels of scrolling
    @Override
    public void onScrollChanged(int x, int y, boolean flag) {
        // Inside the threshold the alpha follows y, so y = 0 gives a transparent bar. Past it, the
        // bar becomes fully opaque (1 / 1 * 255 = 255) only when flag is false. With flag true,
        // nothing changes.
        if (y <= scrollThreshold) {
            updateTitleAlpha(y, scrollThreshold);
        } else if (!flag) {
            updateTitleAlpha(1, 1.0F);
        }
    }


    @Override
    public void initView() {
        // Both grids have four columns and refuse to scroll in either direction, so their rows
        // move only with the outer osvContent scroll view.
        GridLayoutManager boxmenuManger = new GridLayoutManager(getContext(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        GridLayoutManager linemenuManger = new GridLayoutManager(getContext(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        // The adapters start on the empty lists, and renderPersonalData later hands them the
        // server lists. bindListeners comes last because it attaches to these adapters and to the
        // bound views.
        boxmenuAdapter = new BoxMenuAdapter(boxmenuList, getContext());
        linemenuAdapter = new LineMenuAdapter(linemenuList, getContext());
        rlvBoxmenu.setAdapter(boxmenuAdapter);
        rlvLinemenu.setAdapter(linemenuAdapter);
        rlvBoxmenu.setLayoutManager(boxmenuManger);
        rlvLinemenu.setLayoutManager(linemenuManger);
        bindListeners();
    }

    private void bindListeners() {
        BoxMenuAdapter.OnItemClickListener menuitemClickListener = new BoxMenuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A negative position, such as RecyclerView.NO_POSITION, is ignored.
                if (position < 0)
                    return;
                // Only a non-empty hint is recorded. The PersonalHintTime saved through update
                // carries the item id and the parsed time, and then the adapter drops the hint at
                // this position.
                PersonalHintTime personalHintTime = new PersonalHintTime();
                PersonalListBean.BoxmenuBean item = boxmenuAdapter.getItem(position);

                if (!StringUtils.isEmpty(item.hint)) {
                    personalHintTime.type = item.id;
                    // The number after the first comma is stored as the hint time, e.g. "x,120"
                    // gives 120. With no comma, indexOf returns -1, so the whole string is parsed.
                    // A non-numeric tail stores 0.
                    personalHintTime.time = StringUtils.parseLong(item.hint.substring(item.hint.indexOf(",")+1,item.hint.length()));
                    personalHintTime.isClick = true;
                    personalHintTime.update();
                    boxmenuAdapter.clearHint(position);
                }
                // Entry fields are read from boxmenuList rather than from item, so the list and
                // the adapter's data must hold the same entries in the same order.
                String web_url = boxmenuList.get(position).url;
                String name = boxmenuList.get(position).name;
                String right_name = boxmenuList.get(position).right_name;
                String right_url = boxmenuList.get(position).right_url;
                // Posts an unread refresh for HomeActivity's unread tab before opening the entry's
                // page. MediaNavigator receives both the parsed URL and the raw URL, along with
                // the entry's title and its right-side name and link.
                EventBus.getDefault().post(new RefreshUnReadEvent.RefreshEvent(true, HomeActivity.UNREAD_TAB));
                MediaNavigator.navigate(
                        PersonalFragmentForYaoyiyao.this.getContext(),
                        UrlHelper.parse(web_url),
                        web_url,
                        name,
                        right_name,
                        right_url);
            }
        };

        LineMenuAdapter.OnItemClickListener linemenuClickListener = new LineMenuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Same negative-position guard as the box menu.
                if (position < 0)
                    return;
                PersonalHintTime personalHintTime = new PersonalHintTime();
                PersonalListBean.LinemenuBean item = linemenuAdapter.getItem(position);

                // The box menu's hint rule, parsed with Integer.valueOf in a try: a bad hint is
                // only logged (and its hint stays), and the page still opens.
                if (!StringUtils.isEmpty(item.hint))
                    try {
                        personalHintTime.type = item.id;
                        personalHintTime.time = Integer.valueOf(item.hint.substring(item.hint.indexOf(",")+1,item.hint.length()));
                        personalHintTime.isClick = true;
                        personalHintTime.update();
                        linemenuAdapter.clearHint(position);
                    } catch (Exception e) {
                        AppLog.error(e.getMessage());
                    }
                // Positions index linemenuList directly. linetwo items are appended to it, through
                // the adapter that shows it, in renderPersonalData, so that positions stay aligned.
                String web_url = linemenuList.get(position).url;
                String name = linemenuList.get(position).name;
                String right_name = linemenuList.get(position).right_name;
                String right_url = linemenuList.get(position).right_url;
                // Same unread-tab refresh and navigation as the box menu, using the line menu
                // entry's fields.
                EventBus.getDefault().post(new RefreshUnReadEvent.RefreshEvent(true, HomeActivity.UNREAD_TAB));
                MediaNavigator.navigate(
                        PersonalFragmentForYaoyiyao.this.getContext(),
                        UrlHelper.parse(web_url),
                        web_url,
                        name,
                        right_name,
                        right_url);
            }
        };
        boxmenuAdapter.setOnItemClickListener(menuitemClickListener);
        linemenuAdapter.setOnItemClickListener(linemenuClickListener);
        // A banner click opens the URL of the carousel entry at that page, so carouselList must
        // match the pages handed to setPages.
        adbanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                IntentLauncher.openUrl(carouselList.get(position).carouselUrl, getContext());
            }
        });
        // All three switches report to onCheckedChanged, which turns each user change into a
        // server request.
        sbSoundpricecid.setOnCheckedChangeListener(this);
        sbVideopricecid.setOnCheckedChangeListener(this);
        sbCharpricecid.setOnCheckedChangeListener(this);
        // Scroll changes go to onScrollChanged for the title fade.
        osvContent.setOnScrollListener(this);
    }

    @Override
    public void initData() {
        // Cache first: a stored JSON string under the personal-list key is parsed and rendered at
        // once, so the page fills before the network answers. An empty string, or a parse that
        // returns null, renders nothing.
        KvStore personalInfocache = new KvStore(PrefKeys.primaryStoreName);
        String personalDataCache = personalInfocache.getStringWithDefault(CacheKeys.Keys.personalList, "");
        if (!StringUtils.isEmpty(personalDataCache)) {
            personalData = PersonalListBean.parseJsonData(personalDataCache);
            if (personalData != null) renderPersonalData(personalData);
        }
        // The server list is then fetched and rendered over the cached one. On failure nothing
        // changes, so the cached render stays on screen. personalData is overwritten on success
        // even when data is null.
        personalModel.getPersonalList(new ApiCallback<PersonalListBean>() {
            @Override
            public void onSuccess(PersonalListBean data) {
                AppLog.info("personalFragment", data);
                personalData = data;
                if (data != null) renderPersonalData(data);

            }

            @Override
            public void onFail(int errcode, String err) {
            }
        });
    }

    public void renderPersonalData(PersonalListBean data) {
        // Does nothing for null data or while the base fragment's viewReady flag is false.
        if (data == null || !viewReady) {
            return;
        }

        // A null menu hides its card but leaves the old list and adapter contents in place. A
        // non-null list, even an empty one, shows the card.
        if (data.boxmenu != null) {
            cvBoxmenu.setVisibility(View.VISIBLE);
            boxmenuList = data.boxmenu;
            boxmenuAdapter.setData(boxmenuList);
        } else {
            cvBoxmenu.setVisibility(View.GONE);
        }
        // Same null handling as the box menu.
        if (data.linemenu != null) {
            cvLinemenu.setVisibility(View.VISIBLE);
            linemenuList = data.linemenu;
            linemenuAdapter.setData(linemenuList);
        } else {
            cvLinemenu.setVisibility(View.GONE);
        }
        // linetwo entries come after the linemenu entries. The adapter shows linemenuList itself,
        // so adding them through it once puts them in both and click positions map to the same item.
        if (data.linetwo != null) {
            linemenuAdapter.addData(data.linetwo);
        }

        //设置轮播图
        if (data.carouselInfo != null
                && data.carouselInfo.carouselContentList != null
                && data.carouselInfo.carouselContentList.size() > 0) {

            carouselList = data.carouselInfo.carouselContentList;

            if (data.carouselInfo.height > 0) {
                FrameLayout.LayoutParams adBannerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(MiChatApplication.getInstance(), data.carouselInfo.height));
                adbanner.setLayoutParams(adBannerParams);
                adbanner.setVisibility(View.VISIBLE);
                adbanner.setPages(carouselList, new ViewHolderCreator() {
                    @Override
                    public BannerViewHolder createViewHolder() {
                        return new CarouselViewHolder();
                    }
                });
                // Autoplay runs only with two or more pages, turning every 3000 ms.
                if (carouselList.size() > 1) {
                    if (adbanner != null) {
                        adbanner.setDelayedTime(3 * 1000);
                        adbanner.start();
                    }
                }
            } else {
                adbanner.setVisibility(View.GONE);
            }
        } else {
            adbanner.setVisibility(View.GONE);
        }


        // The price card needs both prices. Each is shown with MiChatApplication.currencyUnit
        // appended, for example "30" followed by the unit. setFlags replaces the paint's whole
        // flag word with the underline flag.
        if (!StringUtils.isEmpty(data.videoprice) && !StringUtils.isEmpty(data.soundprice)) {
            cvPricesetting.setVisibility(View.VISIBLE);
            tvVideoprice.setText(data.videoprice + MiChatApplication.currencyUnit);//视频
            tvSoundprice.setText(data.soundprice + MiChatApplication.currencyUnit);//音频
            tvVideoprice.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            tvSoundprice.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            soundhinttext.setText(data.voicehinttext);
            videohinttext.setText(data.videohinttext);
            charhinttext.setText(data.charhinttext);
            // colorhinttext must be a colour string Color.parseColor accepts, e.g. "#FF8800".
            // An empty one leaves the hint colours as they are.
            if (!StringUtils.isEmpty(data.colorhinttext)) {
                int color = Color.parseColor(data.colorhinttext);
                soundhinttext.setTextColor(color);
                videohinttext.setTextColor(color);

                charhinttext.setTextColor(color);
            }
            // The three switches appear only when both canvideo and canvoice are non-empty, and
            // each is checked only for the exact value "1". If this setter ran onCheckedChanged,
            // every render would send the shown state back through updateSetting.
            if (!StringUtils.isEmpty(data.canvideo) && !StringUtils.isEmpty(data.canvoice)) {
                sbSoundpricecid.setVisibility(View.VISIBLE);
                sbVideopricecid.setVisibility(View.VISIBLE);
                sbCharpricecid.setVisibility(View.VISIBLE);
                //判断语音通话
                if (!StringUtils.isEmpty(data.canvoice) && data.canvoice.equals("1"))
                    sbSoundpricecid.setCheckedImmediatelyNoEvent(true);
                else
                    sbSoundpricecid.setCheckedImmediatelyNoEvent(false);
                //判断视频通话
                if (!StringUtils.isEmpty(data.canvideo) && data.canvideo.equals("1"))
                    sbVideopricecid.setCheckedImmediatelyNoEvent(true);
                else
                    sbVideopricecid.setCheckedImmediatelyNoEvent(false);
                //判断聊天收费
                if (!StringUtils.isEmpty(data.ischarcharge) && data.ischarcharge.equals("1"))
                    sbCharpricecid.setCheckedImmediatelyNoEvent(true);
                else
                    sbCharpricecid.setCheckedImmediatelyNoEvent(false);
            } else {
                sbSoundpricecid.setVisibility(View.GONE);
                sbVideopricecid.setVisibility(View.GONE);
                sbCharpricecid.setVisibility(View.GONE);
            }
        } else {
            cvPricesetting.setVisibility(View.GONE);
        }
        //聊天收费
        if (!StringUtils.isEmpty(data.show_char_set) && data.show_char_set.equals("1")) {
            llCharpricesetting.setVisibility(View.VISIBLE);
        } else {
            llCharpricesetting.setVisibility(View.GONE);
        }

        // pay_or_exchange "2" shows the recharge row, the earnings row and the divider between
        // them. "1" shows only earnings. Any other value, including empty, shows only recharge.
        if (!StringUtils.isEmpty(data.pay_or_exchange) && data.pay_or_exchange.equals("2")) {
            llYuebiyue.setVisibility(View.VISIBLE);
            layoutEarnedmoney.setVisibility(View.VISIBLE);
            Rechargeandfengge.setVisibility(View.VISIBLE);
            tvRechargemoney.setText(data.rechargemoney);
            tvRechargemoneydesc.setText(data.rechargemoneydesc);
            tvEarnedmoney.setText(data.earnedmoney);
            tvEarnedmoneydesc.setText(data.earnedmoneydesc);
        } else if (!StringUtils.isEmpty(data.pay_or_exchange) && data.pay_or_exchange.equals("1")) {
            llYuebiyue.setVisibility(View.GONE);
            Rechargeandfengge.setVisibility(View.GONE);
            layoutEarnedmoney.setVisibility(View.VISIBLE);
            tvEarnedmoney.setText(data.earnedmoney);
            tvEarnedmoneydesc.setText(data.earnedmoneydesc);
        } else {
            layoutEarnedmoney.setVisibility(View.GONE);
            Rechargeandfengge.setVisibility(View.GONE);
            llYuebiyue.setVisibility(View.VISIBLE);
            tvRechargemoney.setText(data.rechargemoney);
            tvRechargemoneydesc.setText(data.rechargemoneydesc);
        }
        // ButterKnife's unbind sets bound fields to null, so a null tvUsernum means the view has
        // been destroyed.
        if (tvUsernum == null) return;

        // The ID line keeps its previous text when usernum is empty.
        if (data != null && !StringUtils.isEmpty(data.usernum)) {
            tvUsernum.setText("ID:" + data.usernum);
        }
        // A missing nickname falls back to usernum in both the header and the title bar.
        if (!StringUtils.isEmpty(data.nickname)) {
            tvNickname.setText(data.nickname);
            tvTitlenickename.setText(data.nickname);

        } else {
            tvNickname.setText(data.usernum);
            tvTitlenickename.setText(data.usernum);

        }

        StringUtils.setVerifyLabel(getContext(), data.verify_name, data.verify_color, rbLadyverify);

        // The help page URL is kept in the system settings store under "helps_url".
        if (!StringUtils.isEmpty(data.helps_url)) {
            KvStore kvStore = new KvStore(KvStore.systemSettingName);
            kvStore.putString("helps_url", data.helps_url);
        }

        //设置头像
        if (!StringUtils.isEmpty(data.headpho)) {
            // A non-empty URL is saved to UserSession and loaded at high priority with full disk
            // caching, falling back to head_default on error. An empty one shows head_default and
            // saves an empty URL.
            headphoUrl = data.headpho;
            UserSession.getInstance().saveSelfHeadpho(headphoUrl);

            Glide
                    .with(getContext())
                    .load(data.headpho)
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
        // Each colour whose flag is exactly "Y" shows its badge and the badge row. This block only
        // turns views on; nothing here hides a badge again.
        if (data.vipInfo != null) {  //vip会员显示
            //黄色身份判断
            if (!StringUtils.isEmpty(data.vipInfo.yellow) && data.vipInfo.yellow.equals("Y")) {
                ivGoldcarmen.setVisibility(View.VISIBLE);
                llCarmen.setVisibility(View.VISIBLE);
            }
            //蓝色身份判断
            if (!StringUtils.isEmpty(data.vipInfo.blue) && data.vipInfo.blue.equals("Y")) {
                ivBluecarmen.setVisibility(View.VISIBLE);
                llCarmen.setVisibility(View.VISIBLE);
            }
            //紫色身份判断
            if (!StringUtils.isEmpty(data.vipInfo.purple) && data.vipInfo.purple.equals("Y")) {
                ivPurplecarmen.setVisibility(View.VISIBLE);
                llCarmen.setVisibility(View.VISIBLE);
            }
            //红色身份判断
            if (!StringUtils.isEmpty(data.vipInfo.red) && data.vipInfo.red.equals("Y")) {
                ivRedCarmen.setVisibility(View.VISIBLE);
                llCarmen.setVisibility(View.VISIBLE);
            }
        }
        // Reset after every render: the threshold becomes 30 dp in pixels, and the title bar and
        // title text go fully transparent, matching a page scrolled to the top.
        scrollThreshold = DensityUtil.dp2px(getContext(), 30.0F);
        rlTitlebar.getBackground().setAlpha(0);
        tvTitlenickename.setTextColor(Color.argb(0, 255, 255, 255));
    }


    /**
     * Banner page holder. createView makes one ImageView per holder, and onBind fills it,
     * stretched with FIT_XY. An empty image URL skips loading and leaves whatever the view showed
     * before.
     */
    public class CarouselViewHolder implements BannerViewHolder<PersonalListBean.CarouselContent> {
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
                ImageLoadUtil.loadImage(context, data.carouselImg, imageView);
            }
        }
    }


    @OnClick({R.id.lluserinfo, R.id.ll_soundpricesetting, R.id.ll_videopricesetting, R.id.ll_yuebiyue, R.id.layout_earnedmoney, R.id.ll_carmen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The cases below read personalData, which initData sets from the cache or the fetch.
            // Before it is set, the earnings and recharge rows do nothing and the price rows open
            // the price setting.
            case R.id.layout_earnedmoney:
                //交换记录
                if (personalData != null && !StringUtils.isEmpty(personalData.goexchange)) {
                    MediaNavigator.openWebPage("兑换记录", "", personalData.goexchange, getContext(), personalData.exchangelog);
                }
                break;
            case R.id.ll_soundpricesetting:
                //语音设置
                if (personalData != null && !StringUtils.isEmpty(personalData.can_set_price) && personalData.can_set_price.equals("1") && !StringUtils.isEmpty(personalData.set_price_link)) {
                    ConfirmDialog dialog = new ConfirmDialog(getContext());
                    dialog.setPositiveButton("去认证", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IntentLauncher.openUrl(personalData.set_price_link, getContext());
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
                } else {
                    MediaNavigator.openPriceSetting(getContext(), "sound");
                }
                break;
            case R.id.ll_videopricesetting:
                //视频设置
                if (personalData != null && !StringUtils.isEmpty(personalData.can_set_price) && personalData.can_set_price.equals("1") && !StringUtils.isEmpty(personalData.set_price_link)) {
                    ConfirmDialog dialog = new ConfirmDialog(getContext());
                    dialog.setPositiveButton("去认证", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            IntentLauncher.openUrl(personalData.set_price_link, getContext());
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
                } else {
                    MediaNavigator.openPriceSetting(getContext(), "video");
                }
                break;
            case R.id.ll_yuebiyue:
                //充值
                if (personalData != null && !StringUtils.isEmpty(personalData.gopay))
                    IntentLauncher.openUrl(personalData.gopay, getContext());
                break;
            case R.id.lluserinfo:
                // Opens the signed-in user's own profile by their session user id.
                UserProfileNavigator.openProfile(getContext(), UserSession.getInstance().getUserid());
                break;
        }
    }

    /**
     * Maps each switch to an updateSetting type: video is "1", voice is "0" and chat charge is
     * "2". The value is "1" for on and "0" for off.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.sb_videopricecid:
                if (isChecked) {
                    updateSetting("1", "1");
                } else {

                    updateSetting("1", "0");
                }
                break;
            case R.id.sb_soundpricecid:
                if (isChecked) {
                    updateSetting("0", "1");
                } else {
                    updateSetting("0", "0");
                }
                break;
            case R.id.sb_charpricecid:
                if (isChecked) {
                    updateSetting("2", "1");
                } else {
                    updateSetting("2", "0");
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole fragment lifetime, not just the view's, so handlers can run
        // while bound views are null.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the view returned by the base class. The Unbinder is kept
        // so onDestroyView can release them.
        unbinder = ButterKnife.bind(this, view);
        AppLog.error("onCreateView" + this.getClass().getName() + "====" + this.toString());
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_personalforyaoyiyao;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound fields, and viewCreated is cleared so price events stop
        // touching them.
        unbinder.unbind();
        viewCreated = false;
        AppLog.error("onDestroyView" + this.getClass().getName() + "====" + this.toString());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onEventBus(LiveToMainTabEvent liveToMainTabEvent) {
        AppLog.debug("onEventBus liveToMainTabEvent  positon  = " + liveToMainTabEvent.getPosition());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            if (getActivity().isFinishing() || getActivity().isDestroyed()) {
                return;
            }
        }
        if (liveToMainTabEvent == null) {
            return;
        }

        if (liveToMainTabEvent.getPosition().equals("me")) {
            initData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page named by the class's simple name. It pairs with onPageStart in
        // onResume.
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getSimpleName());

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;

    }


    /**
     * Type "1" updates video, "0" updates voice, and anything else updates chat charge. On
     * failure, each request flips its switch to the opposite of value without an event, then shows
     * a network message for errcode -1 or the server's text otherwise.
     */
    private void updateSetting(final String type, final String value) {
        if ("1".equals(type)) {
            settingsModel.setVideoOnline(value,
                    new ApiCallback<String>() {
                        @Override
                        public void onSuccess(String data) {
                            String toastStr;
                            if ("1".equals(value)) {
                                toastStr = "视频上线成功";
                                // On success the new state is posted as a PriceSwitchEvent. This
                                // fragment receives it too and sets the switch to the state it
                                // already shows, and any other subscriber learns of the change.
                                EventBus.getDefault().post(new PriceSwitchEvent("1", "1"));
                            } else {
                                toastStr = "视频下线成功";
                                EventBus.getDefault().post(new PriceSwitchEvent("1", "0"));
                            }
                            AppLog.print(data);
                            ToastUtils.show(toastStr);
                        }

                        @Override
                        public void onFail(int errcode, String err) {
                            AppLog.print(err);
                            if ("1".equals(value)) {
                                sbVideopricecid.setCheckedImmediatelyNoEvent(false);
                            } else {
                                sbVideopricecid.setCheckedImmediatelyNoEvent(true);
                            }

                            if (errcode == -1) {
                                showShortToast("设置失败，请检查网络");
                            } else {
                                showShortToast(err);
                            }
                        }
                    });
        } else if ("0".equals(type)) {
            settingsModel.setVoiceOnline( value, new ApiCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    String toastStr;
                    if ("1".equals(value)) {
                        toastStr = "语音上线成功";
                        EventBus.getDefault().post(new PriceSwitchEvent("0", "1"));
                    } else {
                        toastStr = "语音下线成功";
                        EventBus.getDefault().post(new PriceSwitchEvent("0", "0"));
                    }
                    AppLog.print(data);
                    ToastUtils.show(toastStr);
                }

                @Override
                public void onFail(int errcode, String err) {
                    AppLog.print(err);
                    if ("1".equals(value)) {
                        sbSoundpricecid.setCheckedImmediatelyNoEvent(false);
                    } else {
                        sbSoundpricecid.setCheckedImmediatelyNoEvent(true);
                    }

                    if (errcode == -1) {
                        showShortToast("设置失败，请检查网络");
                    } else {
                        showShortToast(err);
                    }
                }
            });
        } else {
            settingsModel.setChatCharge(value, new ApiCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    // Chat-charge success only shows a toast; it posts no PriceSwitchEvent.
                    ToastUtils.show("1".equals(value) ? "聊天收费开启" : "聊天收费关闭");
                }

                @Override
                public void onFail(int errcode, String err) {
                    if ("1".equals(value)) {
                        sbCharpricecid.setCheckedImmediatelyNoEvent(false);
                    } else {
                        sbCharpricecid.setCheckedImmediatelyNoEvent(true);
                    }

                    if (errcode == -1) {
                        showShortToast("设置失败，请检查网络");
                    } else {
                        showShortToast(err);
                    }
                }
            });
        }
    }


    /**
     * @Summary 测试代码，查看内存信息
     */

    public static void logMemoryLimits() {
        // Heap size is shown in whole megabytes by integer division, so 268435456 bytes logs 256.
        // MemoryClass and LargeMemoryClass are already in megabytes.
        Log.e("MaxMemory:", Long.toString(Runtime.getRuntime().maxMemory()/(1024 * 1024)));

        ActivityManager activityManager = (ActivityManager) MiChatApplication.getInstance().getSystemService(Context.ACTIVITY_SERVICE);

        Log.e("MemoryClass:",Long.toString(activityManager.getMemoryClass()));
        Log.e("LargeMemoryClass:",Long.toString(activityManager.getLargeMemoryClass()));
    }


    public static void logMemoryInfo(){
        // Fills a MemoryInfo from ActivityManager, then logs total, available and threshold memory
        // in whole megabytes, the app heap's total as a fractional value, and the low-memory flag.
        ActivityManager activityManager = (ActivityManager) MiChatApplication.getInstance().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo outInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(outInfo);
        Log.e("Memory", "系统总内存:" + outInfo.totalMem/(1024 * 1024) + "M");
        Log.e("Memory", "应用占用dalvik内存:" + Runtime.getRuntime().totalMemory() * 1.0 /(1024 * 1024)+ "M");
        Log.e("Memory", "系统剩余内存:" + outInfo.availMem/(1024 * 1024) + "M");
        Log.e("Memory", "系统是否处于低内存运行：" + outInfo.lowMemory);
        Log.e("Memory", "系统剩余内存低于" + outInfo.threshold/(1024 * 1024) + "M时为低内存运行");
    }
}
