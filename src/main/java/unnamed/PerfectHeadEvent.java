package unnamed;

/** Asks the "me" page to offer completing the user's avatar. */
public class PerfectHeadEvent {
}
