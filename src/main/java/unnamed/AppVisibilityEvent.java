package unnamed;

/** Posted when the app goes to the background ("no": not in the foreground) or comes back. */
public class AppVisibilityEvent {
    private final String foreground;

    public AppVisibilityEvent(String foreground) {
        this.foreground = foreground;
    }

    public boolean isInBackground() {
        return "no".equals(foreground);
    }
}
