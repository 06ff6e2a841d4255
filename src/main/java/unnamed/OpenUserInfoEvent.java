package unnamed;

/** Asks the message list to open a user's profile. */
public class OpenUserInfoEvent {
    public String userId;

    public OpenUserInfoEvent(String userId) {
        this.userId = userId;
    }
}
