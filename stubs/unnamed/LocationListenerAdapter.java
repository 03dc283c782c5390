// Stand-in for Play services' location listener transport.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

// Runs location callbacks on the thread of the given looper.
public final class LocationListenerAdapter implements Executor {
    private final Handler handler;

    public LocationListenerAdapter(Looper looper) {
        this.handler = new Handler(looper);
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }
}
