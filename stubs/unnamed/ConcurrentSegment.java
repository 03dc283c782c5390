// Stand-in for kotlinx.coroutines' Segment: a node of a segment list whose slots get cleaned one by one.
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class ConcurrentSegment {
    public final long id;
    public final ConcurrentSegment prev;
    // Cleaned slots count up from the pointers (shifted left 16) that the list holds to this segment.
    public final AtomicInteger cleanedAndPointers;

    public ConcurrentSegment(long id, ConcurrentSegment prev, int pointers) {
        this.id = id;
        this.prev = prev;
        this.cleanedAndPointers = new AtomicInteger(pointers << 16);
    }

    public abstract int numberOfSlots();

    public abstract void onCancellation(int index, ExecutionContext context);

    public final void onSlotCleaned() {
        // Kotlin's Segment also removes itself from the list once every slot is cleaned; this stub
        // only counts.
        cleanedAndPointers.incrementAndGet();
    }
}
