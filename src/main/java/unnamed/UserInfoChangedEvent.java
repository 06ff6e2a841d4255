package unnamed;

/** Posted when the signed-in user's info changed, so headers show it again. */
public class UserInfoChangedEvent {
}
