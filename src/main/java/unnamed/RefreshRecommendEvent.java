package unnamed;

/** Asks the user lists to reload; the type "first" reloads the shown one. */
public class RefreshRecommendEvent {
    private final String type;

    public RefreshRecommendEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
