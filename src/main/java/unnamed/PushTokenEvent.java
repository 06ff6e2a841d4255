package unnamed;

/** Posted when the push service gives the app its token, so the server gets it. */
public class PushTokenEvent {
    private final String token;

    public PushTokenEvent(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
