/*
 * Robolectric tests of PlpAddTrendsActivity against a TestServer. A test opens the activity, types
 * a title, may pick media through the sheet and a faked PictureSelector result, taps send, and
 * waits until the activity finishes. Then it reads user 10001's newest trend back through
 * UserApi.getUserTrends and checks the stored title, the video flag, the pictures and the cover.
 * Other tests cover the publish event, picking a text post up as a bottle by another user, a
 * missing video, a missing picture, and the back-press confirmation.
 */
package com.jalvalia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.mm.michat.R;
import com.mm.michat.personal.model.TrendsModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.TestServer;
import unnamed.ConfirmDialog;
import unnamed.PlpService;
import unnamed.TrendsEvent;
import unnamed.UserApi;

/** Post a trend: text, pictures and a video reach the server; leaving asks only with something unsaved. */
@RunWith(RobolectricTestRunner.class)
public class PlpAddTrendsActivityTest {
    /**
     * Each test gets its own server state.
     */
    @Rule
    public TestServer server = new TestServer();
    /**
     * Holds the picked media files; they are deleted after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Filled through EventBus, and only while a test has registered this instance.
     */
    private final List<TrendsEvent.PublishResultEvent> published = new ArrayList<>();
    private static int tests;

    /** The clock starts anew in each test, but the app's and the picker's double-tap guards remember the last one. */
    @Before
    public void laterThanTheLastTest() {
        // tests is static, so the counter keeps growing within one run: the third test jumps 3
        // hours, past the 1 and 2 hours added before it.
        ShadowSystemClock.advanceBy(Duration.ofHours(++tests));
    }

    @Subscribe
    public void onPublished(TrendsEvent.PublishResultEvent event) {
        published.add(event);
    }

    /**
     * setup() drives the activity through create, start and resume, so its views are ready for
     * use.
     */
    private PlpAddTrendsActivity open() {
        return Robolectric.buildActivity(PlpAddTrendsActivity.class).setup().get();
    }

    private static void click(View view) {
        // A one-second gap keeps each tap clear of the double-tap guards; idling the main looper
        // then runs what the tap posted, such as dialogs and results.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps the grid's add cell, chooses in the sheet (the title is its row 0), and hands the picked files back as PictureSelector does. */
    private void pick(PlpAddTrendsActivity activity, int sheetItem, int requestCode, LocalMedia... media) {
        // Cell 0 is the add cell only while nothing is picked; each caller picks once, on a fresh
        // activity.
        click(activity.gridview.getAdapter().getView(0, null, activity.gridview).findViewById(R.id.iv_picture));
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Sheet row 1 picks pictures (request 106) and row 2 picks a video (request 107), as the
        // callers pass them.
        click(((ViewGroup) sheet.findViewById(R.id.ll_sheet_items)).getChildAt(sheetItem));
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(requestCode, picker.requestCode);
        assertEquals("com.luck.picture.lib.basic.PictureSelectorSupporterActivity", picker.intent.getComponent().getClassName());
        // Checks that the activity styled the picker's title bar before launching it.
        assertEquals(R.drawable.ic_orange_arrow_down,
                SelectorProviders.getInstance().getSelectorConfig().selectorStyle.getTitleBarStyle().getTitleDrawableRightResource());
        ArrayList<LocalMedia> list = new ArrayList<>();
        for (LocalMedia m : media) {
            list.add(m);
        }
        // Delivers the list the way PictureSelector returns it, so the activity's result handler
        // runs.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(list));
    }

    private LocalMedia file(String name) throws Exception {
        File file = folder.newFile(name);
        // Each file holds its own name's bytes, so it is never empty; only the sandbox path is set
        // on the media.
        Files.write(file.toPath(), name.getBytes());
        LocalMedia media = LocalMedia.create();
        media.setSandboxPath(file.getPath());
        return media;
    }

    private TrendsModel publish(PlpAddTrendsActivity activity, String title) {
        activity.etTitle.setText(title);
        click(activity.iv_send);
        // Waiting for isFinishing means the activity has handled the server's reply before
        // anything is read back.
        TestServer.await(activity::isFinishing);
        // Page 0 is newest first, so index 0 is the trend just posted.
        List<TrendsModel> trends = server.<List<TrendsModel>>call(cb -> new UserApi().getUserTrends("10001", 0, cb)).data;
        assertEquals(title, trends.get(0).title);
        return trends.get(0);
    }

    @Test
    public void textGoesOutAsABottleAndThePublishEventArrives() {
        // Registering only around the send keeps events from other tests out of published.
        EventBus.getDefault().register(this);
        PlpAddTrendsActivity activity = open();
        activity.etTitle.setText("今晚的月亮很圆");
        click(activity.iv_send);
        TestServer.await(activity::isFinishing);
        EventBus.getDefault().unregister(this);
        assertEquals(1, published.size());
        assertTrue(published.get(0).isAdded());

        // As a second user, picks up to three bottles and stops as soon as one contains the posted
        // text.
        server.signIn("10002");
        String picked = "";
        for (int i = 0; i < 3 && !picked.contains("今晚的月亮很圆"); i++) {
            picked = server.<String>call(cb -> new PlpService().pickUpBottle(cb)).data;
        }
        assertTrue(picked, picked.contains("今晚的月亮很圆"));
    }

    @Test
    public void twoPicturesArePostedAndARemovedOneIsNot() throws Exception {
        PlpAddTrendsActivity activity = open();
        pick(activity, 1, 106, file("a.jpg"), file("b.jpg"), file("c.jpg"));
        // Three pictures plus the add cell make 4 cells; deleting one leaves 3, and the posted
        // trend carries 2 pictures.
        assertEquals(4, activity.gridview.getAdapter().getCount());
        click(activity.gridview.getAdapter().getView(2, null, activity.gridview).findViewById(R.id.iv_delete));
        assertEquals(3, activity.gridview.getAdapter().getCount());

        TrendsModel trend = publish(activity, "周末爬山");
        assertEquals("0", trend.isvideo);
        assertEquals(2, trend.pictures.size());
    }

    @Test
    public void aVideoIsPostedWithItsCover() throws Exception {
        PlpAddTrendsActivity activity = open();
        LocalMedia video = file("v.mp4");
        // Giving the video a thumbnail path is what makes a non-empty converurl appear on the
        // stored trend.
        video.setVideoThumbnailPath(file("v.jpg").getSandboxPath());
        pick(activity, 2, 107, video);
        // With a video picked, the grid shows a single cell.
        assertEquals(1, activity.gridview.getAdapter().getCount());

        TrendsModel trend = publish(activity, "海边的日落");
        assertEquals("1", trend.isvideo);
        assertTrue(trend.pictures.get(0).url, trend.pictures.get(0).url.endsWith(".mp4"));
        assertFalse(trend.pictures.get(0).converurl.isEmpty());
    }

    @Test
    public void aVideoGoneBeforeSendIsReportedAndTheNextSendGoesOut() throws Exception {
        PlpAddTrendsActivity activity = open();
        LocalMedia video = file("gone.mp4");
        pick(activity, 2, 107, video);
        File path = new File(video.getSandboxPath());
        // Deleting the file after picking it makes send fail with a toast while the activity stays
        // open; writing one byte back lets the next send go through.
        assertTrue(path.delete());
        activity.etTitle.setText("找不到的视频");
        click(activity.iv_send);
        assertEquals("读取视频文件异常", ShadowToast.getTextOfLatestToast());

        Files.write(path.toPath(), new byte[]{1});
        assertEquals("1", publish(activity, "找回来的视频").isvideo);
    }

    @Test
    public void aPictureGoneBeforeSendIsLeftOut() throws Exception {
        PlpAddTrendsActivity activity = open();
        LocalMedia gone = file("gone.jpg");
        pick(activity, 1, 106, file("kept.jpg"), gone);
        // A picture deleted before send is dropped without an error: one of the two picked
        // pictures reaches the server.
        assertTrue(new File(gone.getSandboxPath()).delete());
        assertEquals(1, publish(activity, "只剩一张").pictures.size());
    }

    @Test
    public void leavingWithTextAsksAndLeavingEmptyDoesNot() {
        PlpAddTrendsActivity activity = open();
        activity.etTitle.setText("还没写完");
        // With text typed, back shows a ConfirmDialog instead of leaving; its positive button then
        // finishes the activity.
        activity.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        assertFalse(activity.isFinishing());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_positive));
        assertTrue(activity.isFinishing());

        // The reset makes the null check below refer only to the empty activity's back press.
        ShadowDialog.reset();
        PlpAddTrendsActivity empty = open();
        empty.onBackPressed();
        assertTrue(empty.isFinishing());
        assertEquals(null, ShadowDialog.getLatestDialog());
    }
}
