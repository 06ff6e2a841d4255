/*
 * Checks that the base screen sets its window flags, registers itself in the activity stack and
 * marks the app active once it reaches the resumed state. It then hosts a small hint fragment in
 * that screen. The fragment must load its data once when it is attached, and the positive button
 * of its permission dialog must open a view intent.
 */
package com.jalvalia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.mm.michat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppActivityStack;
import unnamed.AppStatus;
import unnamed.BaseHintFragment;

@RunWith(RobolectricTestRunner.class)
public class PlpBaseActivityTest {
    /**
     * The smallest concrete BaseHintFragment: it uses a one-line platform layout and empty init
     * hooks, and `loads` counts each call the base class makes to loadData.
     */
    public static class Page extends BaseHintFragment {
        int loads;

        @Override
        public int getContentView() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        public void initView() {
        }

        @Override
        public void initData() {
        }

        @Override
        public void loadData() {
            loads++;
        }
    }

    @Test
    public void screensLayOutUnderALightStatusBarAndHostHintFragments() {
        // setup() drives create, start and resume, so the flags, the stack top and the active
        // state below are read after resume.
        PlpBaseActivity activity = Robolectric.buildActivity(PlpBaseActivity.class).setup().get();
        int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
        // A nonzero result of the bitwise AND means that flag is set in the decor view's system UI
        // visibility.
        assertNotEquals(0, flags & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        assertNotEquals(0, flags & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        assertSame(activity, AppActivityStack.getInstance().getTopActivity());
        assertTrue(AppStatus.getInstance().isActive());

        Page page = new Page();
        // commitNow attaches the fragment synchronously, so its lifecycle has already run when
        // `loads` is checked. Exactly one load is expected.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        assertEquals(1, page.loads);

        page.showPermissionDialog(1);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_positive).performClick();
        // The click may post its work to the main looper, so the looper is idled before the
        // started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, settings.getAction());
        assertEquals("in://power?type=sound", settings.getDataString());
    }
}
