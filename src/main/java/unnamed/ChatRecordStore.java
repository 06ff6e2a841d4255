/*
 * Stores and reads chat messages with raw SQL on the app's DBFlow database. Every public method
 * goes through db() first, which creates the table when needed, so none of them needs an earlier
 * setup call. Rows are keyed by an autoincrement id and grouped by the peer's userid.
 */
package unnamed;

import com.mm.michat.app.MiChatApplication;
import com.mm.michat.chat.entity.ChatMessage;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

/** The chat messages with each user, in the table "chat_record" of the app's database. */
public final class ChatRecordStore {
    private ChatRecordStore() {
    }

    /**
     * Runs CREATE TABLE IF NOT EXISTS on every call, so any method can safely be the first one run
     * on a fresh install.
     */
    private static DatabaseWrapper db() {
        DatabaseWrapper db = MiChatApplication.database.getWritableDatabase();
        db.execSQL("CREATE TABLE IF NOT EXISTS chat_record (id INTEGER PRIMARY KEY AUTOINCREMENT, msgid TEXT, userid TEXT, content TEXT, time INTEGER)");
        return db;
    }

    public static void add(ChatMessage message) {
        try (DatabaseStatement insert = db().compileStatement("INSERT INTO chat_record (msgid, userid, content, time) VALUES (?, ?, ?, ?)")) {
            insert.bindStringOrNull(1, message.msgid);
            insert.bindStringOrNull(2, message.userid);
            insert.bindStringOrNull(3, message.content);
            insert.bindLong(4, message.time);
            insert.executeInsert();
        }
    }

    /** The messages with a user, oldest first. */
    public static List<ChatMessage> list(String userid) {
        List<ChatMessage> messages = new ArrayList<>();
        // ORDER BY id gives insertion order, not the order of the time column: a message saved
        // later is listed later even when its time is smaller. An unknown userid gives an empty
        // list.
        try (FlowCursor cursor = db().rawQuery("SELECT * FROM chat_record WHERE userid = ? ORDER BY id", new String[]{userid})) {
            while (cursor.moveToNext()) {
                ChatMessage message = new ChatMessage();
                message.msgid = cursor.getStringOrDefault("msgid");
                // userid comes from the argument, not from the row.
                message.userid = userid;
                message.content = cursor.getStringOrDefault("content");
                message.time = cursor.getLongOrDefault("time");
                messages.add(message);
            }
        }
        return messages;
    }

    /** Deletes the messages with a user. */
    public static void clear(String userid) {
        try (DatabaseStatement delete = db().compileStatement("DELETE FROM chat_record WHERE userid = ?")) {
            delete.bindStringOrNull(1, userid);
            delete.executeUpdateDelete();
        }
    }
}
