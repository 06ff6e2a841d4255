package unnamed;

/** Asks a page to reload its data; the type names what changed ("message" for the conversations). */
public class RefreshDataEvent {
    private final String type;

    public RefreshDataEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
