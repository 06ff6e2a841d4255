/*
 * Opens HomeActivity per flavour against the test server and reads the pager's fragments directly
 * through its FragmentPagerAdapter. Tests tap views, idle the main looper, and use started() to
 * poll for the next started activity. texts() gathers every text under a view, so a test can wait
 * for served categories or seeded nicknames to appear. The tests cover search by id, the
 * permission notice, the k1 banner and huliao ad tiles, the square's web ad and its header rules,
 * a home tab receiving close-search events after its view is gone, k1 with no categories, and the
 * square's first category list. Every page opened is destroyed after each test.
 */
package com.mm.michat.home.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.michat.R;
import com.mm.michat.home.ui.activity.HomeActivity;
import com.mm.michat.personal.model.SysParamBean;
import com.mm.michat.personal.model.TrendsModel;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.TestServer;
import unnamed.BaseArrayAdapter;
import unnamed.CloseSearchEvent;
import unnamed.HideSearchEvent;
import unnamed.KvStore;
import unnamed.PersonalInfoRequest;
import unnamed.SearchClearEvent;
import unnamed.TrendsApi;

/** The michat home's home tab of each flavour and its square, on the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {
    /**
     * JUnit rule giving the server address (base) and call() for direct API requests.
     */
    @Rule
    public TestServer server = new TestServer();

    /**
     * Every controller is kept here, so close() can take each page through pause, stop and destroy
     * after the test.
     */
    private final List<ActivityController<HomeActivity>> opened = new ArrayList<>();

    @After
    public void close() {
        for (ActivityController<HomeActivity> page : opened) {
            page.pause().stop().destroy();
        }
    }

    private Activity open(String flavour) {
        ActivityController<HomeActivity> page = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("flavour", flavour)).setup();
        opened.add(page);
        // The tab strip is filled after setup() returns, so this waits for its three tabs before
        // any tab is read.
        TestServer.await(() -> ((ViewGroup) page.get().findViewById(R.id.ll_home_tabs)).getChildCount() == 3);
        return page.get();
    }

    /**
     * getView() is null for a page whose view has not been created.
     */
    private static View tab(Activity activity, int position) {
        return ((FragmentPagerAdapter) ((ViewPager) activity.findViewById(R.id.vp_home)).getAdapter()).getItem(position).getView();
    }

    /**
     * Depth-first walk that adds every TextView's text, empty ones included, to found and returns
     * that same list. Buttons and edit fields count too, since they are TextViews.
     */
    private static List<String> texts(View view, List<String> found) {
        if (view instanceof TextView) {
            found.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), found);
        }
        return found;
    }

    /** Taps a view; idling lets ButterKnife's debounced clicks through again. */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Fetches the system parameters through the app's own request, so expectations follow whatever
     * the server serves.
     */
    private SysParamBean served() {
        return server.<SysParamBean>call(cb -> new PersonalInfoRequest().getSysParam(false, cb)).data;
    }

    /**
     * Lays the list out at 1000 by 1000, so rows inside that area are bound before their view
     * holder is read.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The single-slot array lets the lambda store what it polled. Each call consumes one started
     * intent, so repeated calls return successive starts.
     */
    private static Intent started(Activity activity) {
        Intent[] next = new Intent[1];
        TestServer.await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void eachFlavourOpensWithTheServedCategoriesAndTheirUsers() {
        SysParamBean served = served();
        for (String flavour : new String[]{"k1", "fengliao", "huliao", "yaoyiyao", "miliao", "tangliao"}) {
            View home = tab(open(flavour), 0);
            // Waits for a seeded user's nickname to show that the user list has loaded, then
            // checks that each served category title is present.
            TestServer.await(() -> texts(home, new ArrayList<>()).contains("小美"));
            for (SysParamBean.NearlistBean category : served.nearlist) {
                assertTrue(flavour + " " + category.title, texts(home, new ArrayList<>()).contains(category.title));
            }
        }
    }

    @Test
    public void searchByIdOpensTheProfileOrShowsWhyNot() {
        for (String flavour : new String[]{"k1", "fengliao", "huliao"}) {
            Activity activity = open(flavour);
            View home = tab(activity, 0);
            // The search bar may already be showing in some flavours; otherwise the search icon
            // opens it.
            if (home.findViewById(R.id.ll_search).getVisibility() != View.VISIBLE) {
                tap(home.findViewById(R.id.iv_search));
            }
            // Searching with an empty field is refused with a toast.
            tap(home.findViewById(R.id.tv_search));
            assertEquals(flavour, "请输入您要查询的用户~", ShadowToast.getTextOfLatestToast());
            ((TextView) home.findViewById(R.id.et_search)).setText("800002");
            // Search id 800002 belongs to user 10002, so the profile started carries userid 10002,
            // not the typed id.
            tap(home.findViewById(R.id.tv_search));
            Intent profile = started(activity);
            assertEquals(flavour, "com.jalvalia.activity.PlpMyselfUserInfoActivity", profile.getComponent().getClassName());
            assertEquals(flavour, "10002", profile.getStringExtra("userid"));
            ((TextView) home.findViewById(R.id.et_search)).setText("999999");
            tap(home.findViewById(R.id.tv_search));
            // An id no user has gives the user-not-found toast instead of starting a screen.
            TestServer.await(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        }
    }

    @Test
    public void theNoticeOpensTheHelpPageOrTheSettingsOrCloses() {
        // The notice's help link is read from the system settings store, so it is set before any
        // page opens.
        new KvStore(KvStore.systemSettingName).putString("helps_url", server.base + "/web/help");
        for (String flavour : new String[]{"k1", "fengliao"}) {
            Activity activity = open(flavour);
            View home = tab(activity, 0);
            tap(home.findViewById(R.id.tv_persionhint));
            assertEquals(flavour, server.base + "/web/help", started(activity).getDataString());
            tap(home.findViewById(R.id.goto_setting));
            // The settings link asks for the overlay permission.
            assertEquals(flavour, Settings.ACTION_MANAGE_OVERLAY_PERMISSION, started(activity).getAction());
            // Forced visible first, so the close button's effect can be seen whatever the
            // permission state.
            home.findViewById(R.id.notice_layout).setVisibility(View.VISIBLE);
            tap(home.findViewById(R.id.layout_closeimg));
            assertEquals(flavour, View.GONE, home.findViewById(R.id.notice_layout).getVisibility());
            // Closing starts nothing.
            assertNull(flavour, shadowOf(activity).getNextStartedActivity());
        }
    }

    @Test
    public void theK1BannerShowsTheServedAdAndOpensItsLinkAndTheSquareLoadsItsWebAd() {
        // With the overlay permission granted, the notice stays hidden and the banner shows.
        ShadowSettings.setCanDrawOverlays(true);
        Activity activity = open("k1");
        ViewGroup banner = tab(activity, 0).findViewById(R.id.adbanner);
        // The banner fills in after the ad data arrives; its first page's image is loaded before
        // being tapped.
        TestServer.await(() -> banner.getVisibility() == View.VISIBLE);
        ImageView page = (ImageView) ((ViewGroup) banner.getChildAt(0)).getChildAt(0);
        TestServer.await(() -> page.getDrawable() != null);
        tap(page);
        assertEquals(server.base + "/web/party", started(activity).getDataString());

        // Tab 1 is the square, whose web ad loads the same party page.
        tap(((ViewGroup) activity.findViewById(R.id.ll_home_tabs)).getChildAt(1));
        View square = tab(activity, 1);
        assertTrue(shadowOf((WebView) square.findViewById(R.id.wv_ad)).getLastLoadedUrl().endsWith("/web/party"));
    }

    @Test
    public void theSquaresWebAdSendsTheSessionOnlyToTheAppsOwnServerAndLoadsTappedLinks() {
        Activity activity = open("k1");
        tap(((ViewGroup) activity.findViewById(R.id.ll_home_tabs)).getChildAt(1));
        SquareFragment square = (SquareFragment) ((FragmentPagerAdapter) ((ViewPager) activity.findViewById(R.id.vp_home)).getAdapter()).getItem(1);
        // Loading the app's own ad page sends the X-API-PASSWORD header, and the WebView never
        // allows mixed content.
        assertTrue(shadowOf(square.wvAd).getLastAdditionalHttpHeaders().containsKey("X-API-PASSWORD"));
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, square.wvAd.getSettings().getMixedContentMode());
        // An outside address is loaded without the header.
        square.loadAdPage("https://ads.example.com/banner");
        assertFalse(shadowOf(square.wvAd).getLastAdditionalHttpHeaders().containsKey("X-API-PASSWORD"));
        // The client returns true for a tapped link and loads it in the same WebView, so it
        // becomes the last loaded URL.
        assertTrue(shadowOf(square.wvAd).getWebViewClient().shouldOverrideUrlLoading(square.wvAd, "https://ads.example.com/next"));
        assertEquals("https://ads.example.com/next", shadowOf(square.wvAd).getLastLoadedUrl());
    }

    @Test
    public void theHuliaoAdTilesAndRankButtonOpenTheirLinks() {
        Activity activity = open("huliao");
        View home = tab(activity, 0);
        ImageView tile = row(((EasyRecyclerView) home.findViewById(R.id.main_adlist)).getRecyclerView(), 0).findViewById(R.id.iv_bgimg);
        TestServer.await(() -> tile.getDrawable() != null);
        tap(row(((EasyRecyclerView) home.findViewById(R.id.main_adlist)).getRecyclerView(), 0));
        assertEquals(server.base + "/web/party", started(activity).getDataString());
        tap(home.findViewById(R.id.iv_rank));
        assertEquals("in://rank", started(activity).getDataString());
    }

    /** Destroys the view of the page at position; the page stays created, as on a back stack. */
    private static Fragment withoutView(Activity activity, int position) {
        // Capping the page at CREATED destroys its view while keeping the fragment and its
        // subscriptions.
        Fragment page = ((FragmentPagerAdapter) ((ViewPager) activity.findViewById(R.id.vp_home)).getAdapter()).getItem(position);
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().setMaxLifecycle(page, Lifecycle.State.CREATED).commitNow();
        return page;
    }

    /**
     * Passes only if none of the three calls throws: each flavour's home tab gets its close-search
     * event after its view is gone.
     */
    @Test
    public void aSearchCloseEventPassesAHomeTabWhoseViewIsDestroyed() {
        ((MainFragmentK1) withoutView(open("k1"), 0)).onEventBus(new HideSearchEvent());
        ((MainFragmentforfengliao) withoutView(open("fengliao"), 0)).onEventBus(new SearchClearEvent());
        ((MainFragmentforhuliao) withoutView(open("huliao"), 0)).onEventBus(new CloseSearchEvent());
    }

    @Test
    public void theK1HomeTabOpensWithNoServedCategories() {
        // The served params with the category list emptied; a new k1 home tab built from them and
        // added to an opened page hides its banner.
        SysParamBean none = served();
        none.nearlist = new ArrayList<>();
        MainFragmentK1 home = MainFragmentK1.newInstance(none, 0);
        ((FragmentActivity) open("k1")).getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        assertEquals(View.GONE, home.getView().findViewById(R.id.adbanner).getVisibility());
    }

    @Test
    public void theSquareListsItsFirstCategoryAndOpensThePostScreenAndLabelLinks() {
        // The first square category's type gives the expected row count, fetched from the trends
        // API at offset 0.
        SysParamBean.MenuBean.SumMenu first = served().hallmenu.get(0).summenu.get(0);
        int trends = server.<List<TrendsModel>>call(cb -> TrendsApi.getInstance().getTrendsList(first.type, 0, cb)).data.size();
        Activity activity = open("k1");
        tap(((ViewGroup) activity.findViewById(R.id.ll_home_tabs)).getChildAt(1));
        View square = tab(activity, 1);
        // The list view is inflated after the square tab opens, so this waits for it to exist.
        TestServer.await(() -> square.findViewById(R.id.easyrecyclerview) != null);
        RecyclerView list = ((EasyRecyclerView) square.findViewById(R.id.easyrecyclerview)).getRecyclerView();
        // Waits until the adapter holds exactly as many trends as the API returned.
        TestServer.await(() -> list.getAdapter() != null && ((BaseArrayAdapter<?>) list.getAdapter()).getCount() == trends);
        assertTrue(texts(square, new ArrayList<>()).contains(first.name));

        // The add button opens the trend-posting screen, and the first label row opens the help
        // page.
        tap(square.findViewById(R.id.iv_addtrends));
        assertEquals("com.jalvalia.activity.PlpAddTrendsActivity", started(activity).getComponent().getClassName());
        tap(row(square.findViewById(R.id.recycler_view_label), 0));
        assertEquals(server.base + "/web/help", started(activity).getDataString());
    }
}
