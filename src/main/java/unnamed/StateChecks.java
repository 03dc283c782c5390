package unnamed;

public abstract class StateChecks {
    public static void unexpected(Object state, String prefix) {
        throw new IllegalStateException(prefix + state);
    }
}
