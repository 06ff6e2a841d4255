package unnamed;

import com.google.gson.Gson;
import com.mm.michat.home.params.OtherUserInfoEx;

/** What is known of other users for the conversation list, by user id, in the store "user_info_cache". */
public final class UserInfoCache {
    private static final String STORE = "user_info_cache";

    private UserInfoCache() {
    }

    /** The user's cached info, or null. */
    public static OtherUserInfoEx getUserInfo(String userId) {
        String json = new KvStore(STORE).getStringWithDefault(userId, "");
        return StringUtils.isEmpty(json) ? null : new Gson().fromJson(json, OtherUserInfoEx.class);
    }

    /** Keeps whether the conversation with the user is pinned ("1") or not ("0"). */
    public static void saveTopStatus(String userId, String istop) {
        OtherUserInfoEx info = getUserInfo(userId);
        if (info == null) {
            info = new OtherUserInfoEx();
            info.userid = userId;
        }
        info.istop = istop;
        new KvStore(STORE).putString(userId, new Gson().toJson(info));
    }
}
