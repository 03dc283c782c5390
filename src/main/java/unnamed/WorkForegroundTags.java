/*
 * Holds the prefixed logger tag used for WorkForegroundRunnable log messages.
 */
package unnamed;

public abstract class WorkForegroundTags {
    public static final String TAG = Logger.tagWithPrefix("WorkForegroundRunnable");
}
