package unnamed;

import android.os.SystemClock;

/** Tells a second tap on the same view within half a second, so it can be ignored. */
public final class FastClickUtil {
    private static final long MIN_INTERVAL = 500;
    private static int lastId;
    private static long lastTime;

    private FastClickUtil() {
    }

    public static synchronized boolean isFastClick(int viewId) {
        long now = SystemClock.elapsedRealtime();
        boolean fast = viewId == lastId && now - lastTime < MIN_INTERVAL;
        lastId = viewId;
        lastTime = now;
        return fast;
    }
}
