package unnamed;

/** Posted when the signed-in user's profile changed; an empty value changes nothing. */
public class PersonalRefreshEvent {
    private final String value;

    public PersonalRefreshEvent(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
