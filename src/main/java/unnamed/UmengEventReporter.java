package unnamed;

import com.mm.michat.app.MiChatApplication;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Reports the app's analytics events to Umeng. */
public final class UmengEventReporter {
    private static final UmengEventReporter instance = new UmengEventReporter();

    private UmengEventReporter() {
    }

    public static UmengEventReporter getInstance() {
        return instance;
    }

    private void report(String eventId, String... keysAndValues) {
        Map<String, String> values = new HashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            values.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        MobclickAgent.onEvent(MiChatApplication.getContext(), eventId, values);
    }

    public void reportProfileSignIn(String provider, String userNum) {
        MobclickAgent.onProfileSignIn(provider, userNum);
    }

    /** A menu item of the "me" page or the drawer, by name. */
    public void reportMineTabPage(String name) {
        report("mine_tab_page", "name", name);
    }

    /** A home sub-page shown: the key of the page at the index (no key with one page). */
    public void reportMainTabSubPageSwitch(List<String> keys, int index) {
        report("main_tab_sub_page", "key", index < keys.size() ? keys.get(index) : "");
    }

    public void reportOtherPersonInfo(String action) {
        report("other_person_info", "action", action);
    }

    public void reportHelloClick(int orientation, int extraType, String scene, String buttonText) {
        report("hello_click", "orientation", String.valueOf(orientation), "type", String.valueOf(extraType),
                "scene", scene, "button", buttonText);
    }

    public void reportAdState(String state, String detail) {
        report("ad_state", "state", state, "detail", detail);
    }

    public void reportExchangeClick() {
        report("exchange_click");
    }
}
