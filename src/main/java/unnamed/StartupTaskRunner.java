package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Runs the work the home screen starts once the app is up, task by task in the order added. */
public final class StartupTaskRunner {
    private static final StartupTaskRunner instance = new StartupTaskRunner();
    private final List<Task> tasks = new ArrayList<>();

    /** One piece of start-up work. */
    public interface Task {
        void run();
    }

    private StartupTaskRunner() {
    }

    public static StartupTaskRunner getInstance() {
        return instance;
    }

    public StartupTaskRunner add(Task task) {
        tasks.add(task);
        return this;
    }

    public void start() {
        List<Task> pending = new ArrayList<>(tasks);
        tasks.clear();
        for (Task task : pending) {
            try {
                task.run();
            } catch (RuntimeException e) {
                AppLog.error("StartupTaskRunner", task.getClass().getSimpleName() + " failed", e);
            }
        }
    }
}
