package unnamed;

/** Whether the app is in the foreground: one of its screens is started. */
public final class AppStatus {
    private static final AppStatus instance = new AppStatus();
    private int startedScreens;

    private AppStatus() {
    }

    public static AppStatus getInstance() {
        return instance;
    }

    public boolean isActive() {
        return startedScreens > 0;
    }

    public void onScreenStarted() {
        startedScreens++;
    }

    public void onScreenStopped() {
        startedScreens = Math.max(0, startedScreens - 1);
    }
}
