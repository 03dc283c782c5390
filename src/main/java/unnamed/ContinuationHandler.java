/*
 * A callback that dispatches on a kind code. Kind 0 passes the cause, as a Throwable, to a
 * handler. Kind 1 clears a mutex's owner and unlocks it. Any other code releases a semaphore, and
 * every branch returns the unit value.
 */
package unnamed;

public final class ContinuationHandler implements TriFunction {
    public final int kind;
    public final Object receiver;

    /**
     * The waiter argument is ignored; only the mutex is kept, under kind 1.
     */
    public ContinuationHandler(OwnedMutex mutex, MutexWaiter waiter) {
        this.kind = 1;
        this.receiver = mutex;
    }

    @Override // unnamed.TriFunction
    public final Object invoke(Object cause, Object value, Object context) {
        VoidResult unit = VoidResult.VALUE;
        switch (this.kind) {
            case 0:
                ThrowableHandler handler = (ThrowableHandler) this.receiver;
                handler.handle((Throwable) cause);
                return unit;
            case 1:
                OwnedMutex mutex = (OwnedMutex) this.receiver;
                OwnedMutex.OWNER.set(mutex, null);
                mutex.unlock(null);
                return unit;
            default:
                CountingSemaphore semaphore = (CountingSemaphore) this.receiver;
                semaphore.release();
                return unit;
        }
    }

    public ContinuationHandler(int kind, Object receiver) {
        this.kind = kind;
        this.receiver = receiver;
    }
}
