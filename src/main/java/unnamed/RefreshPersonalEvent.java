package unnamed;

/** Asks the "me" page to reload the user's info and its page. */
public class RefreshPersonalEvent {
}
