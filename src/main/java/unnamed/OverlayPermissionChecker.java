package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/** The permission to show over other apps, which the call and message pop-ups need. */
public final class OverlayPermissionChecker {
    private static final OverlayPermissionChecker instance = new OverlayPermissionChecker();

    private OverlayPermissionChecker() {
    }

    public static OverlayPermissionChecker getInstance() {
        return instance;
    }

    public boolean isGranted(Context context) {
        return Settings.canDrawOverlays(context);
    }

    /** The system page where the user grants it. */
    public static void openSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
