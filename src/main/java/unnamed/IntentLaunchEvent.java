package unnamed;

/** Asks the home screen to open a link. */
public class IntentLaunchEvent {
    private final String target;

    public IntentLaunchEvent(String target) {
        this.target = target;
    }

    public String getTarget() {
        return target;
    }
}
