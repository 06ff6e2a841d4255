package unnamed;

import android.util.Log;

/** The app's logger. */
public final class AppLog {
    private static final String TAG = "MiChat";

    private AppLog() {
    }

    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
