// Stand-in for a native library loader; there is no native library here, so it records that it ran, once.
package unnamed;

public abstract class Initializers {
    public static volatile boolean initialized;

    public static synchronized void ensureInitialized() {
        initialized = true;
    }
}
