package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.mm.michat.home.ui.activity.LockSelfAccountDialog;

/**
 * Opens a link. An in-app link "in://&lt;screen&gt;?key=value..." opens the app's own screen with
 * each query parameter as a String extra: userinfo (a profile, by userid), trenddetail (a trend,
 * by trendid), chat (by userid) and addtrends (post a trend); lockaccount shows
 * LockSelfAccountDialog. Any other link, web pages included, goes to the host as an ACTION_VIEW
 * intent with its URL.
 */
public final class IntentLauncher {
    private static final String PACKAGE = "com.jalvalia.activity.";

    private IntentLauncher() {
    }

    public static void openUrl(String url, Context context) {
        if (StringUtils.isEmpty(url)) {
            return;
        }
        Uri uri = Uri.parse(url);
        if ("in".equals(uri.getScheme()) && "lockaccount".equals(uri.getHost()) && context instanceof FragmentActivity) {
            new LockSelfAccountDialog().showDialog(((FragmentActivity) context).getSupportFragmentManager());
            return;
        }
        String screen = "in".equals(uri.getScheme()) ? screenOf(uri.getHost()) : null;
        if (screen == null) {
            view(context, url);
            return;
        }
        Bundle extras = new Bundle();
        for (String key : uri.getQueryParameterNames()) {
            extras.putString(key, uri.getQueryParameter(key));
        }
        start(context, screen, extras);
    }

    private static String screenOf(String host) {
        if ("userinfo".equals(host)) {
            return PACKAGE + "PlpMyselfUserInfoActivity";
        } else if ("trenddetail".equals(host)) {
            return PACKAGE + "PlpTrendDetailActivity";
        } else if ("chat".equals(host)) {
            return PACKAGE + "PlpChatActivity";
        } else if ("addtrends".equals(host)) {
            return PACKAGE + "PlpAddTrendsActivity";
        }
        return null;
    }

    /** Starts one of the app's screens by its class name, with the given extras. */
    public static void start(Context context, String className, Bundle extras) {
        Intent intent = new Intent().setClassName(context, className).putExtras(extras);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Hands a link to the host. */
    public static void view(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            AppLog.warn("no app opens " + url);
        }
    }
}
