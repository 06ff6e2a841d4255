package unnamed;

/** Asks the message list to clear: its type is "sessionlist" or "chattingrecords". */
public class ClearEvent {
    private final String type;

    public ClearEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
