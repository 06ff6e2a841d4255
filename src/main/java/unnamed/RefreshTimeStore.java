package unnamed;

/** When the user list was last loaded in full. */
public final class RefreshTimeStore {
    private static final RefreshTimeStore instance = new RefreshTimeStore();
    private long lastRefreshTime;

    private RefreshTimeStore() {
    }

    public static RefreshTimeStore getInstance() {
        return instance;
    }

    public void setLastRefreshTime(long time) {
        lastRefreshTime = time;
    }
}
