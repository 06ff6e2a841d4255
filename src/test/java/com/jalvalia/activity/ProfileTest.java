/*
 * Tests the profile screen, its trend list, the trend detail screen and the new-user screen
 * against a TestServer. open() builds and resumes any screen from an intent. profile() opens a
 * user's profile and waits until the pager exists and the trend page has rows. rows() and row()
 * reach into pager page 1 to get the trend list's RecyclerView. likes() and profileOf() read state
 * back through the API with server.call, so each screen change is also checked on the server. The
 * "h2000dp" qualifier gives a 2000dp-tall screen, so rows down to position 4 are laid out and
 * findViewHolderForAdapterPosition can return them.
 */
package com.jalvalia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvalia.adapter.PlpUserTrendsPhotoViewHolder;
import com.jalvalia.adapter.PlpUserTrendsVideoViewHolder;
import com.jalvalia.fragment.PlpInfoHostFragment;
import com.jalvalia.fragment.PlpInfoTrendFragment;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.mm.michat.R;
import com.mm.michat.home.params.OtherUserInfoReqParam;
import com.mm.michat.login.entity.NewUserInfo;
import com.mm.michat.login.entity.UserSession;
import com.mm.michat.personal.entity.AddTrendCallbackBean;
import com.mm.michat.personal.model.TrendsModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import server.TestServer;
import unnamed.BaseArrayAdapter;
import unnamed.TrendsApi;
import unnamed.UserApi;
import unnamed.UserProfileNavigator;

/** The profile, its trends, trend detail and the new-user screen, on the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ProfileTest {
    /**
     * A JUnit rule field, so each test method gets its own server around it.
     */
    @Rule
    public TestServer server = new TestServer();

    private static <A extends Activity> A open(Class<A> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * The pager adapter is only set once the profile reply has bound, so the wait first checks it
     * for null before reading the trend list.
     */
    private PlpMyselfUserInfoActivity profile(String userid) {
        PlpMyselfUserInfoActivity activity = open(PlpMyselfUserInfoActivity.class, new Intent().putExtra("userid", userid));
        TestServer.await(() -> activity.pagerAdapter != null && rows(activity).getAdapter().getItemCount() > 0);
        return activity;
    }

    /**
     * Pager page 1 is the trend fragment, and page 0 is the details fragment.
     */
    private static RecyclerView rows(PlpMyselfUserInfoActivity activity) {
        return ((PlpInfoTrendFragment) activity.pagerAdapter.getItem(1)).easyrecyclerview.getRecyclerView();
    }

    /**
     * The cast assumes a photo row. A video row at that position, such as position 0 in the
     * load-more test, would throw ClassCastException.
     */
    private static PlpUserTrendsPhotoViewHolder row(PlpMyselfUserInfoActivity activity, int position) {
        return (PlpUserTrendsPhotoViewHolder) rows(activity).findViewHolderForAdapterPosition(position);
    }

    /**
     * Reads the like count of a trend straight from the server, independent of what any screen
     * shows.
     */
    private String likes(String trendid) {
        return server.<TrendsModel>call(cb -> TrendsApi.getInstance().getTrendDetail(trendid, cb)).data.evaluationok;
    }

    /**
     * The file's three bytes are only content to upload. Nothing decodes them as an image.
     */
    private File picture() throws Exception {
        return Files.write(Files.createTempFile("pick", ".png"), new byte[]{1, 2, 3}).toFile();
    }

    /**
     * Wraps the file in the picture library's selection-result extra. putParcelableArrayListExtra
     * needs an ArrayList, so the singleton list is copied into one.
     */
    private static Intent picked(File file) {
        return new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION,
                new ArrayList<>(Collections.singletonList(LocalMedia.generateLocalMedia(file.getPath(), "image/png"))));
    }

    @Test
    public void anotherUsersProfileShowsHisDetailsPhotosAndTrends() {
        PlpMyselfUserInfoActivity activity = profile("10002");
        assertEquals("小美", activity.tv_nichen.getText().toString());
        // ll_other is the panel shown on another user's profile. Its counterpart ll_self appears
        // on the user's own profile.
        assertEquals(View.VISIBLE, activity.ll_other.getVisibility());
        PlpInfoHostFragment details = (PlpInfoHostFragment) activity.pagerAdapter.getItem(0);
        assertEquals("广东省深圳市", details.tv_lock.getText().toString());
        assertEquals(View.VISIBLE, details.iv_p3.getVisibility());
        // Trends are listed with "周末去爬山" at row 0 and "今天天气真好" at row 1.
        assertEquals("周末去爬山", ((TextView) row(activity, 0).tvTitle.findViewById(R.id.tv_collapsible_content)).getText().toString());
        assertEquals("今天天气真好", ((TextView) row(activity, 1).tvTitle.findViewById(R.id.tv_collapsible_content)).getText().toString());
    }

    @Test
    public void emptyPictureAndPhotoListsHideTheirAreas() {
        PlpMyselfUserInfoActivity activity = profile("10002");
        PlpInfoTrendFragment trends = (PlpInfoTrendFragment) activity.pagerAdapter.getItem(1);
        // The video row holder is built and bound directly, so the empty-picture case is checked
        // without a server reply. The trend has isvideo "1" and no pictures, and its video area
        // must be hidden.
        PlpUserTrendsVideoViewHolder holder = new PlpUserTrendsVideoViewHolder(rows(activity), trends.getChildFragmentManager(), "empty");
        TrendsModel trend = new TrendsModel();
        trend.userid = "10002";
        trend.isvideo = "1";
        trend.pictures = new ArrayList<>();
        holder.bind(trend);
        assertEquals(View.GONE, holder.layoutTrendvideo.getVisibility());

        OtherUserInfoReqParam info = new OtherUserInfoReqParam();
        // photoscount says 2 but photosList is empty. The phone area must still hide, so the list
        // decides and not the count.
        info.photoscount = "2";
        info.photosList = new ArrayList<>();
        PlpInfoHostFragment details = PlpInfoHostFragment.newInstance(info);
        // A bare base screen hosts the details fragment, so it can be attached without the profile
        // screen.
        PlpBaseActivity host = open(PlpBaseActivity.class, new Intent());
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, details).commitNow();
        assertEquals(View.GONE, details.ll_phone.getVisibility());
    }

    @Test
    public void trendsArrivingAfterTheProfileIsClosedAreDropped() throws InterruptedException {
        // The controller is kept so the screen can later be paused, stopped and destroyed.
        ActivityController<PlpMyselfUserInfoActivity> screen = Robolectric.buildActivity(PlpMyselfUserInfoActivity.class,
                new Intent().putExtra("userid", "10002")).setup();
        TestServer.await(() -> screen.get().pagerAdapter != null && rows(screen.get()).getAdapter().getItemCount() > 0);
        PlpInfoTrendFragment trends = (PlpInfoTrendFragment) screen.get().pagerAdapter.getItem(1);
        // A refresh and a load-more are sent and the screen is destroyed before they reply. The
        // one-second sleep lets the replies come in, and idling the looper delivers them. The test
        // passes only if those late callbacks throw nothing.
        trends.onRefresh();
        trends.onLoadMore();
        screen.pause().stop().destroy();
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void likingATrendRaisesItsCountOnScreenAndOnTheServer() {
        PlpMyselfUserInfoActivity activity = profile("10002");
        // Row 1 is trend 100021700001000, which has 1 like (see the detail test). One tap must
        // make both the row and the server show 2.
        PlpUserTrendsPhotoViewHolder row = row(activity, 1);
        row.sbEvaluationok.performClick();
        TestServer.await(() -> "2".equals(row.tvEvaluationok.getText().toString()));
        assertEquals("2", likes("100021700001000"));
    }

    @Test
    public void followThenUnfollowChangesTheServerAndTheButton() {
        PlpMyselfUserInfoActivity activity = profile("10002");
        // Each tap toggles the follow state. profileOf reads `isfollow` back from the server after
        // each toggle: "Y" after the first tap, "N" after the second.
        activity.ll_force.performClick();
        TestServer.await(() -> "已关注".equals(activity.tv_force.getText().toString()));
        assertEquals("Y", profileOf("10002"));
        activity.ll_force.performClick();
        TestServer.await(() -> "未关注".equals(activity.tv_force.getText().toString()));
        assertEquals("N", profileOf("10002"));
    }

    private String profileOf(String userid) {
        OtherUserInfoReqParam param = new OtherUserInfoReqParam();
        param.userid = userid;
        return server.<OtherUserInfoReqParam>call(cb -> new UserApi().getOtherUserInfo(param, cb)).data.isfollow;
    }

    @Test
    public void aPhotoPickedOnTheOwnProfileIsUploadedAndShows() throws Exception {
        // Signed in as 10007 and viewing the same id, the screen shows its own-profile panel
        // ll_self.
        server.signIn("10007");
        PlpMyselfUserInfoActivity activity = open(PlpMyselfUserInfoActivity.class, new Intent().putExtra("userid", "10007"));
        TestServer.await(() -> activity.ll_self.getVisibility() == View.VISIBLE);
        // The picker is skipped: onActivityResult is called directly with a result that holds the
        // temp file.
        activity.onActivityResult(108, Activity.RESULT_OK, picked(picture()));
        TestServer.await(() -> activity.userInfoParam.coverList != null && !activity.userInfoParam.coverList.isEmpty());
        // The uploaded photo's URL is read from the server's record for 10007, then compared with
        // the cover the screen bound.
        String url = server.server.user("10007").getAsJsonArray("photos").get(0).getAsString();
        assertEquals(url, activity.userInfoParam.coverList.get(0).coverpho);
    }

    @Test
    public void loadMoreAppendsTheNextPageWithVideoRows() throws Exception {
        server.signIn("10002");
        File video = picture();
        // `id` is declared inside the loop so that each lambda captures its own effectively final
        // value: t0, t1 and t2.
        for (int i = 0; i < 3; i++) {
            String id = "t" + i;
            server.<AddTrendCallbackBean>call(cb -> new UserApi().uploadVideoTrend("", "", "", "", "", "", id, "视频" + id, "0", "0", "video", video, "cover", null, cb));
        }
        // The three video trends are uploaded as 10002, then 10001 signs in again to view 10002's
        // profile.
        server.signIn("10001");
        PlpMyselfUserInfoActivity activity = profile("10002");
        // Two photo trends plus three videos make 5 rows. The newest video is at position 0, and
        // "今天天气真好" moves from row 1 to row 4 (1 + 3).
        TestServer.await(() -> ((BaseArrayAdapter<?>) rows(activity).getAdapter()).getCount() == 5);
        assertTrue(rows(activity).findViewHolderForAdapterPosition(0) instanceof PlpUserTrendsVideoViewHolder);
        assertEquals("今天天气真好", ((TextView) row(activity, 4).tvTitle.findViewById(R.id.tv_collapsible_content)).getText().toString());
    }

    @Test
    public void aTrendOpenedFromAProfileRowShowsAndIsLiked() {
        PlpMyselfUserInfoActivity activity = profile("10002");
        // Tapping the discuss area starts the detail screen, and the intent it started is used to
        // build that screen.
        row(activity, 1).layoutDiscuss.performClick();
        PlpTrendDetailActivity detail = open(PlpTrendDetailActivity.class, shadowOf(activity).getNextStartedActivity());
        assertEquals("今天天气真好", ((TextView) detail.findViewById(R.id.tv_collapsible_content)).getText().toString());
        TextView count = detail.findViewById(R.id.tv_evaluationok);
        assertEquals("1", count.getText().toString());
        detail.findViewById(R.id.sb_evaluationok).performClick();
        TestServer.await(() -> "2".equals(count.getText().toString()));
        assertEquals("2", likes("100021700001000"));

        // Opened with only a trend id, the detail screen fetches the trend itself, so the test
        // waits until the trend layout has children.
        PlpTrendDetailActivity byId = open(PlpTrendDetailActivity.class, new Intent().putExtra("trendid", "100031700003000"));
        TestServer.await(() -> byId.layout_trend.getChildCount() > 0);
        assertEquals("新买的裙子", ((TextView) byId.findViewById(R.id.tv_collapsible_content)).getText().toString());
    }

    @Test
    public void theNewUserScreenSendsSexAndNicknameAndUpdatesTheSession() {
        server.signIn("10007");
        // A plain Activity serves only as the caller whose started intent opens the new-user
        // screen.
        Activity home = open(Activity.class, new Intent());
        UserProfileNavigator.openNewUserInfo(home, new NewUserInfo("", "0", "小七", "", "A7"));
        PlpQuickSetUserInfoBySelfActivity2 screen = open(PlpQuickSetUserInfoBySelfActivity2.class, shadowOf(home).getNextStartedActivity());
        // The nickname field is prefilled with the name passed in NewUserInfo.
        assertEquals("小七", screen.et_nickname.getText().toString());
        screen.et_nickname.setText("新人");
        // Checking the woman option must send sex "2", as the server and session asserts below
        // show.
        screen.rb_woman.setChecked(true);
        screen.tv_submit.performClick();
        // The screen finishes after the server accepts the change, so finishing is the signal that
        // the update is done.
        TestServer.await(screen::isFinishing);
        assertEquals("新人", server.server.user("10007").get("nickname").getAsString());
        assertEquals("2", server.server.user("10007").get("sex").getAsString());
        assertEquals("新人", UserSession.getInstance().getNickname());
        assertEquals("2", UserSession.getInstance().getUserSex());
    }
}
