// Stand-in for kotlinx.coroutines' MutexImpl: a one-permit semaphore that remembers its owner.
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class OwnedMutex extends CountingSemaphore {
    public static final AtomicReferenceFieldUpdater<OwnedMutex, Object> OWNER = AtomicReferenceFieldUpdater.newUpdater(OwnedMutex.class, Object.class, "owner");
    public volatile Object owner;

    public OwnedMutex(boolean locked, Object owner) {
        super(1, locked ? 1 : 0);
        this.owner = owner;
    }

    public void unlock(Object expectedOwner) {
        if (available.get() > 0) {
            throw new IllegalStateException("This mutex is not locked");
        }
        Object current = owner;
        if (expectedOwner != null && current != expectedOwner) {
            throw new IllegalStateException("This mutex is locked by " + current + ", but " + expectedOwner + " is expected");
        }
        OWNER.set(this, null);
        release();
    }
}
