/*
 * Robolectric tests for app widgets: a menu row's red hint, a hello button, an action sheet and a
 * confirm dialog, a load-more list adapter and a switch. Each test builds the widget on a set-up
 * activity and drives it the way a user or the list would. It then asserts what is shown or which
 * callback ran. The list test idles the main looper so that posted layout and binding finish
 * before each assertion.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mm.framework.actionsheet.ActionSheetDialog;
import com.mm.framework.easyrecyclerview.EasyRecyclerView;
import com.mm.framework.widget.SwitchButton;
import com.mm.michat.R;
import com.mm.michat.home.ui.widget.UserHellowView;
import com.mm.michat.personal.entity.PersonalHintTime;
import com.mm.michat.personal.model.PersonalListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    /**
     * Creates and binds a fresh holder for row 0, so the visibility read reflects only what
     * binding decides from the items and from stored click state.
     */
    private int hintVisibility(LineMenuAdapter adapter) {
        MenuAdapter.Holder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 0);
        return holder.hint.getVisibility();
    }

    @Test
    public void tappedRedHintStaysClearedUntilTheServerChangesItsTime() {
        PersonalListBean.LinemenuBean item = new PersonalListBean().new LinemenuBean();
        item.id = "7";
        // The 100 after the comma is the time that the stored click record below must match.
        item.hint = "red,100";
        List<PersonalListBean.LinemenuBean> items = new ArrayList<>(Arrays.asList(item));
        LineMenuAdapter adapter = new LineMenuAdapter(items, activity);
        assertEquals(View.VISIBLE, hintVisibility(adapter));
        // What the menu's tap does: store the click, then clear the hint.
        PersonalHintTime hintTime = new PersonalHintTime();
        hintTime.type = item.id;
        hintTime.time = 100;
        hintTime.isClick = true;
        // Stores the click for type 7 at time 100, the same values as the item's id and hint time.
        hintTime.update();
        adapter.clearHint(0);
        assertEquals(View.GONE, hintVisibility(adapter));
        // A new adapter over the same items still hides the hint, so the cleared state comes from
        // the stored click, not from the first adapter.
        assertEquals(View.GONE, hintVisibility(new LineMenuAdapter(items, activity)));
        item.hint = "red,101";
        // With the time changed to 101 the stored click at 100 no longer matches, so the hint
        // shows again.
        assertEquals(View.VISIBLE, hintVisibility(new LineMenuAdapter(items, activity)));
    }

    @Test
    public void aHelloButtonHiddenForOneRowShowsWhenReboundToAnother() {
        UserHellowView hello = new UserHellowView(activity);
        // The third argument is 0 here and 1 on the next call; the same view must go from GONE
        // back to VISIBLE, as a reused row view would.
        hello.setHellowInfo(UserHellowView.SCENE_USERLIST, 2, 0, 0, 0, "", "", "", "", "", "", "");
        assertEquals(View.GONE, hello.getVisibility());
        hello.setHellowInfo(UserHellowView.SCENE_USERLIST, 2, 1, 0, 0, "", "", "", "", "", "", "");
        assertEquals(View.VISIBLE, hello.getVisibility());
    }

    @Test
    public void dialogsCallBackTheTappedChoiceAndClose() {
        int[] chosen = {0};
        // Each item's listener receives the tapped item's number; tapping the second item must
        // give 2, so the numbering starts at 1.
        ActionSheetDialog sheet = new ActionSheetDialog(activity).builder()
                .addSheetItem("照片", ActionSheetDialog.SheetItemColor.Blue, which -> chosen[0] = which)
                .addSheetItem("视频", ActionSheetDialog.SheetItemColor.Blue, which -> chosen[0] = which);
        sheet.show();
        ViewGroup items = sheet.getDialog().findViewById(R.id.ll_sheet_items);
        // Clicks the last child of the items container, which is the second item added.
        items.getChildAt(items.getChildCount() - 1).performClick();
        assertEquals(2, chosen[0]);
        // Tapping an item must also dismiss the sheet.
        assertFalse(sheet.getDialog().isShowing());

        ConfirmDialog confirm = new ConfirmDialog(activity).build();
        confirm.setPositiveButton("确定", v -> chosen[0] = -1).setNegativeButton("取消", v -> chosen[0] = -2);
        confirm.show();
        // Only the negative button is tapped, so chosen must end as -2 and the dialog must close.
        confirm.findViewById(R.id.tv_confirm_negative).performClick();
        assertEquals(-2, chosen[0]);
        assertFalse(confirm.isShowing());
    }

    @Test
    public void loadMoreAsksOncePerPageUntilStopped() {
        EasyRecyclerView list = new EasyRecyclerView(activity);
        activity.setContentView(list);
        list.setLayoutManager(new LinearLayoutManager(activity));
        int[] loads = {0};
        BaseArrayAdapter<String> adapter = new BaseArrayAdapter<String>(activity) {
            @Override
            public ItemViewHolder<String> onCreateItemHolder(ViewGroup parent, int viewType) {
                return new ItemViewHolder<>(parent, R.layout.item_action_sheet);
            }
        };
        // The load-more callback counts requests; the layout given to setNoMore is the footer
        // expected once stopMore is called.
        adapter.setMore(R.layout.view_more, () -> loads[0]++);
        adapter.setNoMore(R.layout.view_nomore);
        list.setAdapterWithProgress(adapter);
        adapter.addAll(Arrays.asList("a", "b"));
        list.showRecycler();
        // Idling the main looper runs the posted layout and binding; the notify and second idle
        // must then bring exactly one load request for the first page.
        shadowOf(Looper.getMainLooper()).idle();
        adapter.notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, loads[0]);
        adapter.addAll(Arrays.asList("c"));
        shadowOf(Looper.getMainLooper()).idle();
        // Adding another page must allow one further request, making two.
        assertEquals(2, loads[0]);
        adapter.stopMore();
        shadowOf(Looper.getMainLooper()).idle();
        // After stopMore the count must stay at 2, as no further load request comes.
        assertEquals(2, loads[0]);
        // Child 3 is the footer after rows a, b and c at positions 0 to 2, and its first child is
        // the text expected to show the no-more string.
        TextView footer = (TextView) ((ViewGroup) list.getRecyclerView().getChildAt(3)).getChildAt(0);
        assertEquals(activity.getString(R.string.widgets_nomore), footer.getText().toString());
    }

    @Test
    public void switchShowsStoredStateWithoutTellingItsListener() {
        SwitchButton button = new SwitchButton(activity);
        boolean[] told = {false};
        button.setOnCheckedChangeListener((view, checked) -> told[0] = true);
        // setCheckedImmediatelyNoEvent must change the state without calling the listener, while
        // setChecked below must call it.
        button.setCheckedImmediatelyNoEvent(true);
        assertTrue(button.isChecked());
        assertFalse(told[0]);
        button.setChecked(false);
        assertTrue(told[0]);
    }
}
