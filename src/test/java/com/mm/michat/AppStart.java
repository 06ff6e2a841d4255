package com.mm.michat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mm.michat.home.ui.activity.HomeActivity;
import com.mm.michat.login.entity.UserSession;
import com.mm.michat.personal.model.PersonalInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.MiChatServer;
import unnamed.HttpApi;

/**
 * The app's start (./start, or mvn -q test -Dtest=AppStart): runs the server stand-in, writes the
 * seeded user's session and the server's address into the app's settings, launches the manifest's
 * launcher under Robolectric and prints the texts the screen shows, once its requests are answered.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        MiChatServer server = new MiChatServer();
        HttpApi.setHost(server.start());
        JsonObject user = server.user("10001");
        UserSession.getInstance().saveLogin("10001", user.get("password").getAsString(), "1");
        UserSession.getInstance().saveUserPersonInfo(new Gson().fromJson(user, PersonalInfo.class));

        // The home hands its tabs the system parameters it cached at an earlier launch (a first
        // launch caches the served ones), so the app is opened, closed and opened again.
        String flavour = System.getProperty("flavour", "");
        Intent intent = flavour.isEmpty() ? null : new Intent().putExtra("flavour", flavour);
        Class<? extends Activity> screenClass = screenClass(flavour);
        ActivityController<? extends Activity> first = Robolectric.buildActivity(screenClass, intent).setup();
        settle();
        first.pause().stop().destroy();
        Activity screen = Robolectric.buildActivity(screenClass, intent).setup().get();
        settle();
        print(screen.getWindow().getDecorView());
        server.stop();
    }

    /** Lets the screen's requests be answered and shown. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** The launcher; a flavour (./start &lt;flavour&gt;) is to open the michat HomeActivity instead. */
    private static Class<? extends Activity> screenClass(String flavour) throws ClassNotFoundException {
        if (!flavour.isEmpty()) {
            return HomeActivity.class;
        }
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
    }

    private static void print(View view) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
