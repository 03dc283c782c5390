/*
 * Runs Robolectric unit tests that each build one runtime piece directly, drive it through a few
 * calls and assert on its fields, states and exact error messages. The tests share nothing but
 * static logger state: the logging test passes only if nothing has called LazyLogger.configure
 * earlier in the same class loader.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.*;
import java.util.*;
import java.util.logging.Level;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RuntimePiecesTest {
    @Test
    public void segmentCellCancelledInEachState() {
        ChannelSegment segment = new ChannelSegment(0, null, new ChannelCore(0), 0);
        // Cells 0 to 4 get, in order, two waiter kinds, the interrupted-send marker, the buffered
        // marker and a string no branch recognizes, each with element e0 to e4.
        Object[] states = {new Waiter() {}, new BufferExpansionWaiter(null), ChannelSymbols.INTERRUPTED_SEND, ChannelSymbols.BUFFERED, "odd"};
        for (int i = 0; i < states.length; i++) {
            segment.setElement(i, "e" + i);
            segment.setState(i, states[i]);
        }
        segment.onCancellation(0, null); // a receiver
        segment.onCancellation(ChannelSymbols.SEGMENT_SIZE + 1, null); // a sender
        segment.onCancellation(2, null);
        segment.onCancellation(3, null);
        assertSame(ChannelSymbols.INTERRUPTED_RCV, segment.getState(0));
        assertSame(ChannelSymbols.INTERRUPTED_SEND, segment.getState(1));
        assertSame(ChannelSymbols.BUFFERED, segment.getState(3));
        // Elements sit at even indexes of cells, so index 2*i holds cell i's element: cells 0, 1
        // and 2 lost theirs, and cell 3 kept e3.
        assertEquals(Arrays.asList(null, null, null, "e3"), Arrays.asList(segment.cells.get(0), segment.cells.get(2), segment.cells.get(4), segment.cells.get(6)));
        // Only two cancellations are counted, though three elements were cleared.
        assertEquals(2, segment.cleanedAndPointers.get());
        // The unknown state in cell 4 makes onCancellation throw, with the state named in the
        // message.
        assertEquals("unexpected state: odd", assertThrows(IllegalStateException.class, () -> segment.onCancellation(4, null)).getMessage());
    }

    @Test
    public void mutexReleasedAndPermitReturned() {
        OwnedMutex mutex = new OwnedMutex(true, "owner");
        // The handler for a waiter of owner returns VoidResult.VALUE and, per the asserts, leaves
        // the mutex with no owner and one free permit.
        assertSame(VoidResult.VALUE, new ContinuationHandler(mutex, new MutexWaiter("owner")).invoke(null, null, null));
        assertNull(mutex.owner);
        assertEquals(1, mutex.available.get());

        CountingSemaphore semaphore = new CountingSemaphore(2, 1);
        ContinuationHandler release = new ContinuationHandler(2, semaphore);
        // One release leaves two permits free; the line after the assert shows that a second
        // release is refused.
        release.invoke(null, null, null);
        assertEquals(2, semaphore.available.get());
        assertThrows(IllegalStateException.class, () -> release.invoke(null, null, null));

        ArrayList<Throwable> handled = new ArrayList<>();
        Throwable failure = new RuntimeException();
        // Kind 0 with a ThrowableHandler passes the invoke's first argument straight to it.
        new ContinuationHandler(0, (ThrowableHandler) handled::add).invoke(failure, null, null);
        assertEquals(List.of(failure), handled);
    }

    @Test
    public void loggerQueuedBeforeConfigurationAndConfiguredAfter() {
        LazyLogger lazy = (LazyLogger) LoggerHolder.LOGGER.backend;
        assertNull(lazy.delegate);
        assertTrue(PendingLoggers.queue.contains(lazy));
        // Configuring resolves every queued lazy logger: this one gets a ConfiguredLogger at
        // Level.FINE, and the queue empties.
        LazyLogger.configure(new LoggerConfig(Level.FINE, Set.of(), new LoggerSettings()));
        ConfiguredLogger configured = (ConfiguredLogger) lazy.delegate;
        assertEquals(Level.FINE, configured.level);
        assertTrue(PendingLoggers.queue.isEmpty());
    }

    public static class Made {
        /**
         * The initializer gives 1 and the constructor gives 2, so the value read back tells which
         * path built the object.
         */
        public int value = 1;
        public Made() { value = 2; }
    }

    public static class Failing {
        public Failing() { throw new IllegalStateException("boom"); }
    }

    /**
     * Kind 5 takes a Constructor and invokes it; kind 0 takes a Class and, as value 0 shows,
     * allocates it without running the initializer or the constructor.
     */
    static Object create(int kind, Object payload) {
        return new MultiTypeDelegate(kind, payload).createInstance();
    }

    @Test
    public void objectCreatedWithAndWithoutNoArgConstructor() throws Exception {
        assertEquals(2, ((Made) create(5, Made.class.getConstructor())).value);
        assertEquals(0, ((Made) create(0, Made.class)).value);
        RuntimeException e = assertThrows(RuntimeException.class, () -> create(5, Failing.class.getConstructor()));
        assertEquals("Failed to invoke constructor 'unnamed.RuntimePiecesTest$Failing()' with no args", e.getMessage());
        assertEquals("boom", e.getCause().getMessage());
        e = assertThrows(RuntimeException.class, () -> create(0, Runnable.class));
        assertTrue(e.getMessage().startsWith("Unable to create instance of interface java.lang.Runnable."));
    }

    @Test
    public void scopeStackMismatchRules() throws IOException {
        PluginHandler stack = new PluginHandler(26);
        ArrayDeque<Long> scopes = (ArrayDeque<Long>) stack.payload;
        stack.checkDataItemCompleted();
        scopes.push(5L);
        // A non-negative top such as 5 passes expectScope(0); negative tops, per the messages
        // below, must match the expected scope exactly.
        stack.expectScope(0);
        // A non-empty stack means an item is still open; the message gives the stack size and the
        // top scope.
        assertEquals("data item not completed, stackSize: 1 scope: 5", assertThrows(IOException.class, stack::checkDataItemCompleted).getMessage());
        scopes.push(-2L);
        stack.expectScope(-2);
        assertEquals("expected non-string scope or scope 0 but found -2", assertThrows(IOException.class, () -> stack.expectScope(0)).getMessage());
        scopes.push(-1L);
        assertThrows(IOException.class, () -> stack.expectScope(5));
    }

    static class Source extends ByteArrayInputStream {
        boolean closed;
        Source() { super(new byte[] {7, 8}); }
        @Override public void close() { closed = true; }
    }

    @Test
    public void guardedStreamReadsAndClosesOnlyWithoutGuards() throws IOException {
        Source plain = new Source();
        // With an empty guard list, reads and close go straight to the wrapped stream.
        GuardedInputStream open = new GuardedInputStream(plain, new ArrayList());
        assertEquals(7, open.read());
        open.close();
        assertTrue(plain.closed);

        Source held = new Source();
        IllegalStateException guard = new IllegalStateException("held");
        GuardedInputStream guarded = new GuardedInputStream(held, new ArrayList(List.of(guard)));
        // A pending guard is thrown as the very same object; after that, read gives -1 and close
        // leaves the source open.
        assertSame(guard, assertThrows(IllegalStateException.class, () -> guarded.read(new byte[2])));
        assertEquals(-1, guarded.read());
        guarded.close();
        assertFalse(held.closed);
    }

    @Test
    public void joinerPutsLabelBetweenElements() {
        StringBuilder sb = new StringBuilder(">");
        // The label goes only between elements, and non-string elements are joined in their string
        // form.
        new ChangeKind(", ", 2).appendJoined(sb, Arrays.asList("a", 1, 'c').iterator());
        assertEquals(">a, 1, c", sb.toString());
        assertThrows(NullPointerException.class, () -> new ChangeKind("-", 2).appendJoined(sb, Arrays.asList("a", null).iterator()));
        assertEquals("FULL", ChangeKind.FULL.toString());
    }

    @Test
    public void orderingByKey() {
        BaseOrdering natural = new BaseOrdering(1) {
            public int compare(Object a, Object b) { return ((Comparable) a).compareTo(b); }
        };
        KeyFunction length = s -> ((String) s).length();
        // Applies the key first, so comparing "ccc" with "a" compares 3 with 1.
        ResultOfComparator byLength = new ResultOfComparator(length, natural);
        List<String> words = new ArrayList<>(List.of("ccc", "a", "bb"));
        words.sort(byLength);
        assertEquals(List.of("a", "bb", "ccc"), words);
        assertEquals(byLength, new ResultOfComparator(length, natural));
    }
}
