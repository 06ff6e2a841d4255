/*
 * Tests the friends tab fragment. It is hosted in a base screen and built from system parameters
 * that the server returns before each test. page(key) finds a child list by the key in its "title"
 * argument. ids() waits until a list holds a given number of users, then returns their ids in
 * order. tapTab() clicks a tab and runs the posted work. The tests cover paging, row taps,
 * refresh, the location permission flow of the nearby tab, the web tab, dropping pages that arrive
 * late and error replies.
 */
package com.jalvalia.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalvalia.activity.PlpBaseActivity;
import com.mm.michat.R;
import com.mm.michat.home.entity.UserlistInfo;
import com.mm.michat.login.entity.NewUserInfo;
import com.mm.michat.login.entity.UserSession;
import com.mm.michat.personal.model.SysParamBean;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.TestServer;
import unnamed.PersonalInfoRequest;
import unnamed.UserApi;

@RunWith(RobolectricTestRunner.class)
public class PlpFriendFragmentTest {
    /**
     * A JUnit rule field, so each test method gets its own server around it.
     */
    @Rule
    public TestServer server = new TestServer();
    private PlpBaseActivity activity;
    private PlpFriendFragment friends;

    @Before
    public void openTab() {
        // The parameters are fetched before the screen is built, because newInstance needs them to
        // create the tabs.
        SysParamBean params = server.<SysParamBean>call(cb -> new PersonalInfoRequest().getSysParam(false, cb)).data;
        activity = Robolectric.buildActivity(PlpBaseActivity.class).setup().get();
        friends = PlpFriendFragment.newInstance(params, 0);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, friends).commitNow();
        // Idling runs the work that the attach posted, so the child lists exist before page()
        // searches them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private <T extends Fragment> T page(String key) {
        for (Fragment page : friends.getChildFragmentManager().getFragments()) {
            if (page.getArguments().<SysParamBean.NearlistBean>getParcelable("title").key.equals(key)) {
                return (T) page;
            }
        }
        throw new AssertionError("no page " + key);
    }

    private List<String> ids(PlpFriendSecondFragment page, int size) {
        // The wait comes before the read. Reading earlier could return a list that is still
        // missing a page.
        TestServer.await(() -> page.adapter.getAllData().size() == size);
        List<String> ids = new ArrayList<>();
        for (UserlistInfo user : page.adapter.getAllData()) {
            ids.add(user.userid);
        }
        return ids;
    }

    /**
     * Reads the solid fill of the gender-age pill. getColor() returns a ColorStateList, so its
     * default colour is taken.
     */
    private static int pillColour(View row) {
        return ((GradientDrawable) row.findViewById(R.id.ll_usergenderage).getBackground()).getColor().getDefaultColor();
    }

    private void tapTab(int position) {
        // Idling after the click lets the tab switch create or show its page before the caller
        // looks it up.
        friends.commonTabLayout.getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void categoryListsItsUsersPageByPageAndRowsOpenProfileAndChat() {
        assertEquals(4, friends.commonTabLayout.getChildCount());
        // Tab 2 is labelled "附近", and its page is the "nearlist" one used in the location test.
        assertEquals("附近", ((TextView) friends.commonTabLayout.getChildAt(2)).getText().toString());
        // The "more" footer below the first page of four asks for the next one.
        PlpFriendSecondFragment recomm = page("recomm");
        // Four users on the first page plus one on the next page make the 5 ids.
        assertEquals(List.of("10002", "10003", "10004", "10005", "10006"), ids(recomm, 5));

        RecyclerView list = recomm.recyclerView.getRecyclerView();
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("小美", ((TextView) row.findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals("22", ((TextView) row.findViewById(R.id.tv_age)).getText().toString());
        assertEquals("已认证", ((TextView) row.findViewById(R.id.tv_userverify)).getText().toString());
        // A woman's age pill and a man's (row 3) keep their own colours.
        assertEquals(0xFFFF6A8C, pillColour(row));
        assertEquals(0xFF4A90E2, pillColour(list.findViewHolderForAdapterPosition(3).itemView));
        // A row tap opens the profile for that row's user id.
        row.performClick();
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.jalvalia.activity.PlpMyselfUserInfoActivity", profile.getComponent().getClassName());
        assertEquals("10002", profile.getStringExtra("userid"));
        TextView hello = row.findViewById(R.id.tv_hellow_word);
        assertEquals("打招呼", hello.getText().toString());
        // After the greet button opens the chat screen, its label changes from "打招呼" to "私信".
        row.findViewById(R.id.userhellowview).performClick();
        assertEquals("com.jalvalia.activity.PlpChatActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("私信", hello.getText().toString());
    }

    @Test
    public void refreshShowsAUserWhoJoinedMeanwhile() {
        // Tab 1 holds the "new" list, which shows 10002, 10004 and 10006.
        tapTab(1);
        PlpFriendSecondFragment fresh = page("new");
        assertEquals(List.of("10002", "10004", "10006"), ids(fresh, 3));
        // 10007 signs in and sets its user info, then 10001 signs in again. After a refresh, 10007
        // must be the first in the list.
        server.signIn("10007");
        server.<String>call(cb -> new UserApi().setUserInfo(new NewUserInfo("", "2", "新来的", "", ""), cb));
        server.signIn("10001");
        fresh.onRefresh();
        assertEquals(List.of("10007", "10002", "10004", "10006"), ids(fresh, 4));
    }

    /** Answers the screen's permission request as the system does. */
    private void answerLocation(int result) {
        // Robolectric sends the permission request as a started-for-result activity. The reply
        // carries the platform's permission-name and permission-result extras for the single
        // coarse location permission.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{Manifest.permission.ACCESS_COARSE_LOCATION})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result}));
    }

    /** Drags a finger down from the top of the list's place, as a pull to refresh does. */
    private static void pull(View list) {
        // One down event at y = 10, twenty moves in steps of 20 px up to y = 400, then the up
        // event at 400. Each event's time is offset by its y in ms, from the same start time.
        long time = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10, 10, 0));
        for (int y = 20; y <= 400; y += 20) {
            list.dispatchTouchEvent(MotionEvent.obtain(time, time + y, MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 420, MotionEvent.ACTION_UP, 10, 400, 0));
    }

    @Test
    public void nearbyTabAsksForLocationFirst() {
        tapTab(2);
        // Denying location must show the confirm dialog whose title contains "获取地理位置失败".
        answerLocation(PackageManager.PERMISSION_DENIED);
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_title)).getText().toString().contains("获取地理位置失败"));

        // The empty page says to pull down, and a pull there starts the refresh, which asks again
        // (the spinner tells the page once its animation ends, in a drawn frame).
        ShadowDialog.getLatestDialog().dismiss();
        PlpFriendSecondFragment nearby = page("nearlist");
        assertEquals(View.VISIBLE, nearby.recyclerView.getEmptyView().getVisibility());
        pull(nearby.recyclerView);
        // The SwipeRefreshLayout is child 0 of the list's wrapper view. The pull must have set it
        // refreshing.
        assertTrue(((SwipeRefreshLayout) nearby.recyclerView.getChildAt(0)).isRefreshing());
        nearby.onRefresh();
        // The permission is granted on the application first, so checks after the reply see it as
        // granted.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        answerLocation(PackageManager.PERMISSION_GRANTED);
        // The page is looked up again by key before its two nearby users are read.
        assertEquals(List.of("10003", "10005"), ids(page("nearlist"), 2));

        tapTab(3);
        // The fourth tab is a WebView page, and it loads the server's "/web/party" address.
        assertTrue(shadowOf((WebView) page("web").getView()).getLastLoadedUrl().endsWith("/web/party"));
    }

    @Test
    public void aPageArrivingAfterTheListIsGoneIsDropped() throws InterruptedException {
        PlpFriendSecondFragment recomm = page("recomm");
        ids(recomm, 5);
        // A load-more is sent and the friends fragment is removed before it replies. The sleep and
        // idle then deliver the reply, and the test passes only if nothing throws.
        recomm.onLoadMore();
        activity.getSupportFragmentManager().beginTransaction().remove(friends).commitNow();
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void errorRepliesShowTheListsErrorHandling() {
        PlpFriendSecondFragment recomm = page("recomm");
        ids(recomm, 5);
        // The stored password "expired" makes the refresh fail its login check. The result is a
        // dialog titled "登录".
        UserSession.getInstance().saveLogin("10001", "expired", "1");
        recomm.onRefresh();
        TestServer.await(() -> ShadowAlertDialog.getLatestDialog() != null);
        assertEquals("登录", shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getTitle().toString());

        // 10001 signs in again, so the next failure comes only from the unknown key "nosuch".
        server.signIn("10001");
        SysParamBean.NearlistBean unknown = new SysParamBean.NearlistBean();
        unknown.key = "nosuch";
        PlpFriendSecondFragment list = PlpFriendSecondFragment.newInstance(unknown);
        // replace, not add, leaves this list alone in the content area, so its error view is the
        // one shown.
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, list).commitNow();
        TestServer.await(() -> list.recyclerView.getErrorView().getVisibility() == View.VISIBLE);
        // Besides showing the error view, the list shows the server's "未知分类" reply as a toast.
        assertEquals("未知分类", ShadowToast.getTextOfLatestToast());
    }
}
