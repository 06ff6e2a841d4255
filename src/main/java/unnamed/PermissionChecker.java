package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PermissionChecker {
    private PermissionChecker() {
    }

    /**
     * Whether an action (such as "update_data") is barred for the user: in young mode the
     * account's data cannot be changed.
     */
    public static boolean checkPermission(Context context, String action) {
        return "1".equals(new KvStore(KvStore.commonName).getStringWithDefault(KvStore.youngModeEnabled, "0"));
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
