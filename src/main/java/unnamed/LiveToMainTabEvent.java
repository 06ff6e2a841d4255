package unnamed;

/** Asks the home screen to switch to a tab, by its name ("me" for the user's own page). */
public class LiveToMainTabEvent {
    private final String position;

    public LiveToMainTabEvent(String position) {
        this.position = position;
    }

    public String getPosition() {
        return position;
    }
}
