/*
 * Checks under Robolectric that KvStore values written through one instance are read back by
 * another instance opened with the same name. It also checks that opening the system-setting store
 * moves the entries of the old SharedPreferences file into it and empties that file. Each check
 * opens a fresh instance rather than reusing one, so the assertions show the data persists beyond
 * a single object.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class KvStoreTest {
    @Test
    public void storesAndReadsValues() {
        KvStore store = new KvStore("common");
        store.putString("bill_url", "http://bill");
        store.putInt("count", 3);
        store.putBoolean("flag", true);
        // A second instance with the same name must see the writes, so the values cannot live only
        // in the first instance.
        KvStore again = new KvStore("common");
        assertEquals("http://bill", again.getString("bill_url"));
        assertEquals(3, again.getInt("count"));
        assertTrue(again.getBoolean("flag"));
        // A missing key gives null for strings, the supplied default through getStringWithDefault,
        // and -1 for ints.
        assertNull(again.getString("missing"));
        assertEquals("0", again.getStringWithDefault("missing", "0"));
        assertEquals(-1, again.getInt("missing"));
        assertEquals("http://bill", again.getAll().get("bill_url"));
        assertTrue(again.getAll().containsKey("count"));
        again.remove("bill_url");
        // The removal is checked through a new instance, so it must reach storage, not only the
        // instance that removed it.
        assertFalse(new KvStore("common").contains("bill_url"));
    }

    @Test
    public void migratesSharedPreferencesOnce() {
        Context context = RuntimeEnvironment.getApplication();
        // Mode 0 is Context.MODE_PRIVATE, and commit writes synchronously, so the old values exist
        // before KvStore is built.
        SharedPreferences old = context.getSharedPreferences("sys_setting", 0);
        old.edit().putString("chat_send_gift", "rose").putLong("time", 7L).commit();
        KvStore store = new KvStore(KvStore.systemSettingName);
        assertEquals("rose", store.getString("chat_send_gift"));
        assertEquals(7L, store.getLong("time"));
        // After the migration the old preferences are empty; the reopen below must then give the
        // newer value, not the migrated one.
        assertTrue(old.getAll().isEmpty());
        store.putString("chat_send_gift", "lily");
        assertEquals("lily", new KvStore(KvStore.systemSettingName).getString("chat_send_gift"));
    }
}
