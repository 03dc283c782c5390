// Stand-in for kotlinx.coroutines' CancellableContinuationWithOwner: a lock request waiting on a mutex.
package unnamed;

public final class MutexWaiter {
    public final Object owner;

    public MutexWaiter(Object owner) {
        this.owner = owner;
    }
}
