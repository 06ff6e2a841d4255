/*
 * Shows the chat conversation list in a RecyclerView whose SessionListAdapter is registered with
 * ConversationManager, with each row drawn by the inner SessionItemHolder. initView wires the
 * adapter, tap and long-press listeners and pull-to-refresh. initData reloads sessions and is
 * called on swipe, on resume and on ClearEvent. EventBus registration lasts from onCreate to
 * onDestroy, but ButterKnife-bound views exist only from onCreateView to onDestroyView, so
 * view-touching paths check state first. A long press opens a pin/delete action sheet, and pin
 * changes are written locally before being sent to the server.
 */
package com.jalvalia.fragment;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mm.framework.actionsheet.ActionSheetDialog;
import com.mm.framework.base.BaseFragment;
import com.mm.framework.widget.CircleImageView;
import com.mm.michat.R;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.common.widget.LinearLayoutManagerWrapper;
import com.mm.michat.home.entity.RandSendUserBean;
import com.mm.michat.home.event.RefreshUnReadEvent;
import com.mm.michat.home.params.OtherUserInfoEx;
import com.mm.michat.home.params.OtherUserInfoReqParam;
import com.mm.michat.home.ui.activity.RandSendUserActivity;
import com.mm.michat.home.ui.fragment.NotivityPermissionDialog;
import com.mm.michat.login.entity.UserSession;
import com.mm.michat.new_message_db.ConversionBean;
import com.mm.michat.personal.model.SysParamBean;
import com.mm.michat.utils.BadgeUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.RandSendUserCache;
import unnamed.UserInfoCache;
import unnamed.ApiCallback;
import unnamed.PageEvent;
import unnamed.SessionItemAnimator;
import unnamed.SessionRefreshEvent;
import unnamed.OnSessionClickListener;
import unnamed.OnSessionLongClickListener;
import unnamed.MessageTextHelper;
import unnamed.HtmlFormatter;
import unnamed.HttpApi;
import unnamed.ConversationManager;
import org.greenrobot.eventbus.EventBus;
import unnamed.ConversationDeletedEvent;
import unnamed.UserVisitTracker;
import unnamed.AppLog;
import unnamed.SessionListAdapter;
import unnamed.KvStore;
import unnamed.ClearEvent;
import unnamed.IntentLauncher;
import org.greenrobot.eventbus.Subscribe;
import unnamed.TrendNavigator;
import unnamed.ConfirmDialog;
import unnamed.ChatRecordStore;
import unnamed.RefreshDataEvent;
import unnamed.NotificationUtils;
import unnamed.StringUtils;
import unnamed.DateFormatter;
import unnamed.UserProfileNavigator;
import unnamed.OpenUserInfoEvent;
import unnamed.ToastUtils;
import unnamed.ItemViewHolder;

public class PlpMessageListFragment extends BaseFragment implements SessionListAdapter.RefreshCallback {
    /**
     * Key under which newInstance stores the MenuBean; initView reads it back with the same key.
     */
    public static final String TITLE_ARG = "title";

    /**
     * Set by ButterKnife in onCreateView and cleared by unbind in onDestroyView, so it is null
     * outside that window.
     */
    @BindView(R.id.rv_session)
    public RecyclerView recyclerView;
    @BindView(R.id.srl_session)
    public SwipeRefreshLayout srlSession;

    private String tag = this.getClass().getSimpleName();
    private SessionListAdapter sessionAdapter;
    public static String sharedUserId = "";
    private SysParamBean.MenuBean menuBean = new SysParamBean.MenuBean();

    public TextView titleText;

    public boolean enabled = true;
    /**
     * Compared in SessionItemHolder.bind against message age in seconds; 40 * 1000 * 1000 is
     * 40,000,000 seconds, which fits in int before widening to long.
     */
    public long largeThreshold = 50 * 1000 * 1000;
    public long mediumThreshold = 40 * 1000 * 1000;
    public long smallThreshold = 30 * 1000 * 1000;
    /**
     * Per-instance guard so the notification prompt appears at most once per fragment, even when
     * the stored date check would allow it again.
     */
    public boolean permissionDialogShown = false;
    public ImageView headerImage;
    public View contentView;
    public Unbinder unbinder;
    public String systemUserId;
    public boolean isSystemUser = false;
    public static ConversionBean selectedConversion;
    public boolean hasLoaded = false;
    public boolean visibleFlag = false;
    public List<String> userIds = new ArrayList<String>();

    public PlpMessageListFragment() {
    }

    /**
     * Passes the MenuBean through arguments rather than a field so it survives the framework
     * re-creating the fragment through the no-arg constructor.
     */
    public static PlpMessageListFragment newInstance(SysParamBean.MenuBean menuBean) {
        Bundle args = new Bundle();
        args.putParcelable(TITLE_ARG, menuBean);
        PlpMessageListFragment fragment = new PlpMessageListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentView() {
        return R.layout.plp_fragment_message_list;
    }

    @Override
    public void initData() {
        if(sessionAdapter !=null){
            sessionAdapter.loadSessions();
        }
    }

    @Override
    public void initView() {
        isSystemUser = UserSession.getInstance().isSystemUser();

        Log.i(tag, "initView isSystemUser = " + isSystemUser);

        // Arguments exist only when the fragment was built with newInstance; otherwise
        // getArguments returns null and this line throws.
        this.menuBean = getArguments().getParcelable(TITLE_ARG);


        LinearLayoutManagerWrapper layoutManager = new LinearLayoutManagerWrapper(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        sessionAdapter = new SessionListAdapter<>(getContext());
        // Holders are inner-class instances so bind can read this fragment's threshold fields.
        sessionAdapter.setHolderCreator(SessionItemHolder::new);
        ConversationManager.getInstance().attach(sessionAdapter);
        // The adapter reports loading state through onRefreshing, which drives the swipe spinner.
        sessionAdapter.setRefreshCallback(this);
        sessionAdapter.setOnSessionClickListener(new OnSessionClickListener() {
            @Override
            public void onSessionClick(ConversionBean conversionBean) {
                // In login mode "3" a tap opens the login guide with the user's sex instead of a
                // profile.
                if (UserSession.getInstance().getUserLoginMode().equals("3")) {
                    UserProfileNavigator.openLoginGuide(getContext(), UserSession.getInstance().getUserSex(), "");
                } else {
                    try {
                        // A conversation whose user id matches the stored bill user opens the
                        // stored bill URL instead of a profile.
                        String userId = new KvStore("common").getStringWithDefault("bill_userid", "");
                        String billUrl = new KvStore("common").getStringWithDefault("bill_url", "");
                        if (userId.equals(conversionBean.getUser_id())) {
                            IntentLauncher.openUrl(billUrl, getActivity());
                        } else {
                            OtherUserInfoReqParam otherUserInfo = new OtherUserInfoReqParam();

                            otherUserInfo.userid = conversionBean.getUser_id();
                            // The visit is recorded before navigating to the profile.
                            UserVisitTracker.record(otherUserInfo.userid);
                            AppLog.debug(tag, "onItemClick otherUserInfo.userid");
                            TrendNavigator.openUserInfo(getActivity(), otherUserInfo);
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }
            }
        });

        sessionAdapter.setOnSessionLongClickListener(new OnSessionLongClickListener() {
            @Override
            public void onSessionLongClick(ConversionBean conversionBean) {
                showSessionMenu(conversionBean);
            }
        });

        recyclerView.setAdapter(sessionAdapter);
        recyclerView.setItemAnimator(new SessionItemAnimator());
        // Pulling down reloads through initData; the spinner is stopped when the adapter calls
        // onRefreshing(false).
        srlSession.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
        KvStore preferenceManager = new KvStore(KvStore.systemSettingName);
        // Empty string when no system user id has been stored.
        systemUserId = preferenceManager.getStringWithDefault("systemuser", "");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts until onDestroy, longer than the view binding, so handlers may run
        // while the view is gone.
        EventBus.getDefault().register(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // Kept so onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this, contentView);
        AppLog.e("onCreateView" + this.getClass().getName() + "====" + this.toString());
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        AppLog.e("onDestroyView" + this.getClass().getName() + "====" + this.toString());
        // After this, recyclerView and srlSession are null, which is why onRefreshing and the
        // RefreshDataEvent handler test for null.
        unbinder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onEventBus(ClearEvent event) {
        Log.i(tag, "onEventBus ClearEvent");
        // Only the types "sessionlist" and "chattingrecords" trigger a reload; every other type is
        // ignored.
        if (!getActivity().isFinishing() && !getActivity().isDestroyed() && event != null) {
            if (event.getType().equals("sessionlist")) {
                this.initData();
            } else if (event.getType().equals("chattingrecords")) {
                this.initData();
            } else if (event.getType().equals("sessionlist")) {
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // skipRefresh is a one-shot static flag: when set, this resume skips the reload, and it is
        // always reset so the next resume reloads.
        if (!RandSendUserActivity.skipRefresh) {
            initData();
        }
        RandSendUserActivity.skipRefresh = false;
        Log.i(tag, "onResume");
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onEventBus(RefreshDataEvent event) {
        Log.i(tag, "onEventBus RefresDatahEvent");
        if (!getActivity().isFinishing() && !getActivity().isDestroyed() && event != null) {
            // A "message" refresh scrolls to the top only when the list has items.
            if (event.getType().equals("message") && this.recyclerView != null && this.recyclerView.getAdapter().getItemCount() > 0) {
                this.recyclerView.scrollToPosition(0);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onEventBus(final PageEvent event) {
        // The detached/hidden guard applies only on API 18 and above; below that, only the page
        // name gates the prompt.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            if (isDetached() || isHidden()) {
                return;
            }
        }
        if (event != null) {
            if (event.getPage().equals("message")) {

                // This local shadows the enabled field.
                boolean enabled = NotificationUtils.isNotificationEnabled(MiChatApplication.getContext());

                if (!enabled) {
                    // Holds the date of the last prompt. Example: if it holds yesterday's date,
                    // isToday is false, so the dialog shows and the date is overwritten; a second
                    // event later the same day finds isToday true and shows nothing.
                    String value = new KvStore(KvStore.systemSettingName).getStringWithDefault("NotificationPermissionTime", "");

                    try {
                        // ask at most once per day and once per fragment instance
                        if (StringUtils.isEmpty(value)) {
                            if (!permissionDialogShown) {
                                permissionDialogShown = true;
                                // The date is saved before showing the dialog, so the attempt
                                // counts even if showDialog throws.
                                new KvStore(KvStore.systemSettingName).putString("NotificationPermissionTime", DateFormatter.format(DateFormatter.now()));
                                NotivityPermissionDialog notivityPermissionDialog = new NotivityPermissionDialog();
                                notivityPermissionDialog.showDialog(getChildFragmentManager());
                            }

                        } else {
                            if (!DateFormatter.isToday(value)) {
                                if (!permissionDialogShown) {
                                    permissionDialogShown = true;
                                    new KvStore(KvStore.systemSettingName).putString("NotificationPermissionTime", DateFormatter.format(DateFormatter.now()));
                                    NotivityPermissionDialog notivityPermissionDialog = new NotivityPermissionDialog();
                                    notivityPermissionDialog.showDialog(getChildFragmentManager());
                                }
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }


                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void onEventBus(final OpenUserInfoEvent event) {

        if (event == null) {
            return;
        }

        if (!getActivity().isFinishing() && !getActivity().isDestroyed()) {
            try {
                if (!event.userId.equals("")) {
                    // The profile opens 150 ms later through case 1 of userHandler, carrying the
                    // id in the message's "user_id" bundle entry.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            Message message = new Message();
                            Bundle bundle = new Bundle();
                            bundle.putString("user_id", event.userId);
                            message.setData(bundle);
                            userHandler.sendMessage(message);
                            message.what = 1;
                        }
                    }, 150);


                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }

    }

    /**
     * Case 1 opens the profile for the bundled "user_id"; case 2 posts a SessionRefreshEvent;
     * other codes are ignored.
     */
    public Handler userHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    String userId = msg.getData().getString("user_id");
                    openUserInfo(userId);
                    break;
                case 2:
                    EventBus.getDefault().post(new SessionRefreshEvent());
                    break;
                default:
                    break;
            }
        }

    };


    /**
     * Zeroes the global unread count and the launcher badge, then posts a zero CHAT_MSG
     * RefreshUnReadEvent so listeners update their counts.
     */
    private void clearUnreadCount() {
        try {
            MiChatApplication.unreadCount = 0;
            BadgeUtil.setBadgeCount(0);

            EventBus.getDefault().post(new RefreshUnReadEvent(0, RefreshUnReadEvent.UnReadType.CHAT_MSG));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Asks for confirmation before deleting; cancelling only dismisses the dialog.
     */
    public void confirmDeleteConversation(final ConversionBean conversionBean) {
        try {
            ConfirmDialog builder = new ConfirmDialog(getContext()).build();
            builder.setCancelable(true);
            builder.setMessage("删除后，将清空该聊天的消息记录");
            builder.setPositiveButton("确认", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A conversation is keyed by the peer's user id, so the same id removes the
                    // conversation, clears its stored chat records and is sent in
                    // ConversationDeletedEvent.
                    String conversationID = conversionBean.getUser_id();
                    ConversationManager.getInstance().deleteConversation(conversationID);
                    ChatRecordStore.clear(conversationID);
                    EventBus.getDefault().post(new ConversationDeletedEvent(conversationID));
                    builder.dismiss();
                }
            });
            builder.setNegativeButton("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    builder.dismiss();

                }
            });
            builder.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Null or empty ids return without navigating; otherwise the visit is recorded and the profile
     * opens with type 1.
     */
    public void openUserInfo(String userId) {
        if (userId == null) {
            return;
        }
        try {
            if (userId.equals("")) {
                return;
            }
            OtherUserInfoReqParam otherUserInfoReqParam = new OtherUserInfoReqParam();

            otherUserInfoReqParam.userid = userId;
            UserVisitTracker.record(userId);
            TrendNavigator.openUserInfoWithType(getActivity(), otherUserInfoReqParam, 1);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    public void showSessionMenu(final ConversionBean conversionBean) {

        // The menu appears only for istop values of 1 or less; larger values get no menu.
        if (conversionBean.getIstop() <= 1) {
            ActionSheetDialog.OnSheetItemClickListener listener = new ActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int position) {
                    // Positions 1 and 2 match the two sheet items in the order they are added
                    // below: pin toggle, then delete.
                    if (position == 1) {
                        // Item type 1 conversations cannot be pinned, and on delete they are
                        // removed from the adapter directly with no confirmation.
                        if (conversionBean.getItem_type() == 1) {
                            ToastUtils.show("当前会话无法置顶");
                        } else {
                            // Toggles the pin: 0 becomes 1, any other value becomes 0.
                            int istop = 1;
                            if (conversionBean.getIstop() == 0) {
                                istop = 1;
                            } else {
                                istop = 0;
                            }
                            // The server and the user-info cache are updated only when the local
                            // update reports a count above 0.
                            if (ConversationManager.getInstance().updateTopStatus(conversionBean.getUser_id(), istop) > 0) {
                                sendTopStatus(conversionBean.getUser_id(), String.valueOf(istop));
                                UserInfoCache.saveTopStatus(conversionBean.getUser_id(), String.valueOf(istop));
                            }
                        }
                    } else if (position == 2) {
                        if (conversionBean.getItem_type() == 1) {
                            AppLog.e("delConversation 同城速配");
                            UserSession.getInstance().setSpeedEntry(true);

                            sessionAdapter.removeConversation(conversionBean);
                        } else {
                            confirmDeleteConversation(conversionBean);
                        }
                    }
                }
            };

            ActionSheetDialog actionSheetDialog = new ActionSheetDialog(getActivity())
                    .builder()
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(true);

            String title = "";

            // The first item reads as pin when the conversation is unpinned and as unpin
            // otherwise.
            if (conversionBean.getIstop() == 0) {
                title = "置顶";
            } else {
                title = "取消置顶";
            }

            actionSheetDialog = actionSheetDialog.addSheetItem(title, ActionSheetDialog.SheetItemColor.Blue,
                    listener);

            actionSheetDialog = actionSheetDialog.addSheetItem("删除该聊天", ActionSheetDialog.SheetItemColor.Blue,
                    listener);

            actionSheetDialog.show();
        }


    }

    @Override
    public void onRefreshing(boolean flag) {
        if (srlSession != null) {
            srlSession.setRefreshing(flag);
        }
    }


    /**
     * Binds one conversation row. The nickname falls back from the conversation, to UserInfoCache
     * (then the user id), to RandSendUserCache (then usernum), and finally to the user id; the
     * avatar URL comes from whichever cache matched.
     */
    public class SessionItemHolder extends ItemViewHolder<ConversionBean> {

        private LinearLayout sessionItemLayout;
        private CircleImageView avatarImage;
        private TextView nicknameText;
        private TextView messageText;
        private TextView topText;
        private TextView timeText;
        private TextView unreadText;

        public SessionItemHolder(ViewGroup parent) {
            super(parent, R.layout.lvzhou_item_session_info);

            sessionItemLayout = (LinearLayout) findView(R.id.ll_sessionitem);
            avatarImage = (CircleImageView) findView(R.id.riv_userheader);
            nicknameText = (TextView) findView(R.id.tv_username);
            messageText = (TextView) findView(R.id.tv_msg);
            topText = (TextView) findView(R.id.tv_top);
            timeText = (TextView) findView(R.id.tv_time);
            unreadText = (TextView) findView(R.id.tv_unreader);

        }

        @Override
        public void bind(ConversionBean data) {
            try {
                long unreadCount = data.getUn_read_num();
                String message = data.getMsg_summary();
                String draftText = data.gettextDraft();
                // Holders are recycled, so the pin label's visibility is set in both cases.
                if (data.getIstop() == 1) {
                    topText.setVisibility(View.VISIBLE);
                } else {
                    topText.setVisibility(View.GONE);
                }
                String avatarUrl = "";
                if (!StringUtils.isEmpty(data.getUser_nickname())) {
                    nicknameText.setText(data.getUser_nickname());
                } else {
                    OtherUserInfoEx otherUserInfo = UserInfoCache.getUserInfo(data.getUser_id());
                    if (otherUserInfo != null) {
                        if (!StringUtils.isEmpty(otherUserInfo.nickname)) {
                            nicknameText.setText(otherUserInfo.nickname);
                        } else {
                            nicknameText.setText(data.getUser_id());
                        }
                        avatarUrl = otherUserInfo.headpho;

                        String userId = data.getUser_id();

                        RandSendUserCache.refreshUser(userId);
                    } else {
                        RandSendUserBean.RandSendUser randUserInfo = RandSendUserCache.getUser(data.getUser_id());
                        if (randUserInfo != null) {
                            if (!StringUtils.isEmpty(randUserInfo.nickname)) {
                                nicknameText.setText(randUserInfo.nickname);
                            } else {
                                nicknameText.setText(randUserInfo.usernum);
                            }
                            avatarUrl = randUserInfo.smallheadpho;


                        } else {
                            nicknameText.setText(data.getUser_id());
                        }
                    }
                }
                // A draft replaces the summary and, like an empty summary, shows no time.
                timeText.setText("");
                if (!StringUtils.isEmpty(draftText)) {
                    MessageTextHelper.setDraft(messageText, draftText);
                } else {
                    // A null summary throws here; the outer catch then leaves the rest of this row
                    // unbound.
                    if (!message.equals("")) {
                        // Age is in seconds because the current time is divided by 1000. Example:
                        // a message from an hour ago gives 3600, which is within the threshold;
                        // both branches set the same colour and text.
                        long nowtime = System.currentTimeMillis() / 1000;
                        long timeSlot = nowtime - data.getMsg_timestamp();

                        if (timeSlot <= mediumThreshold) {
                            timeText.setTextColor(0xff999999);
                            timeText.setText(DateFormatter.formatMessageTime(data.getMsg_timestamp()));
                        } else {
                            timeText.setTextColor(0xff999999);
                            timeText.setText(DateFormatter.formatMessageTime(data.getMsg_timestamp()));
                        }
                    }

                    // The system-message placeholder shows msg_desrc rendered as HTML; summaries
                    // containing a link tag are rendered as HTML; all other summaries go through
                    // setSummary.
                    if (message.equals("[系统消息]")) {
                        messageText.setText(Html.fromHtml(HtmlFormatter.format(data.getMsg_desrc())));
                    } else {
                        if (message.contains("<a href=")) {
                            messageText.setText(Html.fromHtml(message));
                        } else {
                            MessageTextHelper.setSummary(messageText, message);
                        }
                    }
                    if (message.equals("[小秘书消息]")) {
                        MessageTextHelper.setSummary(messageText, "[小秘书消息]");
                    }
                }


                // A zero count uses INVISIBLE rather than GONE, so the row keeps its layout space.
                if (unreadCount > 0) {
                    unreadText.setText("" + unreadCount);
                    unreadText.setVisibility(View.VISIBLE);
                } else {
                    unreadText.setText("");
                    unreadText.setVisibility(View.INVISIBLE);
                }
                // headPath is used only when it starts with "http"; otherwise the cache-derived
                // URL is loaded. Skipping the memory cache means each bind reloads the avatar from
                // the disk cache.
                if (!StringUtils.isEmpty(data.getheadPath()) && data.getheadPath().startsWith("http")) {
                    Glide.with(getContext()).load(data.getheadPath()).priority(Priority.HIGH).dontAnimate().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.RESOURCE).error(R.drawable.plp_empty_touxiang).into(avatarImage);
                } else {
                    Glide.with(getContext()).load(avatarUrl).priority(Priority.HIGH).dontAnimate().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.RESOURCE).error(R.drawable.plp_empty_touxiang).into(avatarImage);
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }


        }

    }

    /**
     * Sends the pin state to the server; success and failure are both ignored, so the local pin
     * state stays changed whatever the result.
     */
    private void sendTopStatus(String otherUser, String istop) {
        new HttpApi().setConversationTop(otherUser, istop, new ApiCallback<String>() {
            @Override
            public void onSuccess(String data) {
            }

            @Override
            public void onFail(final int code, final String errorMsg) {

            }

        });
    }


}
