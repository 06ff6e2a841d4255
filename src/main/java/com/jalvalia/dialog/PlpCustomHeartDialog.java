/*
 * Shows one bottle card in a centred dialog, in one of four layouts chosen by the type string ("1"
 * to "4"). A caller builds the dialog with a type, theme and listener, chains setters to supply
 * profile, option or trend values, and then shows it. On first show, onCreate sizes the window,
 * inflates the layout and calls bindViews, which reads those fields once to fill the header and
 * the section for that type. Later clicks come back to onClick: option slots update selectedIndex,
 * the exchange row asks PlpService for new options, and the left and right buttons report CLOSE or
 * COMMIT to the listener. For type "1", the left button also sends the chosen option first.
 */
package com.jalvalia.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.mm.framework.widget.CircleImageView;
import com.mm.framework.widget.RoundButton;
import com.mm.michat.R;
import com.mm.michat.common.widget.VideoImage;
import com.mm.michat.common.widget.collapsibletextview.CollapsibleTextView;
import com.mm.michat.common.widget.ninegrid4.MultiImageView;
import com.mm.michat.personal.model.TrendsModel;
import com.jalvalia.bean.PlpThrowBottleBean;

import java.util.List;

import unnamed.ApiCallback;
import unnamed.ImageLoadUtil;
import unnamed.ClickCallback;
import unnamed.MediaNavigator;
import unnamed.PlpService;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.TrendNavigator;

/**
 * The dialog is its own click listener for every view it registers; values set after the first
 * show are never read, because bindViews runs only from onCreate.
 */
public class PlpCustomHeartDialog extends Dialog implements View.OnClickListener {


    /**
     * The two outcomes reported to DialogClickListener: CLOSE from the left button and COMMIT from
     * the right one.
     */
    public enum ENUM_CLICK_TYPE {
        CLOSE, COMMIT
    }

    private Context context;
    /**
     * Selects the variant: "1" throws one of the options, "2" shows a received text, "3" shows a
     * profile and "4" shows a trend; when empty, bindViews fills only the sign text.
     */
    private String type;
    private String nickname;
    private String sign;
    private String userId;
    private String content;
    private String location;
    /**
     * Codes "1" to "4" map to a status label; any other non-empty value leaves the layout's own
     * text on feelButton.
     */
    private String marriedStatus;
    private String workValue;
    private String loveStatus;
    private String age;
    private String avatarUrl;
    private String birthdayValue;
    /**
     * Picks which age button is visible and is passed to the avatar loader.
     */
    private boolean female;
    /**
     * Only the first three entries reach the slots; exchangeOptions replaces the list, and
     * selectedIndex indexes into it.
     */
    private List<String> options;
    /**
     * Must be non-null, with a non-empty pictures list for video trends, when type is "4";
     * otherwise the exception is caught in bindViews and the rest of the binding is skipped.
     */
    private TrendsModel trend;
    public ImageView badgeImage;
    public LinearLayout exchangeLayout;
    public TextView leftButton;
    public TextView rightButton;
    public CircleImageView headImage;
    public RoundButton ladyAgeButton;
    public RoundButton manAgeButton;
    public RoundButton feelButton;
    public TextView nicknameText;
    public TextView signText;
    public TextView idText;
    public TextView contentText;
    public TextView lockText;
    public TextView birthdayText;
    public TextView workText;
    public TextView wantText;
    /**
     * A trend whose isvideo equals this value is shown in the image grid; any other value uses the
     * single video view.
     */
    public static String notVideo = "0";

    public TextView option1Text;
    public TextView option2Text;
    public TextView option3Text;

    public LinearLayout topLayout;
    public LinearLayout downLayout;
    public LinearLayout getPlpLayout;
    public LinearLayout nameLayout;
    public LinearLayout trendLayout;
    public LinearLayout lockLayout;
    public LinearLayout birthdayLayout;
    public LinearLayout workLayout;
    public LinearLayout wantLayout;
    public LinearLayout signLayout;

    public CollapsibleTextView titleText;
    public MultiImageView imageGrid;
    public VideoImage videoImage;

    /**
     * -1 means no slot is chosen; slot clicks set it to 0, 1 or 2, and a successful exchange
     * resets it to -1.
     */
    private int selectedIndex = -1;
    /**
     * May be null; every callback site checks it first.
     */
    private DialogClickListener listener;

    /**
     * Issues the throwBottle request for fresh options and the sendBottle request for the chosen
     * one; both answer through ApiCallback.
     */
    public PlpService service = new PlpService();

    /**
     * Only stores its arguments; views do not exist until onCreate inflates the layout.
     */
    public PlpCustomHeartDialog(Context context, String type, int themeResId, DialogClickListener listener) {
        super(context, themeResId);
        this.context = context;
        this.listener = listener;
        this.type = type;
    }

    /**
     * Like every setter here, it returns this for chaining and only affects the display if called
     * before the dialog is first shown.
     */
    public PlpCustomHeartDialog setAge(String age) {
        this.age = age;
        return this;
    }

    public PlpCustomHeartDialog setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        return this;
    }

    public PlpCustomHeartDialog setFemale(boolean female) {
        this.female = female;
        return this;
    }

    public PlpCustomHeartDialog setOptions(List<String> options) {
        this.options = options;
        return this;
    }

    public PlpCustomHeartDialog setNickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    public PlpCustomHeartDialog setSign(String sign) {
        this.sign = sign;
        return this;
    }

    public PlpCustomHeartDialog setTrend(TrendsModel trend) {
        this.trend = trend;
        return this;
    }

    public PlpCustomHeartDialog setBirthday(String birthday) {
        this.birthdayValue = birthday;
        return this;
    }

    public PlpCustomHeartDialog setContent(String content) {
        this.content = content;
        return this;
    }

    /**
     * Looks up all views, registers this as their click listener, fills the shared header (avatar,
     * name, id, age, status) and then the section for the current type. The whole body sits in one
     * try, so any exception, such as a missing view or a null trend, is printed and everything
     * after it stays unbound.
     */
    private void bindViews() {
        try {
            badgeImage = findViewById(R.id.iv_name);
            headImage = findViewById(R.id.iv_head);
            nicknameText = findViewById(R.id.tv_nichen);
            idText = findViewById(R.id.tv_id);
            contentText = findViewById(R.id.tv_content);
            lockText = findViewById(R.id.tv_lock);
            birthdayText = findViewById(R.id.tv_birthday);
            workText = findViewById(R.id.tv_work);
            wantText = findViewById(R.id.tv_want);
            signText = findViewById(R.id.tv_sign);
            titleText = findViewById(R.id.tv_title);
            option1Text = findViewById(R.id.tv_1);
            option2Text = findViewById(R.id.tv_2);
            option3Text = findViewById(R.id.tv_3);
            leftButton = findViewById(R.id.tv_left);
            rightButton = findViewById(R.id.tv_right);
            ladyAgeButton = findViewById(R.id.rb_ladyage);
            manAgeButton = findViewById(R.id.rb_manage);
            feelButton = findViewById(R.id.rb_feel);
            getPlpLayout = findViewById(R.id.ll_get_plp);
            nameLayout = findViewById(R.id.ll_get_name);
            trendLayout = findViewById(R.id.ll_get_trend);
            downLayout = findViewById(R.id.ll_down_plp);
            lockLayout = findViewById(R.id.ll_lock);
            birthdayLayout = findViewById(R.id.ll_birthday);
            workLayout = findViewById(R.id.ll_work);
            wantLayout = findViewById(R.id.ll_want);
            signLayout = findViewById(R.id.ll_sign);
            exchangeLayout = findViewById(R.id.ll_exchange);
            topLayout = findViewById(R.id.ll_top);
            imageGrid = findViewById(R.id.nine);
            videoImage = findViewById(R.id.videoimage);
            option1Text.setOnClickListener(this);
            option2Text.setOnClickListener(this);
            option3Text.setOnClickListener(this);
            leftButton.setOnClickListener(this);
            leftButton.setOnClickListener(this);
            rightButton.setOnClickListener(this);
            exchangeLayout.setOnClickListener(this);
            imageGrid.setOnClickListener(this);
            videoImage.setOnClickListener(this);
            // Runs after onCreate has set this to false, so once binding gets this far an outside
            // touch does cancel the dialog.
            setCanceledOnTouchOutside(true);
            if (!StringUtils.isEmpty(type)) {
                // The literal text "null" counts as missing; an empty URL is then passed instead,
                // and ImageLoadUtil decides what to show.
                if (!TextUtils.isEmpty(avatarUrl) && !"null".equals(avatarUrl)) {
                    ImageLoadUtil.loadAvatar(context, avatarUrl, headImage, female);
                } else {
                    ImageLoadUtil.loadAvatar(context, "", headImage, female);
                }

                if (!TextUtils.isEmpty(nickname)) {
                    nicknameText.setText(nickname);
                }
                if (!StringUtils.isEmpty(userId)) {
                    idText.setText(userId);
                }

                if (female) {
                    ladyAgeButton.setVisibility(View.VISIBLE);
                    manAgeButton.setVisibility(View.GONE);
                    // "0" is treated as unknown age, so the visible button keeps the text from the
                    // layout.
                    if (!StringUtils.isEmpty(age) && !"0".equals(age)) {
                        ladyAgeButton.setText(age);
                    }
                } else {
                    ladyAgeButton.setVisibility(View.GONE);
                    manAgeButton.setVisibility(View.VISIBLE);
                    if (!StringUtils.isEmpty(age) && !"0".equals(age)) {
                        manAgeButton.setText(age);
                    }
                }
                // "1" and "3" both show the single label, "2" married and "4" in a relationship;
                // an empty status shows the private label.
                if (!StringUtils.isEmpty(marriedStatus)) {
                    if ("1".equals(marriedStatus)) {
                        feelButton.setText("单身");
                    } else if ("2".equals(marriedStatus)) {
                        feelButton.setText("已婚");
                    } else if ("3".equals(marriedStatus)) {
                        feelButton.setText("单身");
                    } else if ("4".equals(marriedStatus)) {
                        feelButton.setText("恋爱中");
                    }
                } else {
                    feelButton.setText("保密");
                }
                feelButton.setVisibility(View.VISIBLE);
                // Type "1" fills the option slots, hides the top section and shows the lower one.
                if ("1".equals(type)) {
                    badgeImage.setImageResource(R.drawable.ay_plp_word);
                    leftButton.setText("扔出去");
                    rightButton.setText("自定义");
                    if (options != null && options.size() > 0) {
                        // Writes only indices 0 to 2. Extra entries are ignored, and with fewer
                        // entries the remaining slots keep their layout text; for example, two
                        // options fill slots 1 and 2 and leave slot 3 unchanged.
                        for (int i = 0; i < options.size(); i++) {
                            if (i == 0) {
                                option1Text.setText(options.get(0));
                            } else if (i == 1) {
                                option2Text.setText(options.get(1));
                            } else if (i == 2) {
                                option3Text.setText(options.get(2));
                            }
                        }
                    }
                    topLayout.setVisibility(View.GONE);
                    downLayout.setVisibility(View.VISIBLE);
                } else if ("2".equals(type)) {
                    badgeImage.setImageResource(R.drawable.ay_plp_word);
                    leftButton.setText("扔回大海");
                    rightButton.setText("回复");
                    if (!StringUtils.isEmpty(content)) {
                        contentText.setText(content);
                    }
                    getPlpLayout.setVisibility(View.VISIBLE);

                } else if ("3".equals(type)) {
                    badgeImage.setImageResource(R.drawable.ay_plp_name);
                    leftButton.setText("扔回大海");
                    rightButton.setText("聊天");
                    if (!StringUtils.isEmpty(location)) {
                        // Show only the part after the city marker when present
                        String city = null;
                        if (location.contains("市")) {
                            // Example: "A省B市C区" becomes "C区"; for "B市" the substring is empty, so
                            // the full "B市" is shown instead.
                            city = location.substring(location.indexOf("市") + 1);
                        }
                        if (!StringUtils.isEmpty(city)) {
                            lockText.setText(city);
                        } else {
                            lockText.setText(location);
                        }
                        lockLayout.setVisibility(View.VISIBLE);
                    } else {
                        lockLayout.setVisibility(View.GONE);
                    }

                    if (birthdayValue != null && !StringUtils.isEmpty(birthdayValue)) {
                        birthdayText.setText(birthdayValue);
                        birthdayLayout.setVisibility(View.VISIBLE);
                    } else {
                        birthdayLayout.setVisibility(View.GONE);
                    }
                    if (workValue != null && !StringUtils.isEmpty(workValue)) {
                        workText.setText(workValue);
                        workLayout.setVisibility(View.VISIBLE);
                    } else {
                        workLayout.setVisibility(View.GONE);
                    }
                    // "1" shows available, "2" private and any other non-empty value not
                    // available.
                    if (!StringUtils.isEmpty(loveStatus)) {
                        if ("1".equals(loveStatus)) {
                            wantText.setText("可约");
                        } else if ("2".equals(loveStatus)) {
                            wantText.setText("保密");
                        } else {
                            wantText.setText("不约");
                        }
                        wantLayout.setVisibility(View.VISIBLE);
                    } else {
                        wantLayout.setVisibility(View.GONE);
                    }
                    if (!StringUtils.isEmpty(sign)) {
                        signLayout.setVisibility(View.VISIBLE);
                        signText.setText("" + sign);
                    } else {
                        signLayout.setVisibility(View.GONE);
                    }
                    nameLayout.setVisibility(View.VISIBLE);
                } else if ("4".equals(type)) {
                    badgeImage.setImageResource(R.drawable.ay_plp_trend);
                    leftButton.setText("扔回大海");
                    rightButton.setText("查看更多");
                    if (!StringUtils.isEmpty(trend.title)) {
                        // Tapping the collapsible title opens the trend detail screen.
                        titleText.setCallBack(new ClickCallback() {
                            @Override
                            public void onclick(int position, Object data) {
                                if (trend != null) {
                                    TrendNavigator.openTrendDetail(getContext(), trend, "", 0);
                                }
                            }
                        });
                        titleText.setDesc(trend.title, titleText, trend, TextView.BufferType.NORMAL);
                    } else {
                        titleText.setDesc("", titleText, trend, TextView.BufferType.NORMAL);
                    }
                    // Grid mode sends all pictures to the grid; tapping item i plays it as a video
                    // when that picture's isvideo is "1", or otherwise opens the picture gallery
                    // at index i. Video mode shows the first picture's cover and plays its URL.
                    if (notVideo.equals(trend.isvideo)) {
                        imageGrid.setVisibility(View.VISIBLE);
                        imageGrid.setisSelf(false);
                        imageGrid.setTrendid(trend.trendid);
                        imageGrid.setList(trend.pictures);
                        imageGrid.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int i) {
                                if (trend.pictures.get(i).isvideo.equals("1")) {
                                    MediaNavigator.playVideo(getContext(), trend.pictures.get(i).url, trend.pictures.get(i).converurl);
                                } else {
                                    MediaNavigator.previewPictures(getContext(), trend.userid, trend.pictures, i, false);
                                }
                            }
                        });
                    } else {
                        videoImage.setVisibility(View.VISIBLE);
                        videoImage.setContentImage(trend.pictures.get(0).converurl);
                        videoImage.setPlayimageListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MediaNavigator.playVideo(getContext(), trend.pictures.get(0).url, trend.pictures.get(0).converurl);
                            }
                        });
                    }
                    trendLayout.setVisibility(View.VISIBLE);
                }
            }
            // Runs for every type, including an empty type, so the sign text is filled even when
            // the per-type block is skipped.
            if (!TextUtils.isEmpty(sign)) {
                signText.setText(sign);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests a new option set. On success it parses the JSON into PlpThrowBottleBean, replaces
     * options, writes up to three slots, and restores all slots to the unselected style with
     * selectedIndex -1, so an old choice cannot point into the new list. On failure nothing
     * changes and the previous options and selection remain.
     */
    private void exchangeOptions() {
        service.throwBottle(new ApiCallback<String>() {

            @Override
            public void onSuccess(String data) {
                Log.e("cgg", data);
                PlpThrowBottleBean plpThrowBottleBean = new Gson().fromJson(data, PlpThrowBottleBean.class);
                options = plpThrowBottleBean.getData();
                if (options != null && options.size() > 0) {
                    for (int i = 0; i < options.size(); i++) {
                        if (i == 0) {
                            option1Text.setText(options.get(0));
                        } else if (i == 1) {
                            option2Text.setText(options.get(1));
                        } else if (i == 2) {
                            option3Text.setText(options.get(2));
                        }
                    }
                }
                option1Text.setBackgroundResource(R.drawable.plp_dialog_ef_r17);
                option2Text.setBackgroundResource(R.drawable.plp_dialog_ef_r17);
                option3Text.setBackgroundResource(R.drawable.plp_dialog_ef_r17);

                option1Text.setTextColor(Color.parseColor("#333333"));
                option2Text.setTextColor(Color.parseColor("#333333"));
                option3Text.setTextColor(Color.parseColor("#333333"));
                selectedIndex = -1;
            }

            @Override
            public void onFail(int errno, String message) {

            }
        });
    }

    /**
     * Dispatches on view id. Registered views without a case, such as the image grid and video
     * image, do nothing here.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                // For type "1", the chosen option is validated and sent before CLOSE is reported.
                // For other types only the listener is told, and the dialog does not dismiss
                // itself.
                if (!StringUtils.isEmpty(type)) {
                    if ("1".equals(type)) {
                        // Type "1" requires a choice among the options held. With none, or a slot
                        // beyond them, a toast is shown and the listener is not notified.
                        if (selectedIndex < 0 || options == null || selectedIndex >= options.size()) {
                            ToastUtils.show("请选择一项哦");
                            return;
                        } else {
                            // Sends the selected option text with "1"; the dialog is dismissed
                            // when the request answers, whether it succeeds or fails.
                            service.sendBottle(options.get(selectedIndex), "1", new ApiCallback<String>() {
                                @Override
                                public void onSuccess(String data) {
                                    dismiss();
                                }

                                @Override
                                public void onFail(int code, String msg) {
                                    dismiss();
                                }
                            });
                        }
                    }
                }
                // Reported as soon as the send request is issued, so the listener hears CLOSE
                // before sendBottle's callback dismisses the dialog.
                if (listener != null) {
                    listener.onDialogAction(this, ENUM_CLICK_TYPE.CLOSE);
                }
                break;
            // Only notifies COMMIT; closing the dialog is left to the listener.
            case R.id.tv_right:
                if (listener != null) {
                    listener.onDialogAction(this, ENUM_CLICK_TYPE.COMMIT);
                }
                break;
            // Highlights the chosen slot (red background, white text), resets the other two to
            // grey with dark text, and records the slot. For example, tapping slot 2 sets
            // selectedIndex to 1, so the left button then sends options.get(1).
            case R.id.tv_1:
                option1Text.setBackgroundResource(R.drawable.plp_dialog_red_r17);
                option2Text.setBackgroundResource(R.drawable.plp_dialog_ef_r17);
                option3Text.setBackgroundResource(R.drawable.plp_dialog_ef_r17);

                option1Text.setTextColor(Color.parseColor("#ffffff"));
                option2Text.setTextColor(Color.parseColor("#333333"));
                option3Text.setTextColor(Color.parseColor("#333333"));
                selectedIndex = 0;
                break;
            case R.id.tv_2:
                option1Text.setBackgroundResource(R.drawable.plp_dialog_ef_r17);
                option2Text.setBackgroundResource(R.drawable.plp_dialog_red_r17);
                option3Text.setBackgroundResource(R.drawable.plp_dialog_ef_r17);

                option1Text.setTextColor(Color.parseColor("#333333"));
                option2Text.setTextColor(Color.parseColor("#ffffff"));
                option3Text.setTextColor(Color.parseColor("#333333"));
                selectedIndex = 1;
                break;
            case R.id.tv_3:
                option1Text.setBackgroundResource(R.drawable.plp_dialog_ef_r17);
                option2Text.setBackgroundResource(R.drawable.plp_dialog_ef_r17);
                option3Text.setBackgroundResource(R.drawable.plp_dialog_red_r17);

                option1Text.setTextColor(Color.parseColor("#333333"));
                option2Text.setTextColor(Color.parseColor("#333333"));
                option3Text.setTextColor(Color.parseColor("#ffffff"));
                selectedIndex = 2;
                break;
            // Fetches a new option set and clears the current selection.
            case R.id.ll_exchange:
                exchangeOptions();
                break;
        }
    }

    /**
     * Receives the dialog itself, so the implementer can dismiss it or read its state.
     */
    public interface DialogClickListener {
        void onDialogAction(Dialog dialog, PlpCustomHeartDialog.ENUM_CLICK_TYPE type);
    }

    /**
     * Order matters: the window is sized before the layout is inflated, and setContentView must
     * come before bindViews so that findViewById can find the views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (null != window) {
            View decorView = window.getDecorView();
            decorView.setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams params = window.getAttributes();
            // Width is 78% and height 56% of the screen; for example, 1080×2340 pixels gives a
            // window of 842×1310 after truncation.
            float widthpx = getContext().getResources().getDisplayMetrics().widthPixels;
            params.width = (int) (widthpx * 0.78);
            float heightpx = getContext().getResources().getDisplayMetrics().heightPixels;
            params.height = (int) (heightpx * 0.56);
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
            // The second call replaces the first with a transparent background, so only the
            // layout's own shape is drawn.
            window.setBackgroundDrawable(new ColorDrawable());
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setContentView(R.layout.plp_custom_heartdialog);
        // bindViews sets this back to true once it reaches its listener setup, so this value only
        // holds if binding fails before that point.
        setCanceledOnTouchOutside(false);
        bindViews();
    }

    /**
     * Shown in idText for every non-empty type, when non-empty.
     */
    public PlpCustomHeartDialog setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    /**
     * Read only by type "3", where any text up to and including the city marker is dropped.
     */
    public PlpCustomHeartDialog setLocation(String location) {
        this.location = location;
        return this;
    }

    /**
     * Mapped to feelButton's label for every non-empty type.
     */
    public PlpCustomHeartDialog setMarriedStatus(String marriedStatus) {
        this.marriedStatus = marriedStatus;
        return this;
    }

    /**
     * Read only by type "3", which maps it to the availability row.
     */
    public PlpCustomHeartDialog setLoveStatus(String loveStatus) {
        this.loveStatus = loveStatus;
        return this;
    }

    /**
     * Read only by type "3"; a null or empty value hides the work row.
     */
    public PlpCustomHeartDialog setWorkValue(String workValue) {
        this.workValue = workValue;
        return this;
    }
}
