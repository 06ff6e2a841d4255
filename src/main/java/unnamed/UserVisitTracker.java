package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The users whose profiles were opened in this run, the latest last (at most 50). */
public final class UserVisitTracker {
    private static final List<String> visited = new ArrayList<>();

    private UserVisitTracker() {
    }

    public static synchronized void record(String userId) {
        visited.remove(userId);
        visited.add(userId);
        if (visited.size() > 50) {
            visited.remove(0);
        }
    }
}
