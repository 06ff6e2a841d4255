/*
 * Renders a list row's greeting button as a Lottie animation plus a static "clicked" image. It
 * picks the vertical or horizontal pair of views by orientation, and the animation asset and
 * drawable by scene and button text. A list adapter calls setHellowInfo on each bind, which stores
 * the row state in fields, reloads the asset and image only when they change, and lets setStyle
 * put the button into one of three states. Status 1 plays the click segment with animationListener
 * attached; when that segment ends, the listener reports onAnimationEnded and switches to the
 * clicked state, which shows afterWord and the static image.
 */
package com.mm.michat.home.ui.widget;

import androidx.annotation.Nullable;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.mm.michat.R;

import unnamed.AppLog;
import unnamed.FastClickUtil;
import unnamed.UmengEventReporter;

/**
 * setHellowInfo rewrites the public state fields on each call, except currentAnimationName and
 * currentImageRes, which persist across binds so that an unchanged asset or drawable is not
 * reloaded on a recycled view.
 */
public class UserHellowView extends LinearLayout {

    public Context context;

    /**
     * A value of 1 selects the vertical animation and image, 0 makes setHellowInfo hide the whole
     * view, and any other value selects the horizontal pair.
     */
    public int orientation = 1;

    public int extraType = 0;

    /**
     * Row index, reported to the listener; in the user-list scene it also decides which rows loop
     * the idle animation (see setUnClickStatus).
     */
    public int position = 0;

    public String scene = "";

    /**
     * Name of the Lottie asset last passed to setAnimation; setHellowInfo compares against it to
     * skip reloading the same asset.
     */
    public String currentAnimationName = "";

    public String extraInfo = "";

    /** The word shown once tapped (the one before comes with setHellowInfo). */
    public String afterWord = "";

    /**
     * Drawable last set on the clicked image, or 0 when the last bind had no matching button text.
     */
    public int currentImageRes;

    /**
     * Scene value for user-list assets, with frames 0–47 as the idle loop, 47–75 as the click
     * segment and frame 75 as the rest frame.
     */
    public static final String SCENE_USERLIST = "userlist";

    /**
     * Scene value for trend-list assets, with the click segment at 48–84 and the end frame at 84;
     * rows in this scene never loop the idle animation.
     */
    public static final String SCENE_TRENDLIST = "trendlist";

    private LottieAnimationView verticalAnimation;

    private AppCompatImageView verticalClickedImage;

    private LottieAnimationView horizontalAnimation;

    private AppCompatImageView horizontalClickedImage;

    private TextView word;

    public HellowClickListener clickListener;

    public UserHellowView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public UserHellowView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public UserHellowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public UserHellowView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initView();
    }

    /**
     * Inflates view_userhellow into this layout and caches both orientation pairs and the label;
     * every later method relies on these five references being set.
     */
    private void initView() {
        View.inflate(getContext(), R.layout.view_userhellow, this);
        verticalAnimation = (LottieAnimationView) findViewById(R.id.animationview_v);
        verticalClickedImage = (AppCompatImageView) findViewById(R.id.iv_clicked);
        horizontalAnimation = (LottieAnimationView) findViewById(R.id.animationview_h);
        horizontalClickedImage = (AppCompatImageView) findViewById(R.id.iv_clicked2);
        word = (TextView) findViewById(R.id.tv_hellow_word);
    }

    /**
     * Attached by setClickingStatus for each click run; it turns the finished click animation into
     * the clicked state.
     */
    public Animator.AnimatorListener animationListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animator) {
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            // Detaches this listener, and any other on the animator, so it reacts to one click run
            // only; setClickingStatus re-adds it for the next click.
            animator.removeAllListeners();
            if (clickListener != null) {
                clickListener.onAnimationEnded(position, extraInfo);
            }
            // Reads orientation at the moment the animation ends, so it targets the pair chosen by
            // the most recent bind.
            setOnClickedStatus(orientation == 1 ? verticalAnimation : horizontalAnimation, orientation == 1 ? verticalClickedImage : horizontalClickedImage);
        }

        @Override
        public void onAnimationCancel(Animator animator) {
        }

        @Override
        public void onAnimationRepeat(Animator animator) {
        }
    };

    /**
     * 未点击状态
     */
    public void setUnClickStatus(LottieAnimationView animationView, AppCompatImageView clickedImage) {
        // Unclicked state shows the animation and hides the clicked image with INVISIBLE, which
        // keeps its layout space.
        animationView.setVisibility(View.VISIBLE);
        clickedImage.setVisibility(View.INVISIBLE);
        // Only user-list rows whose position ends in 1 loop the idle segment: positions 1, 11 and
        // 21 animate, while 0, 2 or 12 get a still frame.
        if (position % 10 == 1 && TextUtils.equals(SCENE_USERLIST, scene)) {
            // 展示动效
            AppLog.e("展示动效= " + position);
            // Loops the idle frames 0–47; setClickingStatus starts the user-list click segment at
            // 47, where this loop ends.
            animationView.setMinAndMaxFrame(0, 47);
            animationView.setRepeatCount(ValueAnimator.INFINITE);
            animationView.playAnimation();
        } else {
            // 静态图片
            animationView.cancelAnimation();
            AppLog.e("静态图片= " + position);
            // Rests on frame 48 after the cancel above has stopped any loop left by an earlier
            // bind of this recycled view.
            animationView.setFrame(48);
            animationView.setRepeatCount(0);
        }
    }

    public void setHellowClickListener(HellowClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Binds one row: it stores the state fields, shows actionBtnText, picks the assets, applies
     * status through setStyle and installs a new click listener; info1–info4 and status are kept
     * only for onHellowClicked.
     */
    public void setHellowInfo(String scene, final int position, int orientation, final int extraType, int status, final String extraInfo, final String info1, final String info2, final String info3, final String info4, String actionBtnText, String afterWord) {
        this.scene = scene;
        this.orientation = orientation;
        this.extraType = extraType;
        this.position = position;
        this.extraInfo = extraInfo;
        this.afterWord = afterWord;
        // The label is set before the orientation check, so a hidden row also holds the new text.
        word.setText(actionBtnText);
        // Orientation 0 hides the view and returns before any asset loading, styling or
        // click-listener setup.
        if (orientation == 0) {
            setVisibility(View.GONE);
            return;
        }
        // A recycled row hidden for orientation 0 shows again.
        setVisibility(View.VISIBLE);
        // These stay empty and 0 when the scene or the button text matches none of the cases
        // below.
        String animationName = "";
        int imageRes = 0;
        // Each branch hides the unused orientation's pair with GONE, then picks an asset and a
        // drawable from the button text; for example, user list with orientation 1 and the first
        // text gives v_dashan_sixin.json and v_sixin_userlist.
        if (TextUtils.equals(scene, SCENE_USERLIST)) {
            // 用户列表
            if (orientation == 1) {
                horizontalAnimation.setVisibility(View.GONE);
                horizontalClickedImage.setVisibility(View.GONE);
                if (TextUtils.equals(actionBtnText, "搭讪")) {
                    animationName = "v_dashan_sixin.json";
                    imageRes = R.drawable.v_sixin_userlist;
                } else if (TextUtils.equals(actionBtnText, "打招呼")) {
                    animationName = "v_dazhaohu_faxiaoxi.json";
                    imageRes = R.drawable.v_faxiaoxi_userlist;
                }
            } else {
                verticalAnimation.setVisibility(View.GONE);
                verticalClickedImage.setVisibility(View.GONE);
                if (TextUtils.equals(actionBtnText, "搭讪")) {
                    animationName = "h_dashan_sixin.json";
                    imageRes = R.drawable.h_sixin_userlist;
                } else if (TextUtils.equals(actionBtnText, "打招呼")) {
                    animationName = "h_dazhaohu_faxiaoxi.json";
                    imageRes = R.drawable.h_faxiaoxi_userlist;
                }
            }
        } else if (TextUtils.equals(scene, SCENE_TRENDLIST)) {
            // 动态列表
            if (orientation == 1) {
                horizontalAnimation.setVisibility(View.GONE);
                horizontalClickedImage.setVisibility(View.GONE);
                // Trend rows accept a third button text besides the two user-list ones, and the
                // horizontal trend branch below reuses the user-list horizontal drawables.
                if (TextUtils.equals(actionBtnText, "搭讪")) {
                    animationName = "v_dashan_sixin_trend.json";
                    imageRes = R.drawable.v_sixin_trend;
                } else if (TextUtils.equals(actionBtnText, "打招呼")) {
                    animationName = "v_dazhaohu_faxiaoxi_trend.json";
                    imageRes = R.drawable.v_faxiaoxi_trend;
                } else if (TextUtils.equals(actionBtnText, "喜欢")) {
                    animationName = "v_xihuan_sixin_trend.json";
                    imageRes = R.drawable.v_sixin_trend;
                }
            } else {
                verticalAnimation.setVisibility(View.GONE);
                verticalClickedImage.setVisibility(View.GONE);
                if (TextUtils.equals(actionBtnText, "搭讪")) {
                    animationName = "h_dashan_sixin_trend.json";
                    imageRes = R.drawable.h_sixin_userlist;
                } else if (TextUtils.equals(actionBtnText, "打招呼")) {
                    animationName = "h_dazhaohu_faxiaoxi_trend.json";
                    imageRes = R.drawable.h_faxiaoxi_userlist;
                } else if (TextUtils.equals(actionBtnText, "喜欢")) {
                    animationName = "h_xihuan_sixin_trend.json";
                    imageRes = R.drawable.h_sixin_userlist;
                }
            }
        }
        // Reloads the Lottie asset only when the name differs from the cached one, so rebinding a
        // row with the same text keeps the asset already loaded.
        if (!TextUtils.equals(currentAnimationName, animationName)) {
            // The asset goes to the animation view of the current orientation only.
            LottieAnimationView setAnimView = orientation == 1 ?  verticalAnimation :  horizontalAnimation;
            setAnimView.setAnimation(animationName);
            currentAnimationName = animationName;
        } else {
            currentAnimationName = animationName;
        }
        // A zero imageRes leaves the current image untouched but resets the cache to 0, so the
        // next bind with a real drawable always sets it again.
        if (imageRes != 0 && currentImageRes != imageRes) {
            if (orientation == 1) {
                verticalClickedImage.setImageResource(imageRes);
            } else {
                horizontalClickedImage.setImageResource(imageRes);
            }
            currentImageRes = imageRes;
        } else {
            currentImageRes = imageRes;
        }
        // Runs after the asset is set, so the frame ranges chosen in setStyle act on this row's
        // asset.
        setStyle(status);
        // Each bind replaces the click listener; the anonymous class captures this bind's
        // arguments, so a tap reports the values from the latest setHellowInfo.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Drops taps that FastClickUtil flags for this view id before anything is
                // reported.
                if (FastClickUtil.isFastClick(view.getId())) {
                    return;
                }
                // Without a HellowClickListener a tap does nothing, and the analytics report is
                // skipped too.
                if (clickListener != null) {

                    // 上报点击
                    UmengEventReporter.getInstance().reportHelloClick(orientation, extraType, scene, actionBtnText);

                    // Arguments map to the interface's names: extraInfo as momentId, info1 as
                    // momentUserId, info2 as momentUserSex, info3 as momentImg, status as
                    // isPlaying and info4 as m3u8.
                    clickListener.onHellowClicked(position, extraType, extraInfo, info1, info2, info3, status, info4);
                }
            }
        });
    }

    /**
     * Status 2 means clicked, 1 plays the click animation, and any other value, 0 included, means
     * unclicked; orientation 1 picks the vertical pair and any other value the horizontal pair.
     */
    public void setStyle(int status) {
        if (orientation == 1) {
            if (status == 2) {
                setOnClickedStatus(verticalAnimation, verticalClickedImage);
            } else if (status == 1) {
                setClickingStatus(verticalAnimation, verticalClickedImage);
            } else {
                setUnClickStatus(verticalAnimation, verticalClickedImage);
            }
        } else {
            if (status == 2) {
                setOnClickedStatus(horizontalAnimation, horizontalClickedImage);
            } else if (status == 1) {
                setClickingStatus(horizontalAnimation, horizontalClickedImage);
            } else {
                setUnClickStatus(horizontalAnimation, horizontalClickedImage);
            }
        }
    }

    /**
     * 点击瞬间
     */
    public void setClickingStatus(LottieAnimationView animationView, AppCompatImageView clickedImage) {
        // Plays the click segment once with animationListener attached; for scenes other than the
        // two constants nothing changes, so no end callback follows.
        AppLog.e("点击ing动效= " + position + "---currAnimationName" + currentAnimationName);
        AppLog.e("点击ing动效= " + position + "---scene" + scene);
        if (TextUtils.equals(scene, SCENE_USERLIST)) {
            // The user-list click segment runs frames 47–75, starting where the idle loop ends.
            animationView.setMinAndMaxFrame(47, 75);
            animationView.setRepeatCount(0);
            animationView.addAnimatorListener(animationListener);
            animationView.playAnimation();
            animationView.setVisibility(View.VISIBLE);
            clickedImage.setVisibility(View.INVISIBLE);
        } else if (TextUtils.equals(scene, SCENE_TRENDLIST)) {
            // The trend-list click segment runs frames 48–84, starting at the still frame 48 that
            // setUnClickStatus shows for these rows.
            animationView.setMinAndMaxFrame(48, 84);
            animationView.setRepeatCount(0);
            animationView.addAnimatorListener(animationListener);
            animationView.playAnimation();
            animationView.setVisibility(View.VISIBLE);
            clickedImage.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 点击后 一直显示点击的静态图片
     */
    public void setOnClickedStatus(LottieAnimationView animationView, AppCompatImageView clickedImage) {
        AppLog.e("isClicked 点击后 静态图片= " + position);
        // The label switches to afterWord for every scene, while the image swap below happens only
        // for the two known scenes.
        word.setText(afterWord);
        AppLog.e("isClicked 点击后 getFrame= " + animationView.getFrame());
        // 点击效果播放完后 显示播放完后的静态图
        if (TextUtils.equals(scene, SCENE_USERLIST)) {
            // Cancels before setFrame so a running segment cannot move the frame again; the
            // animation is parked on its last frame and hidden behind the static image.
            animationView.cancelAnimation();
            animationView.setFrame(75);
            animationView.setRepeatCount(0);
            animationView.setVisibility(View.INVISIBLE);
            clickedImage.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(scene, SCENE_TRENDLIST)) {
            animationView.cancelAnimation();
            animationView.setFrame(84);
            animationView.setRepeatCount(0);
            animationView.setVisibility(View.INVISIBLE);
            clickedImage.setVisibility(View.VISIBLE);
        }
        AppLog.e("isClicked 点击后 getFrame= " + animationView.getFrame());
    }

    /**
     * Host callbacks: onAnimationEnded after a click segment finishes, and onHellowClicked on each
     * tap that passes the fast-click check.
     */
    public interface HellowClickListener {
        void onAnimationEnded(int position, String extraInfo);

        void onHellowClicked(int position, int extraType, String momentId, String momentUserId, String momentUserSex, String momentImg, int isPlaying, String m3u8);
    }
}
