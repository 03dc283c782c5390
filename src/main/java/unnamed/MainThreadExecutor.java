package unnamed;

import android.os.Looper;

public final class MainThreadExecutor {
    public static final MainThreadExecutor MAIN;
    public final TaskRunner executor;
    public final Looper looper;

    static {
        TaskRunner taskRunner = new TaskRunner(20);
        Looper mainLooper = Looper.getMainLooper();
        MAIN = new MainThreadExecutor(taskRunner, mainLooper);
    }

    public MainThreadExecutor(TaskRunner taskRunner, Looper looper) {
        this.executor = taskRunner;
        this.looper = looper;
    }
}
