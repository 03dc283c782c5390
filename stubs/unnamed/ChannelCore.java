// Stand-in for kotlinx.coroutines' BufferedChannel, as far as its segments call it.
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public class ChannelCore {
    public final int capacity;
    // Index of the first cell past the buffer; other threads move it on as receivers take elements.
    public final AtomicLong bufferEnd;

    public ChannelCore(int capacity) {
        this.capacity = capacity;
        this.bufferEnd = new AtomicLong(capacity);
    }

    // Waits until the buffer end has moved past the cell; rendezvous and unlimited channels have no buffer end.
    public final void waitExpandBufferCompletion(long globalIndex) {
        if (capacity == 0 || capacity == Integer.MAX_VALUE) {
            return;
        }
        // Kotlin's version also waits for the count of finished buffer expansions to reach the
        // buffer end; this stub only spins on bufferEnd.
        while (bufferEnd.get() <= globalIndex) {
            Thread.onSpinWait();
        }
    }
}
