package unnamed;

/** Posted when a user's profile changed, so an open profile reloads. */
public class UserInfoEvent {
}
