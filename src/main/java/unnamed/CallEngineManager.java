package unnamed;

/** Stand-in for the voice and video call engine, which this app does without. */
public final class CallEngineManager {
    private static final CallEngineManager instance = new CallEngineManager();

    private CallEngineManager() {
    }

    public static CallEngineManager getInstance() {
        return instance;
    }

    public void init() {
        AppLog.logTagged("CallEngineManager", "call engine ready");
    }
}
