/*
 * Forwards to android.util.Log at the error, warn, info, debug and verbose levels. Forms without a
 * tag use "MiChat" and the others use the caller's tag. Object messages go through String.valueOf,
 * so a null logs as "null".
 */
package unnamed;

import android.util.Log;

/** The app's logger. */
public final class AppLog {
    private static final String TAG = "MiChat";

    private AppLog() {
    }

    /**
     * String.valueOf turns a null message into "null" before it reaches Log.
     */
    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    /**
     * error and logException pass the throwable on, so Log appends its stack trace; the two
     * methods do the same thing.
     */
    public static void error(String tag, String message, Throwable e) {
        Log.e(tag, message, e);
    }

    public static void logException(String tag, String message, Throwable e) {
        Log.e(tag, message, e);
    }

    /**
     * e and logError log at the error level, the same way as error.
     */
    public static void e(Object message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void e(String tag, Object message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void logError(Object message) {
        Log.e(TAG, String.valueOf(message));
    }

    /**
     * The only method that logs at the warn level.
     */
    public static void warn(Object message) {
        Log.w(TAG, String.valueOf(message));
    }

    /**
     * info and logInfo log at the info level, one with the caller's tag and one with "MiChat".
     */
    public static void info(String tag, Object message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void logInfo(Object message) {
        Log.i(TAG, String.valueOf(message));
    }

    /**
     * From here to the print methods, every method logs at the debug level, with "MiChat" or the
     * tag given.
     */
    public static void debug(Object message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void debug(String tag, Object message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void logDebug(Object message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void dump(String tag, Object value) {
        Log.d(tag, String.valueOf(value));
    }

    public static void logValue(String tag, Object value) {
        Log.d(tag, String.valueOf(value));
    }

    public static void logTagged(String tag, Object message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void logWithTag(String tag, Object message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void log(Object message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void log(String tag, Object message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void logMessage(Object message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void logEvent(Object message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void logObject(Object value) {
        Log.d(TAG, String.valueOf(value));
    }

    public static void logResult(Object value) {
        Log.d(TAG, String.valueOf(value));
    }

    /**
     * print and trace log at the verbose level, the lowest one that Log offers.
     */
    public static void print(Object message) {
        Log.v(TAG, String.valueOf(message));
    }

    public static void print(String tag, Object message) {
        Log.v(tag, String.valueOf(message));
    }

    public static void trace(Object message) {
        Log.v(TAG, String.valueOf(message));
    }
}
