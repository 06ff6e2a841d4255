package unnamed;

import com.mm.michat.home.entity.RandSendUserBean;

import java.util.HashMap;
import java.util.Map;

/**
 * The users met through a random greeting, by user id, while the app runs. Once a user's profile
 * is known, refreshUser drops the user's entry here.
 */
public final class RandSendUserCache {
    private static final Map<String, RandSendUserBean.RandSendUser> USERS = new HashMap<>();

    private RandSendUserCache() {
    }

    public static synchronized RandSendUserBean.RandSendUser getUser(String userId) {
        return USERS.get(userId);
    }

    public static synchronized void refreshUser(String userId) {
        USERS.remove(userId);
    }
}
