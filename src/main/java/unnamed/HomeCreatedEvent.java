package unnamed;

/** Posted once the home screen has set up its views. */
public class HomeCreatedEvent {
}
