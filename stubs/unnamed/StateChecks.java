// Stand-in for a coroutines library's unexpected state check.
package unnamed;

public abstract class StateChecks {
    public static void unexpected(Object state, String prefix) {
        throw new IllegalStateException(prefix + state);
    }
}
