package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** The app's open screens, the most recent last. */
public final class AppActivityStack {
    private static final AppActivityStack instance = new AppActivityStack();
    private final List<Activity> activities = new ArrayList<>();

    private AppActivityStack() {
    }

    public static AppActivityStack getInstance() {
        return instance;
    }

    public void add(Activity activity) {
        activities.add(activity);
    }

    public void remove(Activity activity) {
        activities.remove(activity);
    }

    /** The screen opened last that is still open, or null. */
    public Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }
}
