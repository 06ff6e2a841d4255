package unnamed;

import android.app.Activity;

import com.umeng.analytics.MobclickAgent;

/** What a page does when it stops: its analytics session pauses. */
public final class PageStopHelper {
    private PageStopHelper() {
    }

    public static void onPageStop(Activity activity) {
        MobclickAgent.onPause(activity);
    }
}
