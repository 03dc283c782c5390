// Stand-in for kotlinx.coroutines' Waiter: a suspended sender or receiver parked in a channel cell.
package unnamed;

public interface Waiter {
}
