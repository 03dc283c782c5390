// Stand-in for Flogger's queue of loggers made before a configuration was set.
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;

public abstract class PendingLoggers {
    public static final ConcurrentLinkedQueue queue = new ConcurrentLinkedQueue();
}
