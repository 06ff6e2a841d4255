package unnamed;

/** Posted when the user lists are shown again; the type "first" is the first time. */
public class VisibleToUserEvent {
    private final String type;

    public VisibleToUserEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
