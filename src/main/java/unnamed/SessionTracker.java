package unnamed;

import android.content.Context;

/** Who is signed in during this run, for the logs and reports that name the user. */
public final class SessionTracker {
    private static final SessionTracker instance = new SessionTracker();
    public static String userId = "";

    private SessionTracker() {
    }

    public static SessionTracker getInstance() {
        return instance;
    }

    public void setUser(Context context, String id) {
        userId = id;
        AppLog.logTagged("SessionTracker", "user " + id);
    }
}
