package unnamed;

/** Posted when a user list is scrolled. */
public class ListScrollEvent {
}
