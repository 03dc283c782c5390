// Stand-in for kotlinx.coroutines' SemaphoreImpl (permits only; nothing here suspends on it).
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public class CountingSemaphore {
    public final int permits;
    public final AtomicInteger available;

    public CountingSemaphore(int permits, int acquiredPermits) {
        this.permits = permits;
        // No range checks here: kotlinx requires permits above zero and acquired permits within
        // 0..permits.
        this.available = new AtomicInteger(permits - acquiredPermits);
    }

    public final void release() {
        if (available.getAndIncrement() >= permits) {
            available.decrementAndGet();
            throw new IllegalStateException("The number of released permits cannot be greater than " + permits);
        }
    }
}
