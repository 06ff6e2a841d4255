/*
 * Tests the home screen against a TestServer that serves the user header, the menu and the system
 * parameters. The tests cover clearing a menu hint by tapping it, opening the side drawer from the
 * friends tab, binding cached parameters while the server is stopped, a guest's menu tap and the
 * redirect of a new user. Replies arrive asynchronously, so each check waits with TestServer.await
 * on a condition the reply produces. launch() and menuRow() share the rule that rows are only read
 * once the menu holds three items.
 */
package com.jalvalia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvalia.fragment.PlpFriendFragment;
import com.mm.michat.R;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.login.entity.UserSession;
import com.mm.michat.personal.model.SysParamBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.TestServer;
import unnamed.HttpApi;
import unnamed.KvStore;
import unnamed.PersonalInfoRequest;

@RunWith(RobolectricTestRunner.class)
public class PlpHomeActivityTest {
    /**
     * A JUnit rule field. JUnit makes a new test instance for each method, so each test gets its
     * own server wrapped around it.
     */
    @Rule
    public TestServer server = new TestServer();

    /**
     * Builds the screen and resumes it, then waits until the served menu has three rows, so that
     * menuRow lookups find bound rows.
     */
    private PlpHomeActivity launch() {
        PlpHomeActivity home = Robolectric.buildActivity(PlpHomeActivity.class).setup().get();
        TestServer.await(() -> home.rlv_linemenu.getAdapter().getItemCount() == 3);
        return home;
    }

    /**
     * findViewHolderForAdapterPosition returns null for a row that is not laid out, so callers
     * must first make sure the row exists.
     */
    private static View menuRow(PlpHomeActivity home, int position) {
        RecyclerView menu = home.rlv_linemenu;
        return menu.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void headerAndServedMenuAndARedHintClearedByItsTap() {
        PlpHomeActivity home = launch();
        // The nickname comes from a server reply, so it is awaited. The ID text is asserted only
        // after that reply has bound the header.
        TestServer.await(() -> home.tvNichen.getText().toString().equals("阿杰"));
        assertEquals("ID:800001", home.tvId.getText().toString());
        View help = menuRow(home, 0);
        assertEquals("帮助中心", ((android.widget.TextView) help.findViewById(R.id.tv_menu_name)).getText().toString());
        assertEquals(View.VISIBLE, help.findViewById(R.id.tv_menu_hint).getVisibility());
        help.performClick();
        // The row is looked up again on each check, because the adapter may rebind row 0 when the
        // hint is cleared.
        TestServer.await(() -> menuRow(home, 0).findViewById(R.id.tv_menu_hint).getVisibility() == View.GONE);
        Intent link = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // The help link is built from the server's base address plus "/web/help".
        assertEquals(server.base + "/web/help", link.getDataString());

        // Pager item 0 is the friends fragment, and a tap on its head image opens the drawer on
        // the left.
        PlpFriendFragment friends = (PlpFriendFragment) home.pagerAdapter.getItem(0);
        friends.iv_head.performClick();
        // Twenty steps of 50 ms advance the main looper clock by 1000 ms in total.
        for (int frame = 0; frame < 20; frame++) {
            // The frames the host draws: each one moves the sliding drawer on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            home.drawerLayout.computeScroll();
        }
        assertTrue(home.drawerLayout.isDrawerOpen(Gravity.LEFT));
    }

    @Test
    public void cachedParametersBindWithTheServerDownAndReloadRebindsThem() {
        // Fetches the system parameters once while the server is up. The screen can then bind from
        // the stored copy, and the help URL is stored under "MISSCALLURL" in the "common" store.
        server.<SysParamBean>call(cb -> new PersonalInfoRequest().getSysParam(true, cb));
        String cachedUrl = server.base + "/web/help";
        server.server.stop();
        // The server is already stopped, so the four tabs and the hidden error area below can only
        // come from the stored parameters.
        PlpHomeActivity home = Robolectric.buildActivity(PlpHomeActivity.class).setup().get();
        PlpFriendFragment friends = (PlpFriendFragment) home.pagerAdapter.getItem(0);
        assertEquals(4, friends.commonTabLayout.getChildCount());
        assertEquals(View.GONE, home.rlErrorcontent.getVisibility());

        // With the server down, the reload shows the failure toast and leaves the stored URL as it
        // was.
        home.rbReloading.performClick();
        TestServer.await(() -> ShadowToast.showedToast("网络请求失败，请检查网络后重试"));
        assertEquals(cachedUrl, new KvStore("common").getStringWithDefault("MISSCALLURL", ""));
        try {
            // The server is restarted and HttpApi is pointed at the host that start() returns. The
            // checked IOException becomes an AssertionError so the test fails instead of declaring
            // it.
            HttpApi.setHost(server.server.start());
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        home.rbReloading.performClick();
        // The URL is compared with the host just set, not with `server.base`, since the restart
        // set the host anew.
        TestServer.await(() -> new KvStore("common").getStringWithDefault("MISSCALLURL", "").equals(HttpApi.getHost() + "/web/help"));
    }

    @Test
    public void aGuestsMenuTapGoesToTheLoginGuide() {
        // Signs in user 10001 with the password from the server's record and "3" as the third
        // session value, which this test treats as a guest.
        UserSession.getInstance().saveLogin("10001", server.server.user("10001").get("password").getAsString(), "3");
        PlpHomeActivity home = launch();
        // The third menu row opens a dialog titled "登录" and must start no activity.
        menuRow(home, 2).performClick();
        assertEquals("登录", shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getTitle().toString());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void aNewUserWithABoundPhoneGetsTheNewUserScreen() {
        // User 10007 is signed in before the screen starts. The redirect comes after a server
        // reply, so the test waits until any activity has been started.
        server.signIn("10007");
        PlpHomeActivity home = Robolectric.buildActivity(PlpHomeActivity.class).setup().get();
        TestServer.await(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals("com.jalvalia.activity.PlpQuickSetUserInfoBySelfActivity2", shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
