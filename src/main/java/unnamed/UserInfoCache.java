package unnamed;

import com.google.gson.Gson;
import com.mm.michat.home.params.OtherUserInfoReqParam;

/** Other users' profiles as last served, by user id, so a profile shows at once before it reloads. */
public final class UserInfoCache {
    private static final String STORE = "user_info_cache";

    private UserInfoCache() {
    }

    public static OtherUserInfoReqParam getCachedUserInfo(String userid) {
        String json = new KvStore(STORE).getString(userid);
        return StringUtils.isEmpty(json) ? null : new Gson().fromJson(json, OtherUserInfoReqParam.class);
    }

    public static void saveUserInfo(OtherUserInfoReqParam info) {
        new KvStore(STORE).putString(info.userid, new Gson().toJson(info));
    }
}
