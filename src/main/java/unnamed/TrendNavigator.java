package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.mm.michat.home.params.OtherUserInfoReqParam;

/** Opens a user's profile and a chat with a user. */
public final class TrendNavigator {
    private static final String PROFILE = "com.jalvalia.activity.PlpMyselfUserInfoActivity";
    private static final String CHAT = "com.jalvalia.activity.PlpChatActivity";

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

    private static Bundle userExtras(OtherUserInfoReqParam userInfo) {
        Bundle extras = new Bundle();
        extras.putString(IntentKeys.USER_ID, userInfo.userid);
        extras.putParcelable(IntentKeys.OTHER_USER_INFO, userInfo);
        return extras;
    }
}
