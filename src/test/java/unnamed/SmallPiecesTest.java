package unnamed;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmallPiecesTest {
    static class Source extends ByteArrayInputStream {
        boolean closed;

        Source() {
            super(new byte[] {7, 8});
        }

        @Override
        public void close() {
            closed = true;
        }
    }

    @Test
    public void guardedStreamReadsAndClosesOnlyWithoutGuards() throws IOException {
        Source plain = new Source();
        GuardedInputStream open = new GuardedInputStream(plain, new ArrayList());
        assertEquals(7, open.read());
        open.close();
        assertTrue(plain.closed);

        Source held = new Source();
        IllegalStateException guard = new IllegalStateException("held");
        GuardedInputStream guarded = new GuardedInputStream(held, new ArrayList(List.of(guard)));
        assertSame(guard, assertThrows(IllegalStateException.class, () -> guarded.read(new byte[2])));
        assertEquals(-1, guarded.read());
        guarded.close();
        assertFalse(held.closed);
    }

    @Test
    public void joinerPutsLabelBetweenElements() {
        StringBuilder sb = new StringBuilder(">");
        new ChangeKind(", ", 2).appendJoined(sb, Arrays.asList("a", 1, 'c').iterator());
        assertEquals(">a, 1, c", sb.toString());
        assertThrows(NullPointerException.class, () -> new ChangeKind("-", 2).appendJoined(sb, Arrays.asList("a", null).iterator()));
        assertEquals("FULL", ChangeKind.FULL.toString());

        String files = RuntimeEnvironment.getApplication().getFilesDir().getPath();
        assertEquals(files + "/logs", new ChangeKind(RuntimeEnvironment.getApplication(), new FileMode("logs")).label);
        assertEquals("/tmp/x", new ChangeKind(RuntimeEnvironment.getApplication(), new FileMode("/tmp/x")).label);
    }

    @Test
    public void orderingByKey() {
        BaseOrdering natural = new BaseOrdering(1) {
            @Override
            public int compare(Object a, Object b) {
                return ((Comparable) a).compareTo(b);
            }
        };
        KeyFunction length = s -> ((String) s).length();
        ResultOfComparator byLength = new ResultOfComparator(length, natural);
        List<String> words = new ArrayList<>(List.of("ccc", "a", "bb"));
        words.sort(byLength);
        assertEquals(List.of("a", "bb", "ccc"), words);
        assertEquals(byLength, new ResultOfComparator(length, natural));
        assertEquals(byLength.hashCode(), new ResultOfComparator(length, natural).hashCode());
        assertNotEquals(byLength, new ResultOfComparator(s -> s, natural));
        assertTrue(byLength.toString().endsWith(".onResultOf(" + length + ")"));
    }
}
