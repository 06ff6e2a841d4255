package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

import com.mm.michat.home.params.OtherUserInfoReqParam;
import com.mm.michat.login.entity.NewUserInfo;

/**
 * Opens profiles, and the sign-in stand-in: the app has no sign-in of its own, so a guest who
 * taps something that needs an account gets a plain dialog that says so.
 */
public final class UserProfileNavigator {
    private UserProfileNavigator() {
    }

    /** The login guide for a guest of the given sex. */
    public static void openLoginGuide(Context context, String sex, String from) {
        loginDialog(context, true);
    }

    /** The login (or bind-phone) dialog of the home banner. */
    public static void showLoginDialog(Activity activity, boolean cancelable, String sex) {
        loginDialog(activity, cancelable);
    }

    private static void loginDialog(Context context, boolean cancelable) {
        new AlertDialog.Builder(context)
                .setTitle("登录")
                .setMessage("登录后才能使用这里的功能")
                .setCancelable(cancelable)
                .setPositiveButton("知道了", null)
                .show();
    }

    /** A user's own profile. */
    public static void openProfile(Context context, String userid) {
        TrendNavigator.openUserPage(context, userid);
    }

    /** A user's own profile; the profile loads the avatar itself. */
    public static void openProfile(Context context, String userid, String headUrl) {
        openProfile(context, userid);
    }

    /** The profile of a user found elsewhere (a search). */
    public static void openOtherUserInfo(String from, Context context, OtherUserInfoReqParam userInfo) {
        TrendNavigator.openUserInfo(context, userInfo);
    }

    public static void openRankPage(Context context, String type, String url) {
        IntentLauncher.openUrl("in://rank", context);
    }

    public static void openSearch(Context context, String keyword) {
        IntentLauncher.openUrl("in://search", context);
    }

    public static void openReport(Context context, String userid) {
        IntentLauncher.openUrl("in://report?userid=" + userid, context);
    }

    public static void openUserPhotos(Context context, String userid) {
        IntentLauncher.openUrl("in://userphotos?userid=" + userid, context);
    }

    /** The new-user screen, filled in from what the server has of the user. */
    public static void openNewUserInfo(Activity activity, NewUserInfo info) {
        Bundle extras = new Bundle();
        extras.putSerializable(IntentKeys.NEW_USER_INFO, info);
        IntentLauncher.start(activity, "com.jalvalia.activity.PlpQuickSetUserInfoBySelfActivity2", extras);
    }
}
