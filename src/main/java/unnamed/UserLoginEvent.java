package unnamed;

/** Posted when the user logged in or out: the type "login" or "logout". */
public class UserLoginEvent {
    private final String type;

    public UserLoginEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    /** Asks the home screen to load the system parameters again. */
    public static class ReloadEvent {
    }
}
