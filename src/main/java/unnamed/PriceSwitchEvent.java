package unnamed;

/** Posted when a call switch changed: type "1" video or "0" voice, value "1" on or "0" off. */
public class PriceSwitchEvent {
    private final String type;
    private final String value;

    public PriceSwitchEvent(String type, String value) {
        this.type = type;
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
