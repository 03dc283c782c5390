/*
 * Holds semaphore settings and markers: MAX_SPIN_CYCLES and SEGMENT_SIZE are read from named
 * system properties through SharedUtils.intSystemProperty when the class initializes, alongside
 * four NamedSymbol markers.
 */
package unnamed;

public abstract class SemaphoreConstants {
    public static final int MAX_SPIN_CYCLES = SharedUtils.intSystemProperty("kotlinx.coroutines.semaphore.maxSpinCycles", 100, 12);
    public static final NamedSymbol PERMIT = new NamedSymbol("PERMIT", 1);
    public static final NamedSymbol TAKEN = new NamedSymbol("TAKEN", 1);
    public static final NamedSymbol BROKEN = new NamedSymbol("BROKEN", 1);
    public static final NamedSymbol CANCELLED = new NamedSymbol("CANCELLED", 1);
    public static final int SEGMENT_SIZE = SharedUtils.intSystemProperty("kotlinx.coroutines.semaphore.segmentSize", 16, 12);
}
