/*
 * Checks the chat screen and the message tab's conversation list against the test server. Sending,
 * pinning, deleting and tapping are each traced through to the list rows, the local stores and the
 * server. Conversations and chat records are seeded through ConversationManager and
 * ChatRecordStore before messagesTab() adds the fragment, so the list first shows that seeded
 * state. Rows are read through RecyclerView view holders after idling the main looper, and sheet
 * and confirm dialogs are reached through ShadowDialog.
 */
package com.jalvalia.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvalia.activity.PlpBaseActivity;
import com.jalvalia.activity.PlpChatActivity;
import com.mm.michat.R;
import com.mm.michat.chat.entity.ChatMessage;
import com.mm.michat.home.params.OtherUserInfoReqParam;
import com.mm.michat.personal.model.SysParamBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

import server.TestServer;
import unnamed.ChatRecordStore;
import unnamed.ConversationManager;
import unnamed.IntentKeys;
import unnamed.KvStore;
import unnamed.TrendNavigator;

@RunWith(RobolectricTestRunner.class)
public class PlpMessageFragmentTest {
    /**
     * JUnit rule holding the test server; its server field is stopped or queried for pin state,
     * and base is its address.
     */
    @Rule
    public TestServer server = new TestServer();
    /**
     * Built in a field initializer, so each test method gets its own home activity from JUnit's
     * new instance.
     */
    private final PlpBaseActivity home = Robolectric.buildActivity(PlpBaseActivity.class).setup().get();

    /**
     * Adds a message fragment whose params hold a single menu with the message title, then idles
     * so the rows are bound before the list is returned.
     */
    private RecyclerView messagesTab() {
        SysParamBean param = new SysParamBean();
        SysParamBean.MenuBean menu = new SysParamBean.MenuBean();
        menu.titlename = "消息";
        param.messagemenu = Collections.singletonList(menu);
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, PlpMessageFragment.newInstance(param, 20)).commitNow();
        // Lets the adapter's posted updates run, so view holders exist for the rows read next.
        idle();
        return home.findViewById(R.id.rv_session);
    }

    /**
     * Runs only the main-looper tasks due within the next 100 ms.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * The row must already be bound; otherwise findViewHolderForAdapterPosition returns null and
     * this throws a NullPointerException.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    /**
     * Counts the chat items before sending, so the wait ends only once the new message's row has
     * been added.
     */
    private static void send(PlpChatActivity chat, String text) {
        int before = chat.rvChat.getAdapter().getItemCount();
        chat.etInput.setText(text);
        chat.tvSend.performClick();
        TestServer.await(() -> chat.rvChat.getAdapter().getItemCount() > before);
        idle();
    }

    /** Long-presses a row and picks a sheet item, counted from 1 (child 0 is the sheet's title). */
    private void longPressAndPick(RecyclerView list, int row, int item) {
        // A long-press opens the row's action sheet, which is then the latest dialog.
        list.findViewHolderForAdapterPosition(row).itemView.performLongClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((ViewGroup) sheet.findViewById(R.id.ll_sheet_items)).getChildAt(item).performClick();
        // Lets the chosen action's list update run before the caller reads rows again.
        idle();
    }

    @Test
    public void sentMessagesShowInTheChatAndTheLastOneInTheConversationList() {
        OtherUserInfoReqParam peer = new OtherUserInfoReqParam();
        peer.userid = "10002";
        peer.nickname = "小美";
        // openChat only starts an intent, so the chat activity is built by hand from that same
        // intent to get its extras.
        TrendNavigator.openChat(home, peer);
        Intent intent = shadowOf(home).getNextStartedActivity();
        PlpChatActivity chat = Robolectric.buildActivity(PlpChatActivity.class, intent).setup().get();
        send(chat, "你好");
        send(chat, "在吗");
        // Only the two sent messages appear; no reply is added.
        assertEquals(2, chat.rvChat.getAdapter().getItemCount());
        // Each chat row's item view is itself the TextView holding the message.
        assertEquals("在吗", ((TextView) chat.rvChat.findViewHolderForAdapterPosition(1).itemView).getText().toString());

        // Opened after chatting, the tab shows a single conversation for the peer, carrying the
        // latest message sent.
        RecyclerView list = messagesTab();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("小美", text(list, 0, R.id.tv_username));
        assertEquals("在吗", text(list, 0, R.id.tv_msg));

        // With the server out of reach, the chat says so in the app's own words.
        server.server.stop();
        // After the server is stopped, sending shows the app's network-failure toast instead of
        // adding a row.
        chat.etInput.setText("还在吗");
        chat.tvSend.performClick();
        TestServer.await(() -> "网络请求失败，请检查网络后重试".equals(ShadowToast.getTextOfLatestToast()));
        idle();
    }

    @Test
    public void pinningMovesAConversationFirstAndTellsTheServer() {
        // Times 100 and 200: the later one lists first, so row 0 is the second peer until pinning
        // changes the order.
        ConversationManager.getInstance().saveLastMessage("10002", "小美", null, "早", 100);
        ConversationManager.getInstance().saveLastMessage("10003", "晴天", null, "晚安", 200);
        RecyclerView list = messagesTab();
        assertEquals("晴天", text(list, 0, R.id.tv_username));

        // Sheet item 1 on row 1 pins that conversation, moving it to row 0, and the server records
        // the pin.
        longPressAndPick(list, 1, 1);
        assertEquals("小美", text(list, 0, R.id.tv_username));
        TestServer.await(() -> server.server.pinned("10001", "10002"));

        // The same item on the now-pinned first row unpins it, so the list goes back to time order
        // and the server drops the pin.
        longPressAndPick(list, 0, 1);
        assertEquals("晴天", text(list, 0, R.id.tv_username));
        TestServer.await(() -> !server.server.pinned("10001", "10002"));
    }

    @Test
    public void deletingAConversationAfterConfirmingClearsItsMessages() {
        ChatMessage message = new ChatMessage();
        message.userid = "10002";
        message.content = "早";
        ChatRecordStore.add(message);
        ConversationManager.getInstance().saveLastMessage("10002", "小美", null, "早", 100);
        RecyclerView list = messagesTab();

        // Sheet item 2 asks to delete; nothing is removed until the confirm dialog's positive
        // button is clicked.
        longPressAndPick(list, 0, 2);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_positive).performClick();
        idle();
        assertEquals(0, list.getAdapter().getItemCount());
        // Deleting also clears the stored chat records for that peer, not just the list row.
        assertTrue(ChatRecordStore.list("10002").isEmpty());
    }

    @Test
    public void tappingAConversationOpensThePeersProfileOrTheBill() {
        // The bill user id and page address are read from the common store, so a row for user
        // 10000 opens that page instead of a profile.
        new KvStore("common").putString("bill_userid", "10000");
        new KvStore("common").putString("bill_url", server.base + "/web/bill");
        ConversationManager.getInstance().saveLastMessage("10002", "小美", null, "早", 100);
        // Time 200 puts the bill conversation at row 0, above the ordinary peer at row 1.
        ConversationManager.getInstance().saveLastMessage("10000", "账单", null, "新账单", 200);
        RecyclerView list = messagesTab();

        // An ordinary peer's row opens the profile screen, passing the peer's id under
        // IntentKeys.USER_ID.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent profile = shadowOf(home).getNextStartedActivity();
        assertEquals("com.jalvalia.activity.PlpMyselfUserInfoActivity", profile.getComponent().getClassName());
        assertEquals("10002", profile.getStringExtra(IntentKeys.USER_ID));

        // The bill row starts a view of the stored bill address, so it is checked through the
        // intent's data.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(server.base + "/web/bill", shadowOf(home).getNextStartedActivity().getDataString());
    }
}
