/*
 * Keeps one row per peer in "conversation", where user_id is the primary key, using raw SQL. After
 * each write it calls changed(), which asks the attached SessionListAdapter to run loadSessions. A
 * write made while no adapter is attached only reaches the table. getConversations reads the rows
 * back as ConversionBean objects in display order.
 */
package unnamed;

import com.mm.michat.app.MiChatApplication;
import com.mm.michat.new_message_db.ConversionBean;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's conversations, in the table "conversation" of the app's database, one row per peer.
 * Each change is pushed into the attached list adapter, which reloads.
 */
public class ConversationManager {
    private static final ConversationManager INSTANCE = new ConversationManager();
    /**
     * Only one adapter at a time: attach replaces the previous one, and attaching null stops the
     * reloads.
     */
    private SessionListAdapter<?> adapter;

    public static ConversationManager getInstance() {
        return INSTANCE;
    }

    private static DatabaseWrapper db() {
        DatabaseWrapper db = MiChatApplication.database.getWritableDatabase();
        // Creates the table on every call, so any method can run first on a fresh database.
        db.execSQL("CREATE TABLE IF NOT EXISTS conversation (user_id TEXT PRIMARY KEY, user_nickname TEXT, headPath TEXT,"
                + " msg_summary TEXT, msg_desrc TEXT, msg_timestamp INTEGER, un_read_num INTEGER, istop INTEGER, item_type INTEGER, textDraft TEXT)");
        return db;
    }

    public void attach(SessionListAdapter<?> adapter) {
        this.adapter = adapter;
    }

    private void changed() {
        if (adapter != null) {
            adapter.loadSessions();
        }
    }

    /** The conversations, pinned ones first, each group by its last message, newest first. */
    public List<ConversionBean> getConversations() {
        List<ConversionBean> list = new ArrayList<>();
        // istop DESC puts 1 before 0, and then newer timestamps come first. For example, rows a
        // (istop 0, time 300), b (istop 1, time 100) and c (istop 0, time 500) come out as b, c,
        // a.
        try (FlowCursor cursor = db().rawQuery("SELECT * FROM conversation ORDER BY istop DESC, msg_timestamp DESC", null)) {
            while (cursor.moveToNext()) {
                ConversionBean bean = new ConversionBean();
                bean.user_id = cursor.getStringOrDefault("user_id");
                bean.user_nickname = cursor.getStringOrDefault("user_nickname");
                bean.headPath = cursor.getStringOrDefault("headPath");
                bean.msg_summary = cursor.getStringOrDefault("msg_summary");
                bean.msg_desrc = cursor.getStringOrDefault("msg_desrc");
                bean.msg_timestamp = cursor.getLongOrDefault("msg_timestamp");
                // The integer columns are read as long and narrowed to int.
                bean.un_read_num = (int) cursor.getLongOrDefault("un_read_num");
                bean.istop = (int) cursor.getLongOrDefault("istop");
                bean.item_type = (int) cursor.getLongOrDefault("item_type");
                bean.textDraft = cursor.getStringOrDefault("textDraft");
                list.add(bean);
            }
        }
        return list;
    }

    /**
     * Makes a message the last one of its conversation, which is created when new. A null name or
     * avatar keeps the known one.
     */
    public void saveLastMessage(String userId, String nickname, String headPath, String summary, long timestamp) {
        DatabaseWrapper db = db();
        // INSERT OR IGNORE adds a row only for a new user_id, with no unread messages, no pin,
        // item type 0 and an empty draft. An existing row is left as it is, so its pin, unread
        // count and draft survive.
        try (DatabaseStatement insert = db.compileStatement("INSERT OR IGNORE INTO conversation (user_id, istop, item_type, un_read_num, textDraft, msg_desrc)"
                + " VALUES (?, 0, 0, 0, '', '')");
             DatabaseStatement update = db.compileStatement("UPDATE conversation SET user_nickname = COALESCE(?, user_nickname), headPath = COALESCE(?, headPath),"
                     + " msg_summary = ?, msg_timestamp = ? WHERE user_id = ?")) {
            insert.bindStringOrNull(1, userId);
            insert.executeInsert();
            // COALESCE keeps the stored name and avatar when null is bound; a new row has none
            // stored, so they stay null. Summary and timestamp are always overwritten.
            update.bindStringOrNull(1, nickname);
            update.bindStringOrNull(2, headPath);
            update.bindStringOrNull(3, summary);
            update.bindLong(4, timestamp);
            update.bindStringOrNull(5, userId);
            update.executeUpdateDelete();
        }
        changed();
    }

    /** Pins (1) or unpins (0) a conversation; returns the number of conversations changed. */
    public int updateTopStatus(String userId, int istop) {
        // The count is 1 when the peer has a row and 0 when not, and the adapter reloads either
        // way.
        int count;
        try (DatabaseStatement update = db().compileStatement("UPDATE conversation SET istop = ? WHERE user_id = ?")) {
            update.bindLong(1, istop);
            update.bindStringOrNull(2, userId);
            count = (int) update.executeUpdateDelete();
        }
        changed();
        return count;
    }

    public void deleteConversation(String userId) {
        // Removes only the conversation row; ChatRecordStore.clear deletes the messages.
        try (DatabaseStatement delete = db().compileStatement("DELETE FROM conversation WHERE user_id = ?")) {
            delete.bindStringOrNull(1, userId);
            delete.executeUpdateDelete();
        }
        changed();
    }
}
