/*
 * Exercises HomeActivity's third tab, the personal "me" page, for each flavour passed as an intent
 * extra, against the test server. open() builds the home, waits for its three tabs, taps the third
 * and waits until the nickname is filled in. Every controller is kept in pages and destroyed after
 * the test, so no opened page stays subscribed to the event bus. Some tests register this object
 * on EventBus for the duration of a loop, to record unread-tab refreshes or exceptions thrown by
 * subscribers. HttpApi.setHost swaps the server address mid-test to make requests fail and then
 * succeed again.
 */
package com.mm.michat.home.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.mm.michat.R;
import com.mm.michat.app.MiChatApplication;
import com.mm.michat.home.event.RefreshUnReadEvent;
import com.mm.michat.home.ui.fragment.PersonalFragmentForYaoyiyao;
import com.mm.michat.login.entity.UserSession;
import com.mm.michat.personal.entity.PersonalHintTime;
import com.mm.michat.personal.entity.UserConfigInfo;
import com.mm.michat.personal.model.PersonalListBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberExceptionEvent;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import server.TestServer;
import unnamed.BoxMenuAdapter;
import unnamed.HttpApi;
import unnamed.UserApi;
import unnamed.PerfectHeadEvent;
import unnamed.PriceChangeEvent;
import unnamed.PriceSwitchEvent;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityMeTest {
    /**
     * Flavour extras the loop tests open the home with.
     */
    private static final String[] FLAVOURS = {"k1", "fengliao", "huliao", "yaoyiyao", "miliao", "tangliao"};

    @Rule
    public TestServer server = new TestServer();

    /**
     * Tabs named by each RefreshEvent received while this test is registered on the bus.
     */
    private final ArrayList<Integer> unreadTabs = new ArrayList<>();
    private final ArrayList<ActivityController<HomeActivity>> pages = new ArrayList<>();
    /**
     * EventBus posts a SubscriberExceptionEvent when a subscriber method throws, so this collects
     * those exceptions while the test is registered.
     */
    private final ArrayList<Throwable> thrown = new ArrayList<>();

    @Subscribe
    public void onEvent(RefreshUnReadEvent.RefreshEvent event) {
        unreadTabs.add(event.tab);
    }

    @Subscribe
    public void onEvent(SubscriberExceptionEvent event) {
        thrown.add(event.throwable);
    }

    /** Destroys the opened pages, so that none stays registered on the event bus. */
    @After
    public void closePages() {
        // Each page is taken through pause, stop and destroy in the order opened, so a page from
        // an earlier loop pass cannot still handle events.
        for (ActivityController<HomeActivity> page : pages) {
            page.pause().stop().destroy();
        }
    }

    /**
     * Every page opened is recorded first, so it gets destroyed even when a later wait or
     * assertion fails.
     */
    private Activity open(String flavour) {
        ActivityController<HomeActivity> page = Robolectric.buildActivity(HomeActivity.class,
                new Intent().putExtra("flavour", flavour)).setup();
        pages.add(page);
        Activity activity = page.get();
        // The tab strip is filled after setup() returns, so this polls until it has its three
        // tabs.
        TestServer.await(() -> ((ViewGroup) activity.findViewById(R.id.ll_home_tabs)).getChildCount() == 3);
        // Tab 2 is the me tab; tapping it makes that page load, and the nickname wait below ends
        // once its data is shown.
        tap(((ViewGroup) activity.findViewById(R.id.ll_home_tabs)).getChildAt(2));
        TextView nickname = meTab(activity).getView().findViewById(R.id.tv_nickname);
        TestServer.await(() -> nickname.length() > 0);
        return activity;
    }

    /**
     * Measures and lays the list out at 1000 by 5000 so rows get bound; without a layout pass
     * findViewHolderForAdapterPosition returns null.
     */
    private static View row(Activity activity, int list, int position) {
        RecyclerView recycler = activity.findViewById(list);
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1000, 5000);
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a view; idling lets ButterKnife's debounced clicks through again. */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment meTab(Activity activity) {
        // Takes the fragment at pager position 2, the same position open() taps.
        return ((FragmentPagerAdapter) ((ViewPager) activity.findViewById(R.id.vp_home)).getAdapter()).getItem(2);
    }

    @Test
    public void eachFlavourShowsTheUserAndTheServedMenus() {
        // Each flavour opens a new page in the same test; all of them are destroyed in closePages.
        for (String flavour : FLAVOURS) {
            Activity activity = open(flavour);
            assertEquals(flavour, "阿杰", ((TextView) meTab(activity).getView().findViewById(R.id.tv_nickname)).getText().toString());
            RecyclerView lines = activity.findViewById(R.id.rlv_linemenu);
            // linemenu and (yaoyiyao, tangliao) linetwo appended once
            int expected = flavour.equals("yaoyiyao") || flavour.equals("tangliao") ? 4 : 3;
            // For example, yaoyiyao and tangliao expect 4 rows, while k1 expects 3.
            assertEquals(flavour, expected, lines.getAdapter().getItemCount());
            assertEquals(flavour, "帮助中心", ((TextView) row(activity, R.id.rlv_linemenu, 0).findViewById(R.id.tv_menu_name)).getText());
        }
    }

    @Test
    public void theCachedPageShowsWhenTheServerCannotBeReached() {
        // The first open stores the page's data. Pointing the host at port 1 on loopback makes the
        // second open's requests fail, so its nickname can only come from what was stored.
        open("k1");
        HttpApi.setHost("http://127.0.0.1:1");
        Activity activity = open("k1");
        assertEquals("阿杰", ((TextView) meTab(activity).getView().findViewById(R.id.tv_nickname)).getText().toString());
    }

    @Test
    public void aRedHintedMenuTapClearsTheHintAndOpensItsLink() {
        // Registered only for the first loop, so just those three pages' unread refreshes are
        // counted.
        EventBus.getDefault().register(this);
        for (String flavour : new String[]{"k1", "yaoyiyao", "miliao"}) {
            Activity activity = open(flavour);
            View hint = row(activity, R.id.rlv_linemenu, 0).findViewById(R.id.tv_menu_hint);
            assertEquals(flavour, View.VISIBLE, hint.getVisibility());
            // Tapping the hinted row hides its red hint and starts a view of the row's link.
            row(activity, R.id.rlv_linemenu, 0).performClick();
            assertEquals(flavour, View.GONE, row(activity, R.id.rlv_linemenu, 0).findViewById(R.id.tv_menu_hint).getVisibility());
            Intent link = shadowOf(activity).getNextStartedActivity();
            assertEquals(flavour, server.base + "/web/help", link.getDataString());
            PersonalHintTime unread = new PersonalHintTime();
            unread.type = "l1";
            unread.time = 1700000000L;
            unread.update();
        }
        // One refresh per flavour, three in all, and the first names HomeActivity.UNREAD_TAB.
        assertEquals(Integer.valueOf(HomeActivity.UNREAD_TAB), unreadTabs.get(0));
        assertEquals(3, unreadTabs.size());
        // Unregistered before the next page opens, so later refreshes are not recorded.
        EventBus.getDefault().unregister(this);

        Activity activity = open("fengliao");
        // On fengliao, row 1 opens the lock-account dialog in the me tab's child fragment manager,
        // found by its tag.
        tap(row(activity, R.id.rlv_linemenu, 1));
        assertNotNull(meTab(activity).getChildFragmentManager().findFragmentByTag("LockSelfAccountDialog"));
        // The edit button opens the user editor for the signed-in user, 10001.
        tap(activity.findViewById(R.id.btn_editdata));
        assertEquals("10001", shadowOf(activity).getNextStartedActivity().getStringExtra("userid"));
    }

    @Test
    public void lockingTheAccountFromTheMenuEndsTheSessionUnlessTheRequestFails() {
        Activity activity = open("yaoyiyao");
        // With an unreachable host, confirming the lock only shows the network-failure toast and
        // opens no alert dialog.
        HttpApi.setHost("http://127.0.0.1:1");
        tap(row(activity, R.id.rlv_linemenu, 1));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_positive));
        TestServer.await(() -> "网络请求失败，请检查网络后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // With the real host back, confirming ends the session: a login alert appears, and the
        // server now answers a user-config request with errno 101.
        HttpApi.setHost(server.base);
        tap(row(activity, R.id.rlv_linemenu, 1));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_positive));
        TestServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("登录", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertEquals(101, server.<UserConfigInfo>call(cb -> new UserApi().getUserConfig(cb)).errno);
    }

    @Test
    public void switchesReachTheServerAndRevertWhenRefused() {
        // Signs in as user 10004 so the switches reflect that user's server record.
        server.signIn("10004");
        for (String flavour : new String[]{"k1", "yaoyiyao", "miliao"}) {
            Activity activity = open(flavour);
            CompoundButton video = activity.findViewById(R.id.sb_videopricecid);
            // The video switch starts checked only when the server value is "1"; flipping it must
            // change the stored value.
            String was = server.server.user("10004").get("canvideo").getAsString();
            TestServer.await(() -> video.isChecked() == "1".equals(was));
            video.setChecked(!video.isChecked());
            TestServer.await(() -> !was.equals(server.server.user("10004").get("canvideo").getAsString()));

            CompoundButton charge = activity.findViewById(R.id.sb_charpricecid);
            // Turning the charge switch on is refused by the server, so the switch turns itself
            // back off and the stored value stays "0".
            charge.setChecked(true);
            TestServer.await(() -> !charge.isChecked());
            assertEquals(flavour, "0", server.server.user("10004").get("ischarcharge").getAsString());
        }
        // PersonalFragment2 offers the certification link that the refusal carries
        TextView tip = ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_tip);
        assertEquals("去认证", tip.getText().toString());

        // On k1, the video price row's dialog confirm opens the price page by its link.
        Activity activity = open("k1");
        tap(activity.findViewById(R.id.ll_videopricesetting));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_positive));
        assertEquals(server.base + "/web/price", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void aPickedAvatarIsUploadedSavedAndShown() throws Exception {
        // Three arbitrary bytes are enough here, because only the file's path reaches the me tab
        // through PictureSelector's result intent.
        Activity activity = open("k1");
        File picture = File.createTempFile("head", ".png");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setSandboxPath(picture.getPath());
        media.setRealPath(picture.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // Hands the picked list to the me tab's onActivityResult under request code 103 with
        // RESULT_OK.
        meTab(activity).onActivityResult(103, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        // The upload is done once the server's headpho holds a /files/ address, and the session's
        // own head address must then match it.
        TestServer.await(() -> server.server.user("10001").get("headpho").getAsString().contains("/files/"));
        String url = server.server.user("10001").get("headpho").getAsString();
        TestServer.await(() -> url.equals(UserSession.getInstance().getSelfHeadpho()));
        // After the upload, the head-checking label is visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_head_checking).getVisibility());

        // The event shows a dialog whose confirm button opens the head-setting link;
        // String.valueOf turns a missing data string into "null" rather than a
        // NullPointerException.
        EventBus.getDefault().post(new PerfectHeadEvent());
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup dialog = (ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView();
        tap(dialog.findViewById(R.id.rb_sure));
        assertEquals("in://headsetting", String.valueOf(shadowOf(activity).getNextStartedActivity().getDataString()));
    }

    @Test
    public void priceEventsPassAMeTabWhoseViewIsDestroyed() {
        // Any exception thrown by a subscriber while this test is registered lands in thrown,
        // which must stay empty.
        EventBus.getDefault().register(this);
        for (String flavour : new String[]{"k1", "yaoyiyao", "miliao"}) {
            FragmentActivity activity = (FragmentActivity) open(flavour);
            // Capping the me tab at CREATED destroys its view while keeping it subscribed, so the
            // price events below reach a tab with no view.
            activity.getSupportFragmentManager().beginTransaction().setMaxLifecycle(meTab(activity), Lifecycle.State.CREATED).commitNow();
            EventBus.getDefault().post(new PriceChangeEvent("voice", "30"));
            EventBus.getDefault().post(new PriceSwitchEvent("1", "1"));
        }
        EventBus.getDefault().unregister(this);
        assertEquals(new ArrayList<Throwable>(), thrown);
    }

    @Test
    public void payModeTwoHidesTheEarningsAndRechargeRow() {
        // payMode is static, so it is reset in finally to keep it from leaking into other tests.
        MiChatApplication.payMode = "2";
        try {
            assertEquals(View.GONE, meTab(open("k1")).getView().findViewById(R.id.ll_earnedandrecharge).getVisibility());
        } finally {
            MiChatApplication.payMode = "";
        }
    }

    @Test
    public void aBoxMenuHintWithoutATimeDoesNotStopItsLink() {
        // Item 1 of the box menu gets a hint with no time set, and tapping it must still open the
        // verify page.
        for (String flavour : new String[]{"fengliao", "yaoyiyao", "miliao"}) {
            Activity activity = open(flavour);
            ((BoxMenuAdapter) ((RecyclerView) activity.findViewById(R.id.rlv_boxmenu)).getAdapter()).getItem(1).hint = "新";
            tap(row(activity, R.id.rlv_boxmenu, 1));
            assertEquals(flavour, server.base + "/web/verify", shadowOf(activity).getNextStartedActivity().getDataString());
        }
    }

    @Test
    public void theYaoyiyaoBalanceRowsWaitForTheDataWhichMayLackAHintColour() {
        // Built without open(), so the me tab is never tapped and has no data yet when its balance
        // rows are tapped.
        ActivityController<HomeActivity> page = Robolectric.buildActivity(HomeActivity.class,
                new Intent().putExtra("flavour", "yaoyiyao")).setup();
        pages.add(page);
        TestServer.await(() -> ((ViewGroup) page.get().findViewById(R.id.ll_home_tabs)).getChildCount() == 3);
        View me = meTab(page.get()).getView();
        tap(me.findViewById(R.id.layout_earnedmoney));
        tap(me.findViewById(R.id.ll_yuebiyue));
        // With no data loaded, neither balance row starts anything.
        assertNull(shadowOf(page.get()).getNextStartedActivity());

        // A second, fully opened page gives loaded data, which is then rendered again with an
        // empty hint colour, pay_or_exchange "2" and a recharge amount of "88".
        PersonalFragmentForYaoyiyao loaded = (PersonalFragmentForYaoyiyao) meTab(open("yaoyiyao"));
        PersonalListBean data = loaded.personalData;
        data.colorhinttext = "";
        data.pay_or_exchange = "2";
        data.rechargemoney = "88";
        loaded.renderPersonalData(data);
        assertEquals("88", ((TextView) loaded.getView().findViewById(R.id.tv_rechargemoney)).getText().toString());
    }
}
