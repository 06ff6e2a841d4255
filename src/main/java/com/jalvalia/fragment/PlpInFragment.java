/*
 * Runs a bottle screen with a looping sea image and two buttons, one to pick up a bottle and one
 * to throw one. initView reads the status height that newInstance stored and wires both buttons to
 * onClick. Picking up plays a flight animation first, and its end sends the server request; the
 * reply's data type decides which dialog to build. Throwing sends the request at once, and closing
 * its dialog plays the throw animation. Every dialog is kept in heartDialog, which the EventBus
 * subscriber dismisses when a trend is published; EventBus registration spans onCreate to
 * onDestroy, and view binding spans onCreateView to onDestroyView.
 */
package com.jalvalia.fragment;

import androidx.annotation.Nullable;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.mm.michat.R;
import com.mm.michat.home.entity.RandSendUserBean;
import com.mm.michat.home.params.OtherUserInfoReqParam;
import com.mm.michat.login.entity.UserSession;
import com.mm.michat.personal.model.SysParamBean;
import com.mm.michat.personal.model.TrendsModel;
import com.jalvalia.bean.PlpBottleBean;
import com.jalvalia.bean.PlpThrowBottleBean;
import com.jalvalia.dialog.PlpCustomHeartDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApiCallback;
import org.greenrobot.eventbus.EventBus;
import unnamed.UserVisitTracker;
import unnamed.AppLog;
import unnamed.TrendsApi;
import unnamed.TrendsEvent;
import unnamed.PlpService;
import unnamed.BaseHintFragment;
import org.greenrobot.eventbus.Subscribe;
import unnamed.TrendNavigator;
import unnamed.FastClickUtil;
import com.jalvalia.activity.PlpAddTrendsActivity;
import unnamed.StringUtils;
import unnamed.UserProfileNavigator;
import unnamed.UserApi;
import unnamed.ToastUtils;
import unnamed.UmengEventReporter;

public class PlpInFragment extends BaseHintFragment implements View.OnClickListener {
    @BindView(R.id.iv_getone)
    public ImageView iv_getone;
    @BindView(R.id.iv_getone_anim)
    public ImageView iv_getone_anim;
    @BindView(R.id.iv_down)
    public ImageView iv_down;
    @BindView(R.id.iv_down_anim)
    public ImageView iv_down_anim;
    @BindView(R.id.iv_sea)
    public ImageView iv_sea;
    public Unbinder unbinder;
    public AnimatorSet animatorSet;
    /**
     * One request object serves both pickUpBottle and throwBottle for the fragment's whole life.
     */
    public PlpService bottleRequest = new PlpService();
    private boolean pending = false;
    public List<Animator> animators;
    private List<RandSendUserBean.RandSendUser> randomUsers = new ArrayList<>();
    public ObjectAnimator heartAnimator;

    /**
     * Holds only the most recently built dialog; each show method overwrites it, and isAddTrends
     * checks it to decide whether to dismiss and animate.
     */
    private PlpCustomHeartDialog heartDialog;

    /**
     * Filled in initView from the "STATUS_HIGH" argument; it stays 0 until then.
     */
    private int statusHeight = 0;
    /**
     * Bundle key under which newInstance stores the SysParamBean.
     */
    public static final String titleKey = "title";


    @Override
    public void loadData(){

    }

    @Override
    public void initData() {
    }

    @Override
    public int getContentView() {
        return R.layout.plp_fragment_plp;
    }

    @Override
    public void initView() {
        // Needs the arguments bundle that newInstance sets, or getArguments() returns null; a
        // bundle without the key gives 0.
        statusHeight = getArguments().getInt("STATUS_HIGH");
        LinearLayout.LayoutParams layParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, statusHeight);
        // Moves the sea from its place down by 30% of its own height, for example 60 px for a 200
        // px image, then REVERSE brings it back, so it bobs in 2 s legs forever.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.3f);
        translateAnimation.setDuration(2000);
        translateAnimation.setRepeatCount(Animation.INFINITE);
        translateAnimation.setRepeatMode(Animation.REVERSE);
        iv_sea.startAnimation(translateAnimation);
        // Both buttons go to onClick, which applies the fast-click and login checks before any
        // bottle action.
        iv_down.setOnClickListener(this);
        iv_getone.setOnClickListener(this);
    }

    /**
     * 扔瓶子动画
     */
    private void playDownAnimation() {
        // The copy is made visible before the animation starts so the flight is drawn;
        // onAnimationEnd hides it again.
        iv_down_anim.setVisibility(View.VISIBLE);
        // Moves right by one own width and up by two own heights; a 100×100 view ends 100 px right
        // and 200 px up, while it also shrinks to 30% and turns 180° about its centre, all within
        // the same 1500 ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -2f);
        translateAnimation.setDuration(1500);//设置动画持续时间
        translateAnimation.setRepeatCount(0);//设置重复次数
        translateAnimation.setRepeatMode(Animation.RESTART);//设置重复模式


        ScaleAnimation scaleAnimation = new ScaleAnimation(
                1.0f, 0.3f,//X轴的初始值和结束值
                1.0f, 0.3f,//Y轴的初始值和结束值
                Animation.RELATIVE_TO_SELF, 0.5f,//X轴缩放中心点
                Animation.RELATIVE_TO_SELF, 0.5f);//Y轴缩放中心点
        scaleAnimation.setDuration(1500);//设置动画持续时间
        scaleAnimation.setRepeatCount(0);//设置重复次数
        scaleAnimation.setRepeatMode(Animation.RESTART);//设置重复模式

        RotateAnimation rotateAnimation = new RotateAnimation(0f, 180f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);//旋转动画
        rotateAnimation.setDuration(1500);//设置动画持续时间
        rotateAnimation.setRepeatCount(0);//设置重复次数
        rotateAnimation.setRepeatMode(Animation.RESTART);//设置重复模式

//旋转、缩放和平移混合动画
        AnimationSet animationSet = new AnimationSet(true);
        // The set is built with shareInterpolator true, so all three parts use the set's one
        // interpolator and stay in step.
        animationSet.addAnimation(rotateAnimation);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(translateAnimation);
//给组合动画设置监听
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

                // Covers the case where an earlier run's end hid the view before this start fired.
                if (iv_down_anim.getVisibility() == View.GONE) {
                    iv_down_anim.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // No fillAfter is set, so the view snaps back to its start position once the
                // animation ends; hiding it keeps that jump from being seen.
                iv_down_anim.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        iv_down_anim.startAnimation(animationSet);
    }

    /**
     * Mirrors playDownAnimation: it moves left by one width instead of right and turns -180°. Its
     * end is what starts the pick-up request, so the server is asked only after the 1500 ms
     * flight.
     */
    private void playGetOneAnimation() {
        iv_getone_anim.setVisibility(View.VISIBLE);
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -1f,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -2f);
        translateAnimation.setDuration(1500);//设置动画持续时间
        translateAnimation.setRepeatCount(0);//设置重复次数
        translateAnimation.setRepeatMode(Animation.RESTART);//设置重复模式


        ScaleAnimation scaleAnimation = new ScaleAnimation(
                1.0f, 0.3f,//X轴的初始值和结束值
                1.0f, 0.3f,//Y轴的初始值和结束值
                Animation.RELATIVE_TO_SELF, 0.5f,//X轴缩放中心点
                Animation.RELATIVE_TO_SELF, 0.5f);//Y轴缩放中心点
        scaleAnimation.setDuration(1500);//设置动画持续时间
        scaleAnimation.setRepeatCount(0);//设置重复次数
        scaleAnimation.setRepeatMode(Animation.RESTART);//设置重复模式

        RotateAnimation rotateAnimation = new RotateAnimation(0f, -180f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);//旋转动画
        rotateAnimation.setDuration(1500);//设置动画持续时间
        rotateAnimation.setRepeatCount(0);//设置重复次数
        rotateAnimation.setRepeatMode(Animation.RESTART);//设置重复模式

//旋转、缩放和平移混合动画
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(rotateAnimation);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(translateAnimation);
//给组合动画设置监听
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

                if (iv_getone_anim.getVisibility() == View.GONE) {
                    iv_getone_anim.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The request is sent before the view is hidden; its reply comes later through the
                // callback.
                pickUpBottle();
                iv_getone_anim.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        iv_getone_anim.startAnimation(animationSet);
    }

    /**
     * Loads the trend named by the bottle's blog id and shows it; a null trend shows nothing, any
     * exception from building the dialog is only printed, and a failure shows a toast.
     */
    private void fetchTrendsAndShow(PlpBottleBean.DataBean bean, String tag) {
        TrendsApi request = TrendsApi.getInstance();
        request.getTrendDetail(bean.getBlog_id(), new ApiCallback<TrendsModel>() {
            @Override
            public void onSuccess(TrendsModel trend) {
                if (trend != null) {
                    try {
                        showTrendsDialog(tag, bean, trend);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFail(int errCode, String message) {
                ToastUtils.show("瓶子溜掉了，再捞一次吧");
            }
        });
    }

    /**
     * Empty bodies show nothing, and a failure (such as an empty sea) shows the server's message;
     * parse errors, including a missing data object, are swallowed by the catch.
     */
    private void pickUpBottle() {
        bottleRequest.pickUpBottle(new ApiCallback<String>() {
            @Override
            public void onSuccess(String model) {
                Log.e("cgg", model);
                if (!StringUtils.isEmpty(model)) {
                    try {
                        PlpBottleBean bean = new Gson().fromJson(model, PlpBottleBean.class);
                        // Dispatch by data type: "1" fetches the sender's profile and shows it
                        // with tag "3", "2" fetches a trend and uses tag "4", and "3" builds a
                        // dialog straight from the bottle with tag "2". Any other type, an empty
                        // one included, shows nothing.
                        if (!StringUtils.isEmpty(bean.getData().getType()) && bean.getData().getType().equals("1")) {
                            fetchUserInfoAndShow(bean.getData(), "3");
                        } else if (!StringUtils.isEmpty(bean.getData().getType()) && bean.getData().getType().equals("2")) {
                            fetchTrendsAndShow(bean.getData(), "4");
                        } else if (!StringUtils.isEmpty(bean.getData().getType()) && bean.getData().getType().equals("3")) {
                            showUserHeartDialog(bean.getData(), "2");
                        }
                    }catch (Exception e){

                    }
                }
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                // Shows the server's message as it is, even when it is empty.
                ToastUtils.show(errMsg);
            }
        });
    }

    //一个静态的创建方法
    public static PlpInFragment newInstance(SysParamBean bean, int statusHeight) {
        // initView reads "STATUS_HIGH" from this bundle, so the fragment should be created through
        // this method.
        Bundle bundle = new Bundle();
        bundle.putParcelable(titleKey, bean);
        bundle.putInt("STATUS_HIGH", statusHeight);
        PlpInFragment fragment = new PlpInFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    //动态设置margin
    public static void setViewMargins(View view, int left, int top, int right, int bottom) {
        // Only MarginLayoutParams carry margins; for any other type, or for null params, the call
        // does nothing.
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) lp).setMargins(left, top, right, bottom);
            // Without requestLayout the new margins would not be applied until some other layout
            // pass.
            view.requestLayout();
        }
    }


    /**
     * Builds a dialog from the bottle's own data, with no extra request. CLOSE dismisses it;
     * COMMIT records a visit to the sender and opens their profile but leaves the dialog open.
     */
    private void showUserHeartDialog(PlpBottleBean.DataBean bean, String tag) {
        // Prepending "" to a null value gives the text "null" rather than an empty field.
        heartDialog = new PlpCustomHeartDialog(getContext(), tag, R.style.CustomNewDialog, new PlpCustomHeartDialog.DialogClickListener() {
            @Override
            public void onDialogAction(final Dialog dialog, PlpCustomHeartDialog.ENUM_CLICK_TYPE option) {
                if (option.equals(PlpCustomHeartDialog.ENUM_CLICK_TYPE.CLOSE)) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                } else if (option.equals(PlpCustomHeartDialog.ENUM_CLICK_TYPE.COMMIT)) {
                    OtherUserInfoReqParam param = new OtherUserInfoReqParam();
                    param.userid = bean.getUserid();
                    UserVisitTracker.record(param.userid);
                    TrendNavigator.openUserInfo(getActivity(), param);
                }
            }
        }).setNickname("" + bean.getNickname())
                .setAvatarUrl("" + bean.getHeadpho())
                .setUserId(bean.getUsernum())
                .setAge("" + bean.getAge())
                .setMarriedStatus(bean.getMarried())
                .setContent(bean.getContent())
                .setLoveStatus(bean.getMarried())
                .setFemale(!"1".equals(bean.getGender()));

        heartDialog.show();
    }

    /**
     * Most fields come from the fetched profile, while age, love status and gender come from the
     * bottle. An empty memo text is replaced with a fixed placeholder line.
     */
    private void showChatDialog(String tag, PlpBottleBean.DataBean bean, OtherUserInfoReqParam param) {
        heartDialog = new PlpCustomHeartDialog(getContext(), tag, R.style.CustomNewDialog, new PlpCustomHeartDialog.DialogClickListener() {
            @Override
            public void onDialogAction(final Dialog dialog, PlpCustomHeartDialog.ENUM_CLICK_TYPE option) {
                if (option.equals(PlpCustomHeartDialog.ENUM_CLICK_TYPE.CLOSE)) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                } else if (option.equals(PlpCustomHeartDialog.ENUM_CLICK_TYPE.COMMIT)) {
                    TrendNavigator.openUserInfo(getActivity(), param);
                    // The "chat" event is reported after the profile screen is opened, and only on
                    // COMMIT.
                    UmengEventReporter.getInstance().reportOtherPersonInfo("chat");
                }
            }
        }).setNickname("" + param.nickname)
                .setAvatarUrl("" + param.smallheadpho)
                .setUserId(param.usernum)
                .setAge("" + bean.getAge())
                .setMarriedStatus(param.married)
                .setWorkValue(param.work)
                .setLocation(param.area)
                .setBirthday(param.birthday)
                .setLoveStatus(bean.getMarried())
                .setSign(StringUtils.isEmpty(param.memotext) ? " 这个用户很懒，啥都不想说~ " : param.memotext)
                .setFemale(!"1".equals(bean.getGender()));

        heartDialog.show();
    }

    /**
     * COMMIT opens the trend detail for the fetched trend and its id, passing 0 as the last
     * argument; CLOSE only dismisses.
     */
    private void showTrendsDialog(String tag, PlpBottleBean.DataBean bean, TrendsModel trendsModel) {
        heartDialog = new PlpCustomHeartDialog(getContext(), tag, R.style.CustomNewDialog, new PlpCustomHeartDialog.DialogClickListener() {
            @Override
            public void onDialogAction(final Dialog dialog, PlpCustomHeartDialog.ENUM_CLICK_TYPE option) {
                if (option.equals(PlpCustomHeartDialog.ENUM_CLICK_TYPE.CLOSE)) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                } else if (option.equals(PlpCustomHeartDialog.ENUM_CLICK_TYPE.COMMIT)) {
                    TrendNavigator.openTrendDetail(getActivity(), trendsModel, trendsModel.trendid, 0);
                }
            }
        }).setNickname("" + trendsModel.nickname)
                .setAvatarUrl("" + trendsModel.smallheadpho)
                .setUserId(trendsModel.usernum)
                .setAge("" + bean.getAge())
                .setLoveStatus(bean.getMarried())
                .setFemale(!"1".equals(bean.getGender()))
                .setTrend(trendsModel);

        heartDialog.show();
    }

    /**
     * The server's options go straight into the dialog. CLOSE plays the throw animation after
     * dismissing, while COMMIT opens PlpAddTrendsActivity, whose publish result reaches
     * isAddTrends, which then dismisses this dialog and plays the same animation.
     */
    private void showThrowBottleDialog(String tag, PlpThrowBottleBean data) {
        heartDialog = new PlpCustomHeartDialog(getContext(), tag, R.style.CustomNewDialog, new PlpCustomHeartDialog.DialogClickListener() {
            @Override
            public void onDialogAction(final Dialog dialog, PlpCustomHeartDialog.ENUM_CLICK_TYPE option) {
                if (option.equals(PlpCustomHeartDialog.ENUM_CLICK_TYPE.CLOSE)) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    playDownAnimation();
                } else if (option.equals(PlpCustomHeartDialog.ENUM_CLICK_TYPE.COMMIT)) {
                    startActivity(new Intent(getContext(), PlpAddTrendsActivity.class));
                }
            }
        } ).setOptions(data.getData());

        heartDialog.show();
    }

    private void throwBottle() {
        // The throw dialog is shown only after the server replies, and only while the fragment is
        // attached; a failure shows nothing and plays no animation.
        bottleRequest.throwBottle(new ApiCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // The reply can arrive after the fragment is detached; building a dialog then
                // would have no context.
                if (getContext() == null) {
                    return;
                }
                Log.e("cgg", data);
                PlpThrowBottleBean model = new Gson().fromJson(data, PlpThrowBottleBean.class);
                showThrowBottleDialog("1", model);
            }

            @Override
            public void onFail(int errCode, String errMsg) {

            }
        });
    }

    /**
     * Asks for the sender's profile with all five optional header sections set to "N", so only the
     * base profile is fetched. A null reply shows nothing, and a failure is only logged with the
     * user id.
     */
    public void fetchUserInfoAndShow(PlpBottleBean.DataBean bean, String tag) {
        try {
            OtherUserInfoReqParam param = new OtherUserInfoReqParam();
            param.userid = bean.getUserid();
            param.getfriendly = "N";
            param.getphotoheader = "N";
            param.gettrendheader = "N";
            param.gethonorheader = "N";
            param.getgiftheader = "N";
            UserApi request = new UserApi();
            request.getOtherUserInfo(param, new ApiCallback<OtherUserInfoReqParam>() {
                @Override
                public void onSuccess(OtherUserInfoReqParam data) {
                    if (data != null) {
                        showChatDialog(tag, bean, data);
                    }
                }

                @Override
                public void onFail(int errCode, String errMsg) {
                    AppLog.e(errMsg + " userId = " + bean.getUserid());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds the root view, so binding must come after it for the @BindView
        // fields to be filled; the Unbinder is kept for onDestroyView.
        View root_view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, root_view);
        return root_view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page name is the class's simple name, the same as in onResume, so the start and end
        // calls pair up.
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    /**
     * Runs on the main thread because it touches the dialog and views; it plays the throw
     * animation only when a trend was added while a dialog was shown and the views are bound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isAddTrends(TrendsEvent.PublishResultEvent event) {
        if (event.isAdded()) {
            if (heartDialog != null && heartDialog.isShowing()) {
                heartDialog.dismiss();
                if (iv_down_anim != null) {
                    playDownAnimation();
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events can arrive while the view is
        // destroyed; this is why isAddTrends checks iv_down_anim before animating.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set in onCreateView, which runs before this.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        // Taps that come too quickly are filtered per view id, so each button is throttled on its
        // own.
        if (FastClickUtil.isFastClick(v.getId())) {
            return;
        }
        // Login mode "3" is sent to the login guide, and neither bottle action runs.
        if (UserSession.getInstance().getUserLoginMode().equals("3")) {
            UserProfileNavigator.openLoginGuide(getContext(), UserSession.getInstance().getUserSex(), "");
            return;
        }
        switch (v.getId()) {
            case R.id.iv_getone:

                // The pick-up request is sent when this animation ends, while a throw sends its
                // request at once and animates only when its dialog closes.
                playGetOneAnimation();
                break;
            case R.id.iv_down:
                throwBottle();
                break;
        }
    }
}
