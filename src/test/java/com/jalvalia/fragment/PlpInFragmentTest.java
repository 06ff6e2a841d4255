/*
 * Drives the bottle fragment inside a bare PlpBaseActivity against the test server rule, checking
 * the dialogs, toasts and started activities that its throw and pick-up icons lead to. host()
 * gives each test a fresh activity with the fragment committed into its content view. tap() clicks
 * a view, runs the main looper for two seconds, then polls until a new dialog or toast appears,
 * and returns the latest dialog. The first test depends on call order: a bottle thrown as the
 * first user is picked up by a second signed-in user after the seeded trend and profile bottles. A
 * further pick then only shows a toast.
 */
package com.jalvalia.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.jalvalia.activity.PlpBaseActivity;
import com.jalvalia.dialog.PlpCustomHeartDialog;
import com.mm.michat.R;
import com.mm.michat.personal.model.SysParamBean;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.TestServer;
import unnamed.TrendsEvent;

@RunWith(RobolectricTestRunner.class)
public class PlpInFragmentTest {
    /**
     * JUnit rule whose signIn switches the user that later requests are made as.
     */
    @Rule
    public TestServer server = new TestServer();

    private PlpBaseActivity activity;
    private PlpInFragment fragment;
    /**
     * Static so the count survives JUnit's new instance per test method; host() raises it to 1, 2,
     * 3 and so on, so the clock moves ahead one hour in the first test, two in the second, and so
     * on.
     */
    private static int tests;

    @Before
    public void host() {
        // The clock starts anew in each test, but the fast-tap guard remembers the last test's tap.
        ShadowSystemClock.advanceBy(Duration.ofHours(++tests));
        // setup() runs create, start and resume, so the activity has a window and content view to
        // hold the fragment.
        activity = Robolectric.buildActivity(PlpBaseActivity.class).setup().get();
        fragment = PlpInFragment.newInstance(new SysParamBean(), 0);
        // commitNow builds the fragment's view at once, so fields such as iv_down are set before
        // any test reads them.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    /** Taps a view and waits past the pick-up animation until a new dialog or toast shows. */
    private PlpCustomHeartDialog tap(View view) {
        // Kept so the wait below can tell a newly shown dialog from the one already showing, by
        // identity.
        Dialog before = ShadowDialog.getLatestDialog();
        int toasts = ShadowToast.shownToastCount();
        view.performClick();
        // Runs every main-looper task due within two seconds, which covers the pick-up animation
        // before the result is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Either a different dialog or a higher toast count ends the wait. When only a toast
        // appears, the old dialog is returned, which the last assertSame in the first test relies
        // on.
        TestServer.await(() -> ShadowDialog.getLatestDialog() != before || ShadowToast.shownToastCount() > toasts);
        // The cast assumes the latest dialog is the bottle dialog.
        return (PlpCustomHeartDialog) ShadowDialog.getLatestDialog();
    }

    private static String text(android.widget.TextView view) {
        return view.getText().toString();
    }

    @Test
    public void aThrownBottleIsPickedUpByAnotherUserAfterTheSeededTrendAndProfileBottles() {
        // Throws a bottle as the default user: it picks the second option and submits with the
        // left button, which closes the dialog.
        PlpCustomHeartDialog options = tap(fragment.iv_down);
        options.option2Text.performClick();
        options.leftButton.performClick();
        assertFalse(options.isShowing());

        // Signing in as another user makes the bottle just thrown belong to someone else, so it
        // can be picked up.
        server.signIn("10002");
        // The first pick is the seeded trend bottle; its right button opens the trend with its id
        // as the trendid extra.
        PlpCustomHeartDialog trend = tap(fragment.iv_getone);
        assertEquals("查看更多", text(trend.rightButton));
        assertEquals("晴天", text(trend.nicknameText));
        assertEquals(View.VISIBLE, trend.trendLayout.getVisibility());
        assertEquals(1, trend.imageGrid.getChildCount());
        trend.rightButton.performClick();
        assertEquals("100031700003000", shadowOf(activity).getNextStartedActivity().getStringExtra("trendid"));

        // The second pick is the seeded profile bottle, which fills the location, job and feeling
        // fields and shows the name row.
        PlpCustomHeartDialog profile = tap(fragment.iv_getone);
        assertEquals("聊天", text(profile.rightButton));
        assertEquals("大伟", text(profile.nicknameText));
        assertEquals("朝阳区", text(profile.lockText));
        assertEquals("工程师", text(profile.workText));
        assertEquals("已婚", text(profile.feelButton));
        assertEquals(View.VISIBLE, profile.nameLayout.getVisibility());

        // The third pick is the bottle thrown above; its reply button opens a chat whose userid
        // extra is the thrower, 10001.
        PlpCustomHeartDialog word = tap(fragment.iv_getone);
        assertEquals("回复", text(word.rightButton));
        assertEquals("阿杰", text(word.nicknameText));
        assertEquals("想找个人一起看电影", text(word.contentText));
        word.rightButton.performClick();
        assertEquals("10001", shadowOf(activity).getNextStartedActivity().getStringExtra("userid"));

        // With no bottles left, only a toast appears, so tap() hands back the same dialog object.
        assertSame(word, tap(fragment.iv_getone));
        assertEquals("海里暂时没有瓶子，稍后再来捞吧", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSlotBeyondTheOptionsCountsAsNoChoice() {
        // Built directly rather than through the fragment. Option slot 3 holds no option, so
        // clicking it leaves nothing chosen.
        PlpCustomHeartDialog options = new PlpCustomHeartDialog(activity, "1", R.style.CustomNewDialog, null);
        options.show();
        options.option3Text.performClick();
        options.leftButton.performClick();
        // Submitting without a choice shows the prompt toast and keeps the dialog open.
        assertEquals("请选择一项哦", ShadowToast.getTextOfLatestToast());
        assertTrue(options.isShowing());
    }

    @Test
    public void aTrendAddedAfterTheViewIsGoneOnlyClosesTheThrowDialog() {
        PlpCustomHeartDialog options = tap(fragment.iv_down);
        // Detaching destroys the fragment's view but keeps the fragment, so the event below
        // arrives with no view.
        activity.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        // Calls the subscriber method directly instead of posting to the bus.
        fragment.isAddTrends(new TrendsEvent.PublishResultEvent(true));
        assertFalse(options.isShowing());
    }

    @Test
    public void theThrowDialogNeedsAChoiceSwapsOptionsAndClosesWhenOwnBottleIsPublished() {
        // The first option comes from the server's seeded list; submitting before choosing one is
        // refused with a toast.
        PlpCustomHeartDialog options = tap(fragment.iv_down);
        assertEquals("今晚的月亮好圆", text(options.option1Text));
        options.leftButton.performClick();
        assertEquals("请选择一项哦", ShadowToast.getTextOfLatestToast());
        assertTrue(options.isShowing());

        // The swap control fetches a new set of options, so this polls until the first slot shows
        // a different seeded line.
        options.exchangeLayout.performClick();
        TestServer.await(() -> text(options.option1Text).equals("一个人的周末有点无聊"));

        // The right button starts the trend-posting screen instead of submitting an option.
        options.rightButton.performClick();
        Intent publish = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.jalvalia.activity.PlpAddTrendsActivity", publish.getComponent().getClassName());
        // Posting a successful publish result on the default bus closes the still-open dialog,
        // through the fragment's subscription.
        EventBus.getDefault().post(new TrendsEvent.PublishResultEvent(true));
        assertFalse(options.isShowing());
    }
}
