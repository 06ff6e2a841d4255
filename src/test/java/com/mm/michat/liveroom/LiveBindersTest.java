/*
 * Checks that view binding fills the fields of a live-room fragment and of a rank-list view
 * holder. The fragment is attached to a real activity so that its exit button can be clicked and
 * its effect, finishing the activity, can be observed.
 */
package com.mm.michat.liveroom;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;

import com.mm.framework.base.BaseHintActivity;
import com.mm.michat.R;
import com.mm.michat.liveroom.adapters.RoomRankViewHolder;
import com.mm.michat.liveroom.fragment.LiveSimpleFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveBindersTest {
    /**
     * The fragment needs a hosting activity; BaseHintActivity also serves as the activity whose
     * finishing the exit click triggers.
     */
    private final BaseHintActivity activity = Robolectric.setupActivity(BaseHintActivity.class);

    @Test
    public void exitButtonLeavesTheRoomThroughTheBinding() {
        LiveSimpleFragment fragment = new LiveSimpleFragment();
        // commitNow creates the fragment's view synchronously, so the bound fields exist before
        // the assertions run.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // assertSame requires the field to be the very view with that id in the inflated layout,
        // not merely a view of the same kind.
        assertSame(fragment.getView().findViewById(R.id.txt_live_id), fragment.txtLiveId);
        fragment.imgLiveExit.performClick();
        // ButterKnife's debouncer re-enables clicks from the main looper; let it run.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rankRowBindsEveryViewOfItsLayout() {
        // The FrameLayout only acts as a parent; all eleven fields must still come out non-null,
        // so the holder finds each view in its own row layout.
        RoomRankViewHolder holder = new RoomRankViewHolder(new FrameLayout(activity));
        for (Object view : new Object[]{holder.cirheadpho, holder.ll_age, holder.iv_sex, holder.tv_age, holder.iv_ranking,
                holder.tv_ranking, holder.nickname, holder.tv_value, holder.ivRankupdown, holder.horizontal_list, holder.cir_headpho_mask}) {
            assertNotNull(view);
        }
    }
}
