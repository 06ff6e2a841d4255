package unnamed;

import android.os.Build;

/**
 * Scoped storage: from Android 10 the picker's files are copied into the app's own sandbox, and
 * the sandbox path is the one to read.
 */
public final class SandboxUtil {
    private SandboxUtil() {
    }

    public static boolean isEnabled() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }
}
