package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CoroutinePiecesTest {
    @Test
    public void segmentCellCancelledInEachState() {
        ChannelSegment segment = new ChannelSegment(0, null, new ChannelCore(0), 0);
        int size = ChannelSymbols.SEGMENT_SIZE;
        Object[] states = {new Waiter() {}, new BufferExpansionWaiter(null), ChannelSymbols.INTERRUPTED_SEND, ChannelSymbols.BUFFERED, "odd"};
        for (int i = 0; i < states.length; i++) {
            segment.setElement(i, "e" + i);
            segment.setState(i, states[i]);
        }
        segment.onCancellation(0, null);        // a receiver's waiter
        segment.onCancellation(size + 1, null); // a sender's waiter
        segment.onCancellation(2, null);
        segment.onCancellation(3, null);
        assertSame(ChannelSymbols.INTERRUPTED_RCV, segment.getState(0));
        assertSame(ChannelSymbols.INTERRUPTED_SEND, segment.getState(1));
        assertNull(segment.cells.get(0));
        assertNull(segment.cells.get(2));
        assertNull(segment.cells.get(4));
        assertSame(ChannelSymbols.BUFFERED, segment.getState(3));
        assertEquals("e3", segment.cells.get(6));
        assertEquals(2, segment.cleanedAndPointers.get());
        assertEquals("unexpected state: odd", assertThrows(IllegalStateException.class, () -> segment.onCancellation(4, null)).getMessage());
    }

    @Test
    public void mutexReleasedAndPermitReturned() {
        OwnedMutex mutex = new OwnedMutex(true, "owner");
        assertSame(VoidResult.VALUE, new ContinuationHandler(mutex, new MutexWaiter("owner")).invoke(null, null, null));
        assertNull(mutex.owner);
        assertEquals(1, mutex.available.get());
        assertEquals("This mutex is not locked", assertThrows(IllegalStateException.class, () -> mutex.unlock(null)).getMessage());

        CountingSemaphore semaphore = new CountingSemaphore(2, 1);
        ContinuationHandler release = new ContinuationHandler(2, semaphore);
        release.invoke(null, null, null);
        assertEquals(2, semaphore.available.get());
        assertThrows(IllegalStateException.class, () -> release.invoke(null, null, null));
        assertEquals(2, semaphore.available.get());

        ArrayList<Throwable> handled = new ArrayList<>();
        Throwable failure = new RuntimeException("x");
        new ContinuationHandler(0, (ThrowableHandler) handled::add).invoke(failure, null, null);
        assertSame(failure, handled.get(0));
    }

    @Test
    public void semaphoreLimitsReadFromSystemProperties() {
        System.setProperty("kotlinx.coroutines.semaphore.maxSpinCycles", "7");
        try {
            assertEquals(7, SemaphoreConstants.MAX_SPIN_CYCLES);
            assertEquals(16, SemaphoreConstants.SEGMENT_SIZE);
            assertEquals("<PERMIT>", SemaphoreConstants.PERMIT.toString());
        } finally {
            System.clearProperty("kotlinx.coroutines.semaphore.maxSpinCycles");
        }
    }
}
