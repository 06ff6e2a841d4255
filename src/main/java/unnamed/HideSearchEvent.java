package unnamed;

/** Asks the home page to close its search bar. */
public class HideSearchEvent {
}
