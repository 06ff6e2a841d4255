package unnamed;

import android.app.Activity;

import com.mm.michat.login.entity.UserSession;

/** The signed-in session: when the server no longer accepts it, the open screen asks to sign in again. */
public final class SessionManager {
    private static final SessionManager instance = new SessionManager();

    private SessionManager() {
    }

    public static SessionManager getInstance() {
        return instance;
    }

    public void onLoginExpired() {
        Activity top = AppActivityStack.getInstance().getTopActivity();
        if (top != null) {
            UserProfileNavigator.openLoginGuide(top, UserSession.getInstance().getUserSex(), "");
        }
    }
}
