/*
 * Sends the app's real request classes to the server that the TestServer rule starts, then checks
 * both the parsed results and the state the server keeps across calls. Each test begins signed in
 * as user 10001 and can switch users with signIn. server.call blocks until the request's callback
 * has run, so steps follow one another in order. Some tests also read back the raw replies that
 * the requests cache in the primary KvStore.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.mm.michat.home.params.OtherUserInfoReqParam;
import com.mm.michat.home.params.UserlistReqParam;
import com.mm.michat.login.entity.UserSession;
import com.mm.michat.personal.entity.AddTrendCallbackBean;
import com.mm.michat.personal.entity.UpLoadBean;
import com.mm.michat.personal.model.PersonalListBean;
import com.mm.michat.personal.model.SysParamBean;
import com.mm.michat.personal.model.TrendsModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.TestServer;
import server.TestServer.Result;

/** The requests through real HTTP to the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ApiTest {
    /**
     * Starts a new server for each test, so follows, likes, bottles and uploads never carry over
     * from one test to the next.
     */
    @Rule
    public TestServer server = new TestServer();

    /**
     * Fetches another user's profile by userid and keeps only the data, which leaves null if the
     * request fails.
     */
    private OtherUserInfoReqParam profile(String userid) {
        OtherUserInfoReqParam param = new OtherUserInfoReqParam();
        param.userid = userid;
        return server.<OtherUserInfoReqParam>call(cb -> new UserApi().getOtherUserInfo(param, cb)).data;
    }

    @Test
    public void sysParamIsParsedAndCached() {
        // Besides the parsed bean, the raw reply is cached under the sysParam key; parsing that
        // cached copy again gives "hot" as the type of the second submenu of the first hall menu.
        Result<SysParamBean> result = server.call(cb -> new PersonalInfoRequest().getSysParam(true, cb));
        assertEquals("recomm", result.data.nearlist.get(0).key);
        assertEquals("消息", result.data.messagemenu.get(0).titlename);
        String cached = new KvStore(PrefKeys.primaryStoreName).getString(CacheKeys.Keys.sysParam);
        assertEquals("hot", SysParamBean.paseSysPamData(cached).hallmenu.get(0).summenu.get(1).type);
    }

    @Test
    public void personalListCountsFollowsAndShowsSwitches() {
        // Turning video off first shows that the personal page reflects the switch, and that the
        // cached copy was written after it.
        assertEquals(0, server.<String>call(cb -> new UserApi().setVideoOnline("0", cb)).errno);
        PersonalListBean page = server.<PersonalListBean>call(cb -> new PersonalInfoRequest().getPersonalList(cb)).data;
        assertEquals("阿杰", page.nickname);
        assertEquals("0", page.canvideo);
        assertEquals("2", page.fansNum);
        assertEquals("1", page.friendNum);
        assertEquals("in://lockaccount", page.linemenu.get(1).url);
        String cached = new KvStore(PrefKeys.primaryStoreName).getString(CacheKeys.Keys.personalList);
        assertEquals("0", PersonalListBean.parseJsonData(cached).canvideo);
    }

    @Test
    public void chatChargeNeedsVerificationAndSwitchesOtherwise() {
        // User 10001 is refused with -11, and the message carries JSON with a link field; user
        // 10004 may change the voice switch.
        Result<String> refused = server.call(cb -> new UserApi().setChatCharge("1", cb));
        assertEquals(-11, refused.errno);
        assertTrue(refused.message.contains("\"link\""));
        server.signIn("10004");
        assertEquals(0, server.<String>call(cb -> new UserApi().setVoiceOnline("0", cb)).errno);
        assertEquals("0", server.<PersonalListBean>call(cb -> new PersonalInfoRequest().getPersonalList(cb)).data.canvoice);
    }

    @Test
    public void userListPagesByCategory() {
        UserlistReqParam param = new UserlistReqParam();
        param.tab = "recomm";
        // The same param object is reused, and it carries the paging position between calls, since
        // it yields 4, then 1, then 0 users, five ids in all in this order.
        List<String> ids = new ArrayList<>();
        for (int size : new int[]{4, 1, 0}) {
            UserlistReqParam page = server.<UserlistReqParam>call(cb -> new UserModel().getUserList(param, cb)).data;
            assertEquals(size, page.dataList.size());
            page.dataList.forEach(user -> ids.add(user.userid));
        }
        assertEquals(List.of("10002", "10003", "10004", "10005", "10006"), ids);
        // lasttime is reset so the unknown tab is asked for from the start; the server answers
        // with errno 1.
        param.tab = "nosuch";
        param.lasttime = 0;
        assertEquals(1, server.<UserlistReqParam>call(cb -> new UserModel().getUserList(param, cb)).errno);
    }

    @Test
    public void searchesUsersByIdWithPhotos() {
        OtherUserInfoReqParam search = new OtherUserInfoReqParam();
        // The search goes by user number instead of userid; getphotoheader Y asks for the photo
        // list, which has three entries for user 10002.
        search.usernum = "800002";
        search.getphotoheader = "Y";
        OtherUserInfoReqParam found = server.<OtherUserInfoReqParam>call(cb -> new UserApi().getOtherUserInfo(search, cb)).data;
        assertEquals("10002", found.userid);
        assertEquals(3, found.photosList.size());
        assertEquals("1", profile("10006").cancel_report);
        search.usernum = "999999";
        Result<OtherUserInfoReqParam> unknown = server.call(cb -> new UserApi().getOtherUserInfo(search, cb));
        // An unknown number fails, and the server's message reaches onFail unchanged.
        assertEquals("用户不存在", unknown.message);
    }

    @Test
    public void followsAndUnfollows() {
        // The follow state is read back through the profile's isfollow; unfollowing someone who is
        // no longer followed fails with errno 1.
        assertEquals(0, server.<String>call(cb -> new FollowApi().follow("", "10002", cb)).errno);
        assertEquals("Y", profile("10002").isfollow);
        assertEquals(0, server.<String>call(cb -> new FollowApi().unfollow("10002", cb)).errno);
        assertEquals("N", profile("10002").isfollow);
        assertEquals(1, server.<String>call(cb -> new FollowApi().unfollow("10002", cb)).errno);
    }

    @Test
    public void likesATrendOnce() {
        List<TrendsModel> trends = server.<List<TrendsModel>>call(cb -> new UserApi().getUserTrends("10002", 0, cb)).data;
        assertEquals("周末去爬山", trends.get(0).title);
        String id = trends.get(0).trendid;
        // The like is visible in the trend's detail as both evaluationok and is_up equal to 1, and
        // a second like of the same trend fails with errno 1.
        assertEquals(0, server.<String>call(cb -> new UserApi().likeTrend(id, "Y", cb)).errno);
        TrendsModel liked = server.<TrendsModel>call(cb -> TrendsApi.getInstance().getTrendDetail(id, cb)).data;
        assertEquals("1", liked.evaluationok);
        assertEquals("1", liked.is_up);
        assertEquals(1, server.<String>call(cb -> new UserApi().likeTrend(id, "Y", cb)).errno);
    }

    @Test
    public void uploadsAndPostsATrendWhoseFilesAreServed() throws Exception {
        File picture = File.createTempFile("pic", ".png");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        // The upload reply holds a URL from which the server serves back exactly the three bytes
        // written.
        UpLoadBean upload = server.<UpLoadBean>call(cb -> new UploadHelper().uploadFile("image", picture, "Y", cb)).data;
        try (InputStream in = new URL(upload.url).openStream()) {
            assertArrayEquals(new byte[]{1, 2, 3}, in.readAllBytes());
        }
        Map<String, File> pictures = new LinkedHashMap<>();
        pictures.put(picture.getName(), picture);
        assertEquals(0, server.<AddTrendCallbackBean>call(cb -> new UserApi().uploadPictureTrend("", "", "", "", "", "", "t1",
                "%E4%BD%A0%E5%A5%BD", "public", "0", pictures, cb)).errno);
        // The newest trend in the "new" list must be the one just posted, by user 10001, with its
        // first picture serving the uploaded bytes.
        TrendsModel posted = server.<List<TrendsModel>>call(cb -> TrendsApi.getInstance().getTrendsList("new", 0, cb)).data.get(0);
        assertEquals("你好", posted.title);
        assertEquals("10001", posted.userid);
        try (InputStream in = new URL(posted.pictures.get(0).url).openStream()) {
            assertArrayEquals(new byte[]{1, 2, 3}, in.readAllBytes());
        }
    }

    @Test
    public void bottlesThrownByOneUserArePickedByAnother() {
        // Bottles are thrown as user 10002; two throws must return different values before a
        // message is sent.
        server.signIn("10002");
        String first = server.<String>call(cb -> new PlpService().throwBottle(cb)).data;
        assertNotEquals(first, server.<String>call(cb -> new PlpService().throwBottle(cb)).data);
        assertEquals(0, server.<String>call(cb -> new PlpService().sendBottle("你好，陌生人", "1", cb)).errno);
        server.signIn("10001");
        StringBuilder picked = new StringBuilder();
        Result<String> bottle;
        // User 10001 keeps picking until a call fails; the last result must then be errno 1, and
        // the picked text must include the sent message and the given blog_id.
        while ((bottle = server.call(cb -> new PlpService().pickUpBottle(cb))).errno == 0) {
            picked.append(bottle.data);
        }
        assertTrue(picked.toString().contains("你好，陌生人"));
        assertTrue(picked.toString().contains("\"blog_id\":\"100031700003000\""));
        assertEquals(1, bottle.errno);
    }

    @Test
    public void pinsConversationsAndSendsMessages() {
        assertEquals(0, server.<String>call(cb -> new HttpApi().setConversationTop("10002", "1", cb)).errno);
        // Pinning fails with errno 1 for a userid the server does not know.
        assertEquals(1, server.<String>call(cb -> new HttpApi().setConversationTop("99999", "1", cb)).errno);
        assertTrue(server.<String>call(cb -> new HttpApi().sendMessage("10002", "在吗", cb)).data.contains("msgid"));
    }

    @Test
    public void badSessionAndNoServerReachOnFail() {
        // A wrong password gives errno 101 from the server; once the server is stopped the request
        // still ends in onFail, with errno -1, instead of throwing.
        UserSession.getInstance().saveLogin("10001", "wrong", "1");
        assertEquals(101, server.<String>call(cb -> new PlpService().throwBottle(cb)).errno);
        server.server.stop();
        assertEquals(-1, server.<String>call(cb -> new PlpService().throwBottle(cb)).errno);
    }
}
