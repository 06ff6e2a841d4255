/*
 * Plain JUnit tests, without Robolectric, for three small value types. A parse node records a
 * character range in a shared source array and reports its closing to a parent listener. A pair is
 * compared by position and status alone. A track wrapper forwards to a Track built with
 * java.lang.reflect.Proxy.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.googlecode.mp4parser.authoring.TrackMetaData;

import org.junit.Test;

import java.lang.reflect.Proxy;

public class ValuesTest {
    @Test
    public void parseNodeReadsItsRangeAndTellsItsParentOnce() {
        // The offsets below index into this array: 1 is the first digit after the bracket and 5 is
        // the closing bracket.
        char[] source = "[12.5]".toCharArray();
        final int[] closed = {0};
        NodeListener parent = new NodeListener(source) {
            @Override
            public void onChildClosed(ParseNode child) {
                closed[0]++;
            }
        };
        ValueNode value = new ValueNode(source);
        value.setStart(1);
        value.setParent(parent);
        // An unclosed node's text is expected to be just "1".
        assertEquals("1", value.getText());
        assertFalse(value.isClosed());
        // The second close must be ignored: the listener count stays 1 and the end stays 4, the
        // first offset given.
        value.close(4);
        value.close(5);
        assertEquals(1, closed[0]);
        assertEquals(4, value.getEnd());
        // With start 1 and end 4, the text covers characters 1 through 4 of "[12.5]", that is 1,
        // 2, '.' and 5, so the end offset is inclusive.
        assertEquals("12.5", value.getText());
        assertEquals(12.5f, value.getFloatValue(), 0f);
        // 12.5 must give 12, not 13.
        assertEquals(12, value.getIntValue());
        assertSame(parent, value.getParent());
        // The listener itself has no range set and reports NaN as its float value.
        assertTrue(Float.isNaN(parent.getFloatValue()));
        assertEquals("ValueNode (1 : 4) <<12.5>>", value.toString());
    }

    @Test
    public void valuePairComparesWithoutItsFlag() {
        // The two pairs differ only in the fourth argument, and equals and hashCode must both
        // ignore it.
        ValuePair a = new ValuePair(new Position(1, 2), null, new Status("ok"), true);
        ValuePair b = new ValuePair(new Position(1, 2), null, new Status("ok"), false);
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        assertTrue(a.isRightEmpty());
        assertTrue(a.isValid());
        assertNotEquals(a, new ValuePair(new Position(1, 3), null, new Status("ok"), true));
        assertEquals("[ 1:2 , null : ok ]", a.toString());
    }

    @Test
    public void delegatingTrackForwardsAndMarksItsName() throws Exception {
        final TrackMetaData meta = new TrackMetaData();
        // The handler answers only three methods and returns null for any other; a null returned
        // from a primitive-returning method would make the proxy throw NullPointerException, so
        // the test calls only these three.
        Track inner = (Track) Proxy.newProxyInstance(Track.class.getClassLoader(), new Class<?>[]{Track.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getName": return "video";
                        case "getDuration": return 42L;
                        case "getTrackMetaData": return meta;
                        default: return null;
                    }
                });
        DelegatingTrack track = new DelegatingTrack(inner);
        // The wrapper appends an apostrophe to the wrapped track's name, so video becomes video'.
        assertEquals("video'", track.getName());
        assertEquals(42L, track.getDuration());
        assertSame(meta, track.getTrackMetaData());
    }
}
