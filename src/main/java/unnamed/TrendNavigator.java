package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.mm.michat.home.params.OtherUserInfoReqParam;
import com.mm.michat.personal.model.TrendsModel;

/** Opens a user's profile, a chat with a user and a trend's detail. */
public final class TrendNavigator {
    private static final String PROFILE = "com.jalvalia.activity.PlpMyselfUserInfoActivity";
    private static final String CHAT = "com.jalvalia.activity.PlpChatActivity";
    private static final String TREND_DETAIL = "com.jalvalia.activity.PlpTrendDetailActivity";

    private TrendNavigator() {
    }

    /** The profile of a user, loaded by id. */
    public static void openUserPage(Context context, String userid) {
        Bundle extras = new Bundle();
        extras.putString(IntentKeys.USER_ID, userid);
        IntentLauncher.start(context, PROFILE, extras);
    }

    /** The profile of a user, shown from what is known and reloaded by the user's id. */
    public static void openUserInfo(Context context, OtherUserInfoReqParam userInfo) {
        IntentLauncher.start(context, PROFILE, userExtras(userInfo));
    }

    /** As openUserInfo: the profile does not tell the types apart. */
    public static void openUserInfoWithType(Context context, OtherUserInfoReqParam userInfo, int type) {
        openUserInfo(context, userInfo);
    }

    public static void openChat(Context context, OtherUserInfoReqParam userInfo) {
        IntentLauncher.start(context, CHAT, userExtras(userInfo));
    }

    /** A trend's detail, shown from the trend and reloaded by its id (the model's when none is given). */
    public static void openTrendDetail(Context context, TrendsModel trend, String trendid, int position) {
        Bundle extras = new Bundle();
        extras.putString(IntentKeys.TREND_ID, StringUtils.isEmpty(trendid) && trend != null ? trend.trendid : trendid);
        extras.putSerializable(IntentKeys.TREND, trend);
        IntentLauncher.start(context, TREND_DETAIL, extras);
    }

    private static Bundle userExtras(OtherUserInfoReqParam userInfo) {
        Bundle extras = new Bundle();
        extras.putString(IntentKeys.USER_ID, userInfo.userid);
        extras.putParcelable(IntentKeys.OTHER_USER_INFO, userInfo);
        return extras;
    }
}
