/*
 * Shows a user profile page in one of two modes, the signed-in user's own profile or someone
 * else's, picked by comparing the page's user id with the session id. initView takes the id and
 * sizes the square header. initData binds a cached profile at once when one exists, then fetches a
 * fresh one and binds it again through bindUserInfo. bindUserInfo fills the labels, switches
 * between the self and other-user sections, wires click listeners and, for other users only,
 * builds the two-tab pager once. EventBus events, photo uploads and follow or report actions all
 * update the shared fields userInfoParam, isFollowing and isReported or call initData again.
 */
package com.jalvalia.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.mm.framework.actionsheet.ActionSheetDialog;
import com.mm.framework.widget.CircleImageView;
import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.home.params.OtherUserInfoReqParam;
import com.mm.michat.login.entity.UserSession;
import com.mm.michat.personal.entity.AddPhotoCallbackBean;
import com.mm.michat.utils.FileUtil;
import com.jalvalia.fragment.PlpInfoHostFragment;
import com.jalvalia.fragment.PlpInfoTrendFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApiCallback;
import unnamed.AppLog;
import unnamed.ImageLoadUtil;
import unnamed.ImageLoaderEngine;
import unnamed.DensityUtil;
import unnamed.FollowApi;
import unnamed.KvStore;
import unnamed.UserLoginEvent;
import unnamed.MediaNavigator;
import unnamed.PageStopHelper;
import unnamed.PersonalRefreshEvent;
import unnamed.PictureSelectorHelper;
import unnamed.ProfileEvent;
import unnamed.ShareDialog;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.TrendsEvent;
import unnamed.TrendNavigator;
import unnamed.UmengEventReporter;
import unnamed.UserApi;
import unnamed.UserInfoCache;
import unnamed.UserInfoEvent;
import unnamed.UserProfileNavigator;

/**
 * 用户信息页面
 */
public class PlpMyselfUserInfoActivity extends PlpBaseActivity implements View.OnClickListener {

    /**
     * Read from the "userid" extra, then replaced in initView by userInfoParam.userid when a
     * parcelable profile was passed; used for the cache lookup, the isSelf check and report calls.
     */
    private String userId = "";
    /**
     * Serves as both the request sent by initData and the profile that is shown; a successful
     * fetch replaces it with the server's object.
     */
    public OtherUserInfoReqParam userInfoParam;
    /**
     * Static, so it is shared by every instance of this page; bindUserInfo reloads it from KvStore
     * on each call.
     */
    public static String giftTagUrl = "";
    public UserApi userApi = new UserApi();
    public FollowApi followApi = new FollowApi();
    /**
     * Set once in initView; bindUserInfo reads it to choose between the self and other-user
     * sections.
     */
    private boolean isSelf = false;//是否是自己
    /**
     * Set by bindUserInfo from sex "2"; picks the female or male age badge and the default image
     * when no photo URL is present.
     */
    private boolean isFemale = false;
    /**
     * Mirrors cancel_report "1" from the profile and is changed by cancelReport; chooses between
     * the report and withdraw-report menu items and actions.
     */
    private boolean isReported = false;//是否已经举报
    /**
     * Mirrors isfollow "Y" and is flipped only in follow or unfollow success callbacks, so a
     * failed request leaves it unchanged.
     */
    private boolean isFollowing = false;//是否已经关注

    /**
     * 44dp converted to pixels in initView.
     */
    public float titleBarHeight;
    public UserInfoPagerAdapter pagerAdapter;
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.iv_header)
    public ImageView iv_header;
    @BindView(R.id.iv_head)
    public CircleImageView iv_head;
    @BindView(R.id.rl_head)
    public RelativeLayout rl_head;
    /**
     * Equal to the screen width, so the header area is a square as wide as the screen.
     */
    public int headSize;
    @BindView(R.id.tv_nichen)
    public TextView tv_nichen;//昵称
    @BindView(R.id.tv_id)
    public TextView tv_id;//ID号
    @BindView(R.id.rb_ladyage)
    public RoundButton rb_ladyage;//女生年龄
    @BindView(R.id.rb_manage)
    public RoundButton rb_manage;//男生年龄
    @BindView(R.id.rb_feel)
    public RoundButton rb_feel;//情感标签
    @BindView(R.id.ll_lock)
    public LinearLayout ll_lock;//同城布局
    @BindView(R.id.ll_birthday)
    public LinearLayout ll_birthday;//生日布局
    @BindView(R.id.ll_work)
    public LinearLayout ll_work;//工作布局
    @BindView(R.id.ll_want)
    public LinearLayout ll_want;//约不约布局
    @BindView(R.id.ll_sign)
    public LinearLayout ll_sign;//签名布局
    @BindView(R.id.tv_host)
    public TextView tv_host;//主页
    @BindView(R.id.tv_trend)
    public TextView tv_trend;//动态
    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    @BindView(R.id.iv_hello)
    public ImageView iv_hello;//打招呼
    @BindView(R.id.ll_other)
    public LinearLayout ll_other;//他人布局
    @BindView(R.id.iv_editinfo)
    public ImageView iv_editinfo;//编辑我的资料按钮
    @BindView(R.id.ll_self)
    public LinearLayout ll_self;//自己布局
    @BindView(R.id.iv_force)
    public ImageView iv_force;//关注按钮
    @BindView(R.id.tv_force)
    public TextView tv_force;
    @BindView(R.id.ll_force)
    public LinearLayout ll_force;//关注布局
    @BindView(R.id.tv_lock)
    public TextView tv_lock;//同城
    @BindView(R.id.tv_birthday)
    public TextView tv_birthday;//生日
    @BindView(R.id.tv_work)
    public TextView tv_work;//工作
    @BindView(R.id.tv_want)
    public TextView tv_want;//约不约
    @BindView(R.id.tv_sign)
    public TextView tv_sign;//签名
    @BindView(R.id.iv_more)
    public ImageView iv_more;//更多
    /**
     * Stays 0 if the system dimension lookup fails; initView then uses 20dp in its place.
     */
    public int statusBarHeight = 0;


    @Override
    public int getLayoutResId() {
        return R.layout.plp_activity_myselfuserinfo;
    }

    @Override
    public boolean hasTitleBar() {
        return false;
    }

    @Override
    public void beforeCreate(Bundle savedInstanceState) {
        // setFlags treats the second argument as a mask, so only the translucent-status bit is
        // written.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // getIdentifier returns 0 when no such resource exists, which is why only a positive id is
        // read.
        try {
            int resourceId = getResources().getIdentifier("status_bar_height",
                    "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Exception e) {
            // On any failure the exception is only logged and statusBarHeight keeps its value of
            // 0.
            AppLog.warn(e.getMessage());
        }

    }


    @Override
    public void getIntentData() {
        super.getIntentData();
        // Either extra may be absent. initView and initData both handle a null userInfoParam.
        userId = getIntent().getStringExtra("userid");
        userInfoParam = getIntent().getParcelableExtra("otheruserinfo");
    }


    @Override
    public void initData() {
        // With an id, any cached copy is shown at once so the page is not blank while the request
        // is in flight; the fetch below then binds again.
        if (!StringUtils.isEmpty(userId)) {
            userInfoParam = UserInfoCache.getCachedUserInfo(userId);
            if (userInfoParam != null) {
                bindUserInfo(userInfoParam);
            } else {
                // With no cached copy, a blank request is made that carries only the id and the
                // flags set below.
                userInfoParam = new OtherUserInfoReqParam();
            }
            // Set after the cache lookup so the request always targets this page's id, whatever
            // object it starts from.
            userInfoParam.userid = userId;
            userInfoParam.getphotoheader = "Y";
            userInfoParam.gettrendheader = "Y";
            userInfoParam.gethonorheader = "N";
            userInfoParam.getgiftheader = "N";

            // A successful response replaces userInfoParam, refreshes the cache for the next visit
            // and binds again. With a cache hit, bindUserInfo therefore runs twice.
            userApi.getOtherUserInfo(userInfoParam, new ApiCallback<OtherUserInfoReqParam>() {
                @Override
                public void onSuccess(OtherUserInfoReqParam data) {
                    userInfoParam = data;
                    UserInfoCache.saveUserInfo(data);
                    bindUserInfo(data);
                }

                @Override
                public void onFail(int retcode, String message) {
                    // On failure the message is shown and logged. Whatever the cache bound stays
                    // on screen, and with no cache nothing is bound.
                    ToastUtils.show(PlpMyselfUserInfoActivity.this, message);
                    AppLog.error(message);
                }
            });
        } else {
            // With no id, only a profile passed in the intent is shown, and no request is made.
            if (userInfoParam != null) {
                bindUserInfo(userInfoParam);
            }
        }
    }

    @SuppressLint("ResourceType")
    @Override
    public void initView() {
        super.initView();
        // A null profile becomes an empty object so later field reads have something to read. A
        // passed profile's userid overrides the "userid" extra.
        if (userInfoParam == null) {
            userInfoParam = new OtherUserInfoReqParam();
        } else {
            userId = userInfoParam.userid;
        }
        //是否是自己的页面
        isSelf = UserSession.getInstance().getUserid().equals(userId);
        //处理标题栏
        titleBarHeight = DensityUtil.dp2px(this, 44f);
        screenWidth = DensityUtil.getScreenWidth(PlpMyselfUserInfoActivity.this);
        headSize = DensityUtil.getScreenWidth(PlpMyselfUserInfoActivity.this);
        // A zero statusBarHeight means the system lookup found nothing, so 20dp is used instead.
        if (statusBarHeight > 0) {
            RelativeLayout.LayoutParams topView = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    (int) titleBarHeight + statusBarHeight);
        } else {
            statusBarHeight = DensityUtil.dp2px(MiChatApplication.getContext(), 20f);
            RelativeLayout.LayoutParams topView = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    (int) titleBarHeight + statusBarHeight);
        }

        // The header container and the cover image are both made square at the screen width; on a
        // 1080px-wide screen each is 1080×1080.
        RelativeLayout.LayoutParams headlayout = new RelativeLayout.LayoutParams(headSize, headSize);
        rl_head.setLayoutParams(headlayout);

        RelativeLayout.LayoutParams headerlayout = new RelativeLayout.LayoutParams(headSize, headSize);
        iv_header.setLayoutParams(headerlayout);

    }

    /**
     * true highlights the first tab and shows page 0; false highlights the second tab and shows
     * page 1. Smooth-scrolling to a new page fires onPageSelected, which calls this again with the
     * same flag. That call changes no page, so no further event follows.
     */
    private void selectTab(boolean show0) {
        if (show0) {
            tv_host.setTextColor(Color.parseColor("#FFFFFF"));
            tv_trend.setTextColor(Color.parseColor("#666666"));
            viewpager.setCurrentItem(0, true);

            // mutate() gives this view its own drawable state, so recoloring it does not recolor
            // other views sharing the same background resource. The cast requires each tab
            // background to be a GradientDrawable.
            GradientDrawable drawable = (GradientDrawable) tv_host.getBackground().mutate();
            drawable.setColor(Color.parseColor("#FFB7B7"));
            tv_host.setBackgroundDrawable(drawable);

            GradientDrawable drawable1 = (GradientDrawable) tv_trend.getBackground().mutate();
            drawable1.setColor(Color.parseColor("#F6F6F6"));
            tv_trend.setBackgroundDrawable(drawable1);
        } else {
            tv_trend.setTextColor(Color.parseColor("#FFFFFF"));
            tv_host.setTextColor(Color.parseColor("#666666"));
            viewpager.setCurrentItem(1, true);

            GradientDrawable drawable = (GradientDrawable) tv_trend.getBackground().mutate();
            drawable.setColor(Color.parseColor("#FFB7B7"));
            tv_trend.setBackgroundDrawable(drawable);

            GradientDrawable drawable1 = (GradientDrawable) tv_host.getBackground().mutate();
            drawable1.setColor(Color.parseColor("#F6F6F6"));
            tv_host.setBackgroundDrawable(drawable1);
        }
    }

    /**
     * Holds exactly two fragments, created once in the constructor, so getItem always returns the
     * same instances: page 0 gets the whole profile and page 1 only its userid. It is registered
     * as a page listener, but its listener methods do nothing; tab syncing is done by the separate
     * listener added in bindUserInfo.
     */
    public class UserInfoPagerAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener {

        private List<Fragment> fragments = new ArrayList<>();
        private FragmentManager fragmentManager;

        public UserInfoPagerAdapter(FragmentManager fm, OtherUserInfoReqParam userInfoParam) {
            super(fm);
            fragmentManager = fm;
            fragments.add(PlpInfoHostFragment.newInstance(userInfoParam));
            // userInfoParam must not be null here, since its userid is read directly.
            fragments.add(PlpInfoTrendFragment.newInstance(userInfoParam.userid));
        }

        @Override
        public Fragment getItem(int position) {
            return this.fragments.get(position);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        /**
         * Exceptions from the base class are logged instead of crashing the page.
         */
        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            try {
                super.setPrimaryItem(container, position, object);
            } catch (Exception e) {
                AppLog.error("MainPagerAdapter", "", e);
            }
        }

        /**
         * A NullPointerException is caught on its own, before any other exception; both are only
         * logged and printed.
         */
        @Override
        public void finishUpdate(ViewGroup container) {
            try {
                super.finishUpdate(container);
            } catch (NullPointerException nullPointerException) {
                AppLog.error(nullPointerException.getMessage());
                System.out.println("Catch the NullPointerException in FragmentPagerAdapter.finishUpdate");
            } catch (Exception e) {
                AppLog.error(e.getMessage());
                System.out.println(e.getMessage());
            }
        }

        /**
         * Beyond the base-class behavior, only a debug log line is added.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
            AppLog.debug("HOMEACTIVITY", "destroyItem");

        }
    }

    public float screenWidth;
    /**
     * Updated by the tab-sync listener whenever a page is selected.
     */
    private int currentPage = 0;

    /**
     * 赋值用户信息
     */
    public void bindUserInfo(final OtherUserInfoReqParam userInfo) {
        // Re-read from the system settings store on every bind.
        giftTagUrl = new KvStore(KvStore.systemSettingName).getString("gifttag_url");
        // With no nickname, the user number is shown in its place, so it also appears in the id
        // row below.
        if (!StringUtils.isEmpty(userInfo.nickname)) {
            //昵称
            tv_nichen.setText(userInfo.nickname + "");
        } else {
            tv_nichen.setText(userInfo.usernum + "");
        }
        //id
        tv_id.setText(userInfo.usernum + "");
        //性别年龄
        if (userInfo.sex.equals("2")) {
            // Only sex "2" takes the female branch; any other value, including empty, uses the
            // male badge.
            isFemale = true;
            //女
            rb_ladyage.setVisibility(View.VISIBLE);
            rb_manage.setVisibility(View.GONE);
            // An empty age or "0" leaves the badge text blank rather than showing 0.
            if (!StringUtils.isEmpty(userInfo.age) && !userInfo.age.equals("0")) {
                rb_ladyage.setText(userInfo.age + "");
            } else {
                rb_ladyage.setText("");

            }
        } else {
            //男
            isFemale = false;
            rb_manage.setVisibility(View.VISIBLE);
            rb_ladyage.setVisibility(View.GONE);
            if (!StringUtils.isEmpty(userInfo.age) && !userInfo.age.equals("0")) {
                rb_manage.setText(userInfo.age);
            } else {
                rb_manage.setText("");

            }
        }
        //情感标签
        if (!StringUtils.isEmpty(userInfo.married)) {
            // "1" and "3" both map to the single label. Any other non-empty value leaves rb_feel
            // unchanged from the layout or an earlier bind, and an empty value shows the
            // undisclosed label.
            if ("1".equals(userInfo.married)) {
                rb_feel.setText("单身");
            } else if ("2".equals(userInfo.married)) {
                rb_feel.setText("已婚");
            } else if ("3".equals(userInfo.married)) {
                rb_feel.setText("单身");
            } else if ("4".equals(userInfo.married)) {
                rb_feel.setText("恋爱中");
            }
        } else {
            rb_feel.setText("保密");
        }
        // One URL serves as both the large cover and the round avatar below.
        String coverpho = "";//头像底图
        //是否是自己
        if (isSelf) {
            // Own profile: the self section is shown and the follow and other-user rows are
            // hidden. The pager is only set up in the other-user branch, so it gets no adapter
            // here.
            ll_self.setVisibility(View.VISIBLE);
            ll_force.setVisibility(View.GONE);
            ll_other.setVisibility(View.GONE);
            //同城
            if (!StringUtils.isEmpty(userInfo.area)) {
                String location = null;
                // The area is cut after the first "市". For example, "广东省深圳市南山区" becomes "广东省深圳市".
                // An area without that character is shown in full.
                if (userInfo.area.contains("市")) {
                    int index = userInfo.area.indexOf("市");
                    location = userInfo.area.substring(0, index + 1);
                }
                if (!StringUtils.isEmpty(location)) {
                    tv_lock.setText(location);
                } else {
                    tv_lock.setText(userInfo.area);
                }
                ll_lock.setVisibility(View.VISIBLE);
            } else {
                ll_lock.setVisibility(View.GONE);
            }
            //生日
            if (userInfo.birthday != null && !StringUtils.isEmpty(userInfo.birthday)) {
                tv_birthday.setText(userInfo.birthday);
                ll_birthday.setVisibility(View.VISIBLE);
            } else {
                ll_birthday.setVisibility(View.GONE);
            }
            //工作
            if (userInfo.work != null && !StringUtils.isEmpty(userInfo.work)) {
                tv_work.setText(userInfo.work);
                ll_work.setVisibility(View.VISIBLE);
            } else {
                ll_work.setVisibility(View.GONE);
            }
            //约不约
            if (!StringUtils.isEmpty(userInfo.canxxoo)) {
                // "1" and "2" get their own labels, and any other non-empty value shows the third
                // label.
                if ("1".equals(userInfo.canxxoo)) {
                    tv_want.setText("可约");
                } else if ("2".equals(userInfo.canxxoo)) {
                    tv_want.setText("保密");
                } else {
                    tv_want.setText("不约");
                }
                ll_want.setVisibility(View.VISIBLE);
            } else {
                ll_want.setVisibility(View.GONE);
            }
            //个性签名
            if (!StringUtils.isEmpty(userInfo.memotext)) {
                ll_sign.setVisibility(View.VISIBLE);
                tv_sign.setText(userInfo.memotext + "");
            } else {
                ll_sign.setVisibility(View.GONE);
            }
            // Only the edit and cover listeners are wired for the own profile; the tabs, more menu
            // and greeting button are not.
            iv_editinfo.setOnClickListener(this);
            // The cover opens the album picker: the picked photos are added to the album (108).
            iv_header.setOnClickListener(this);
            //自己的头像优先，否则用第一张封面
            if (!StringUtils.isEmpty(UserSession.getInstance().getSelfHeadpho())) {
                coverpho = UserSession.getInstance().getSelfHeadpho();
            } else {
                if (userInfo.coverList != null && userInfo.coverList.size() > 0) {
                    coverpho = userInfo.coverList.get(0).coverpho;
                }
            }
        } else {
            // Another user's profile: the other-user and follow rows are shown, and the menu,
            // greeting and tab buttons get listeners.
            ll_other.setVisibility(View.VISIBLE);
            ll_force.setVisibility(View.VISIBLE);
            ll_self.setVisibility(View.GONE);
            iv_hello.setOnClickListener(this);
            iv_more.setOnClickListener(this);
            tv_host.setOnClickListener(this);
            tv_trend.setOnClickListener(this);
            // Only an exact "Y" counts as following; the button's text and icon are set to match
            // isFollowing.
            if (!StringUtils.isEmpty(userInfo.isfollow) && userInfo.isfollow.equals("Y")) {
                isFollowing = true;
                tv_force.setText("已关注");
                iv_force.setImageResource(R.drawable.ay_info_force);
            } else {
                isFollowing = false;
                tv_force.setText("未关注");
                iv_force.setImageResource(R.drawable.ay_info_unforce);

            }
            // Other users' pages always use their first cover, never the session's own avatar.
            if (userInfo.coverList != null && userInfo.coverList.size() > 0) {
                coverpho = userInfo.coverList.get(0).coverpho;
            }
            // Built only on the first bind, so refreshes leave both fragments as created; they
            // keep the profile object that was passed in at that time.
            if (pagerAdapter == null) {
                pagerAdapter = new UserInfoPagerAdapter(getSupportFragmentManager(), userInfoParam);
                viewpager.setAdapter(pagerAdapter);
                viewpager.addOnPageChangeListener(pagerAdapter);
                // A limit of 2 exceeds the page count, so both fragments stay attached while the
                // user swipes.
                viewpager.setOffscreenPageLimit(2);
                viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Keeps the tab highlight in step when the user swipes instead of tapping
                        // a tab.
                        currentPage = position;
                        selectTab(position == 0);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });
            }
        }
        //加载头像
        if (!StringUtils.isEmpty(coverpho)) {
            // Both loads use the same URL. When no URL was found, the gender default drawable is
            // loaded into both views instead.
            ImageLoadUtil.loadCover(PlpMyselfUserInfoActivity.this, coverpho, iv_header, isFemale, 2, 1);
            ImageLoadUtil.loadAvatar(PlpMyselfUserInfoActivity.this, coverpho, iv_head, isFemale);
        } else {
            ImageLoadUtil.loadCoverRes(PlpMyselfUserInfoActivity.this, isFemale ? R.drawable.plp_default_woman : R.drawable.plp_default_man, iv_header, 2, 1);
            ImageLoadUtil.loadAvatarRes(PlpMyselfUserInfoActivity.this, isFemale ? R.drawable.plp_default_woman : R.drawable.plp_default_man, iv_head);
        }
        // Only cancel_report "1" marks the user as reported. Anything else, including empty,
        // resets the flag on each bind.
        if (!StringUtils.isEmpty(userInfo.cancel_report) && userInfo.cancel_report.equals("1")) {
            isReported = true;
        } else {
            isReported = false;
        }
        // Set in both modes, although on the own profile ll_force is hidden.
        iv_back.setOnClickListener(this);
        ll_force.setOnClickListener(this);
    }

    /**
     * Delivered on the main thread. On API 18 and above, a finishing or destroyed page ignores the
     * event; on older devices the check is skipped and the profile is fetched again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isAddTrends(TrendsEvent.PublishResultEvent event) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            if (isFinishing() || isDestroyed()) {
                return;
            }
        }

        if (event != null) {
            initData();
        }
    }

    /**
     * Result codes 110 and 111 are checked whatever the request code was. They only update label
     * fields in memory and do not bind again, and an empty text leaves the field as it was.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 110) {
            String labeltext = data.getStringExtra("labeltext");
            if (!StringUtils.isEmpty(labeltext)) {
                userInfoParam.label = labeltext;
            }
        }
        if (resultCode == 111) {
            String labeltext = data.getStringExtra("likelabeltext");
            if (!StringUtils.isEmpty(labeltext)) {
                userInfoParam.likelabel = labeltext;
            }
        }

        // The photo picker result uses request 108. Each photo's compressed file is preferred over
        // its original path, and a photo whose file cannot be obtained is skipped.
        if (resultCode == RESULT_OK && requestCode == 108) {
            showLoading("上传照片中");
            List<LocalMedia> showPhotoAlbumLis = PictureSelectorHelper.obtainSelectedMedia(data);
            if (showPhotoAlbumLis.size() != 0) {
                for (LocalMedia localMedia : showPhotoAlbumLis) {
                    File photoFile = null;
                    if (localMedia.isCompressed()) {
                        photoFile = FileUtil.getFile(localMedia.getCompressPath());
                    } else {
                        photoFile = FileUtil.getFile(localMedia.getPath());
                    }
                    if (photoFile != null) {
                        // Each upload that succeeds calls initData, so picking three photos
                        // triggers up to three profile refetches.
                        userApi.uploadPhoto("N", photoFile, new ApiCallback<AddPhotoCallbackBean>() {
                            @Override
                            public void onSuccess(AddPhotoCallbackBean data) {
                                initData();
                            }

                            @Override
                            public void onFail(int retcode, String message) {
                                AppLog.error(message);
                                ToastUtils.show(message);
                            }
                        });
                    }
                }
            }
            // Called right after the loop has started the uploads, not from their callbacks.
            dismissLoading();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets the @Subscribe methods receive events. It must be matched by the
        // unregister in onDestroy, since EventBus keeps registered subscribers until they are
        // removed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);//解除注册
    }

    @Override
    public void onStop() {
        super.onStop();
        PageStopHelper.onPageStop(this);
    }


    /**
     * Any profile event fetches and binds the whole profile again through initData, after the same
     * finishing check as the other handlers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(UserInfoEvent event) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            if (isFinishing() || isDestroyed()) {
                return;
            }
        }

        if (event != null) {
            initData();
        }
    }

    /**
     * Unlike the other refresh handlers, this one only fetches again when the event carries a
     * non-empty value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(PersonalRefreshEvent event) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            if (isFinishing() || isDestroyed()) {
                return;
            }
        }

        if (event != null) {
            String value = event.getValue();
            if (!StringUtils.isEmpty(value)) {
                initData();
            }
        }
    }


    /**
     * Same behavior as the UserInfoEvent handler: unless the page is finishing, the profile is
     * fetched and bound again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(ProfileEvent.Refresh event) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            if (isFinishing() || isDestroyed()) {
                return;
            }
        }

        if (event != null) {
            initData();
        }
    }

    /**
     * Same behavior for profile changes: unless the page is finishing, initData is called again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(ProfileEvent.Change event) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            if (isFinishing() || isDestroyed()) {
                return;
            }
        }

        if (event != null) {
            initData();
        }
    }

    /**
     * A login event closes this page; any exception from finish is only printed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onUserLoginEventBus(UserLoginEvent event) {
        try {
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Success clears isReported so the next menu offers to report again. Failure sets it true so
     * the withdraw option stays, and retcode -1 shows a network message instead of the server
     * text.
     */
    public void cancelReport() {
        FollowApi followApi = new FollowApi();
        followApi.cancelReport(userId, new ApiCallback<String>() {
            @Override
            public void onSuccess(String data) {
                ToastUtils.show("已撤销");
                isReported = false;
            }

            @Override
            public void onFail(int retcode, String message) {
                isReported = true;
                if (retcode == -1) {
                    ToastUtils.show("网络连接失败，请检查网络重试");
                } else {
                    ToastUtils.show(message);
                }
            }
        });
    }


    /**
     * Dispatches on the clicked view id. Which views reach this depends on the mode bindUserInfo
     * chose.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_host:
                selectTab(true);
                break;
            case R.id.tv_trend:
                selectTab(false);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_more:
                // Cases 1, 2 and 3 handle the report, share and follow items added below, in that
                // order. Each item's action reads isReported or isFollowing at the moment it is
                // tapped.
                ActionSheetDialog.OnSheetItemClickListener listener = new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        switch (which) {
                            case 1:
                                if (isReported) {
                                    cancelReport();
                                } else {
                                    UserProfileNavigator.openReport(PlpMyselfUserInfoActivity.this, userId);
                                }
                                break;
                            case 2:
                                // Shares whatever share data came with the last bound profile.
                                new ShareDialog(PlpMyselfUserInfoActivity.this, userInfoParam.share).show(getSupportFragmentManager());
                                break;
                            case 3:
                                if (isFollowing) {
                                    // An empty userid returns before any request is sent.
                                    if (StringUtils.isEmpty(userInfoParam.userid))
                                        return;
                                    followApi.unfollow(userInfoParam.userid, new ApiCallback<String>() {
                                        @Override
                                        public void onSuccess(String data) {
                                            ToastUtils.show("取消关注~");
                                            isFollowing = false;
                                            tv_force.setText("关注");
                                            ll_force.setVisibility(View.VISIBLE);
                                        }

                                        @Override
                                        public void onFail(int retcode, String message) {
                                            ToastUtils.show("取消关注失败，稍后再试下吧~");
                                        }
                                    });
                                } else {
                                    if (StringUtils.isEmpty(userInfoParam.userid))
                                        return;
                                    followApi.follow("", userInfoParam.userid, new ApiCallback<String>() {
                                        @Override
                                        public void onSuccess(String data) {
                                            ToastUtils.show("关注成功");
                                            isFollowing = true;
                                            // A follow made from the menu hides the follow row,
                                            // while the row's own button updates its text and icon
                                            // instead.
                                            ll_force.setVisibility(View.GONE);

                                        }

                                        @Override
                                        public void onFail(int retcode, String message) {
                                            ToastUtils.show("关注失败，稍后再试下吧~");
                                        }
                                    });
                                }
                                break;
                        }
                    }
                };


                // The labels reflect isReported and isFollowing when the sheet opens. Back cannot
                // dismiss it, but a touch outside can.
                new ActionSheetDialog(PlpMyselfUserInfoActivity.this)
                        .builder().setCancelable(false).setCanceledOnTouchOutside(true)
                        .addSheetItem(isReported ? "撤销举报" : "举报", ActionSheetDialog.SheetItemColor.Blue, listener)
                        .addSheetItem("分享", ActionSheetDialog.SheetItemColor.Blue, listener)
                        .addSheetItem(isFollowing ? "取消关注" : "关注", ActionSheetDialog.SheetItemColor.Blue, listener)
                        .show();


                break;
            case R.id.iv_hello:
                // Opens chat with the whole profile and records a "chat" event.
                TrendNavigator.openChat(PlpMyselfUserInfoActivity.this, userInfoParam);
                UmengEventReporter.getInstance().reportOtherPersonInfo("chat");
                break;
            case R.id.iv_editinfo:
                MediaNavigator.openEditInfo(PlpMyselfUserInfoActivity.this, true);
                break;
            case R.id.iv_header:
                // Opens the picker for images only. The chosen files arrive in onActivityResult
                // under request 108.
                PictureSelector.create(this).openGallery(SelectMimeType.ofImage()).setImageEngine(ImageLoaderEngine.getInstance()).forResult(108);
                break;
            case R.id.ll_force:
                // The button toggles between unfollow and follow. Text, icon and isFollowing
                // change only in the success callback, so a failed call leaves the button as it
                // was.
                if (isFollowing) {
                    if (StringUtils.isEmpty(userInfoParam.userid))
                        return;
                    followApi.unfollow(userInfoParam.userid, new ApiCallback<String>() {
                        @Override
                        public void onSuccess(String data) {
                            ToastUtils.show("取消关注~");
                            isFollowing = false;
                            tv_force.setText("未关注");
                            iv_force.setImageResource(R.drawable.ay_info_unforce);
                        }

                        @Override
                        public void onFail(int retcode, String message) {
                            ToastUtils.show("取消关注失败，稍后再试下吧~");
                        }
                    });
                } else {
                    if (StringUtils.isEmpty(userInfoParam.userid))
                        return;
                    followApi.follow("", userInfoParam.userid, new ApiCallback<String>() {
                        @Override
                        public void onSuccess(String data) {
                            ToastUtils.show("关注成功");
                            isFollowing = true;
                            tv_force.setText("已关注");
                            iv_force.setImageResource(R.drawable.ay_info_force);

                        }

                        @Override
                        public void onFail(int retcode, String message) {
                            ToastUtils.show("关注失败，稍后再试下吧~");
                        }
                    });
                }
                break;
        }
    }
}
