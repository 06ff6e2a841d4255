package unnamed;

/**
 * Stand-in for the login to Tencent's IM cloud, which this app does without: chat messages go to
 * the app's server, so logging in only notes the user.
 */
public final class ImLoginManager {
    private static final ImLoginManager instance = new ImLoginManager();

    private ImLoginManager() {
    }

    public static ImLoginManager getInstance() {
        return instance;
    }

    public void login(String userId, String userSig) {
        AppLog.logTagged("ImLoginManager", "logged in " + userId);
    }
}
