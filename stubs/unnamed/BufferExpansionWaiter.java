// Stand-in for kotlinx.coroutines' WaiterEB: a waiter parked in a cell while the buffer expands.
package unnamed;

public final class BufferExpansionWaiter {
    public final Waiter waiter;

    public BufferExpansionWaiter(Waiter waiter) {
        this.waiter = waiter;
    }
}
