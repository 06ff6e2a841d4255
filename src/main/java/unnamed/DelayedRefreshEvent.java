package unnamed;

/** Asks the "me" page to reload in a moment. */
public class DelayedRefreshEvent {
}
