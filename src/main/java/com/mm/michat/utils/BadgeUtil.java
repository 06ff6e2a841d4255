/*
 * Sends a badge-count broadcast from the application context. The broadcast names this package and
 * its launcher activity, which is taken from the package manager's launch intent.
 */
package com.mm.michat.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.mm.michat.app.MiChatApplication;

/** Shows a number on the app's launcher icon, through the launchers' badge broadcast. */
public final class BadgeUtil {
    private BadgeUtil() {
    }

    public static void setBadgeCount(int count) {
        Context context = MiChatApplication.getContext();
        // The launch intent's component is the launcher activity whose class name the broadcast
        // must name.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName launcher = launch == null ? null : launch.getComponent();
        // With no launch intent, or one without a component, there is no class to name, so nothing
        // is sent.
        if (launcher == null) {
            return;
        }
        Intent badge = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        // The count is sent as given, with no range check.
        badge.putExtra("badge_count", count);
        badge.putExtra("badge_count_package_name", context.getPackageName());
        badge.putExtra("badge_count_class_name", launcher.getClassName());
        context.sendBroadcast(badge);
    }
}
