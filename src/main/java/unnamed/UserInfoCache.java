package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mm.michat.home.params.OtherUserInfoEx;
import com.mm.michat.home.params.OtherUserInfoReqParam;

/**
 * What is known of other users, by user id, in the store "user_info_cache": their profiles as last
 * served (so a profile shows at once before it reloads) and whether their conversation is pinned.
 */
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

    public static OtherUserInfoReqParam getCachedUserInfo(String userid) {
        return getUserInfo(userid);
    }

    /** Keeps a served profile, and the pin of the user's conversation with it. */
    public static void saveUserInfo(OtherUserInfoReqParam info) {
        OtherUserInfoEx old = getUserInfo(info.userid);
        JsonObject json = new Gson().toJsonTree(info).getAsJsonObject();
        if (old != null && old.istop != null) {
            json.addProperty("istop", old.istop);
        }
        new KvStore(STORE).putString(info.userid, json.toString());
    }
}
