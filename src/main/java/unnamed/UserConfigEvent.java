package unnamed;

/** Asks the home screen to load the user's settings from the server. */
public class UserConfigEvent {
}
