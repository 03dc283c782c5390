/*
 * Pairs a task runner with a looper. MAIN is built once at class load, using the main looper and a
 * runner constructed with 20.
 */
package unnamed;

import android.os.Looper;

public final class MainThreadExecutor {
    public static final MainThreadExecutor MAIN;
    public final TaskRunner executor;
    public final Looper looper;

    static {
        MAIN = new MainThreadExecutor(new TaskRunner(20), Looper.getMainLooper());
    }

    public MainThreadExecutor(TaskRunner executor, Looper looper) {
        this.executor = executor;
        this.looper = looper;
    }
}
