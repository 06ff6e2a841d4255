package unnamed;

/** Posted when the conversation list has been reloaded. */
public class SessionRefreshEvent {
}
