package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.mm.michat.home.params.OtherUserInfoReqParam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NavigatorTest {
    /**
     * JUnit creates a new test instance for each test method, so each test gets its own activity
     * and no started intents carry over.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private Intent next() {
        // Takes the oldest started intent not yet read, so successive calls walk the launches in
        // order; null means nothing more was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void inAppLinksOpenTheAppsScreensAndOthersGoToTheHost() {
        IntentLauncher.openUrl("in://userinfo?userid=7", activity);
        Intent profile = next();
        assertEquals("com.jalvalia.activity.PlpMyselfUserInfoActivity", profile.getComponent().getClassName());
        assertEquals("7", profile.getStringExtra(IntentKeys.USER_ID));

        IntentLauncher.openUrl("in://trenddetail?trendid=12", activity);
        assertEquals("12", next().getStringExtra(IntentKeys.TREND_ID));

        MediaNavigator.navigate(activity, UrlHelper.parse("https://h5.example/help"), "https://h5.example/help", "帮助", "", "");
        Intent web = next();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://h5.example/help", web.getDataString());

        MediaNavigator.openPriceSetting(activity, "video");
        // The price-setting screen is reached through an in-app link whose data string carries the
        // type as a query parameter.
        assertEquals("in://pricesetting?type=video", next().getDataString());

        // An empty URL must start nothing, so the next call finds no intent.
        IntentLauncher.openUrl("", activity);
        assertNull(next());
    }

    @Test
    public void aProfileOpensWithTheUserAndWhatIsKnownOfHim() {
        OtherUserInfoReqParam user = new OtherUserInfoReqParam();
        user.userid = "42";
        user.nickname = "Lin";
        UserProfileNavigator.openOtherUserInfo("search", activity, user);
        Intent intent = next();
        assertEquals("42", intent.getStringExtra(IntentKeys.USER_ID));
        // The user object is passed whole as a Parcelable extra, next to the separate user-id
        // extra.
        OtherUserInfoReqParam passed = intent.getParcelableExtra(IntentKeys.OTHER_USER_INFO);
        assertEquals("Lin", passed.nickname);
    }
}
