/*
 * Applies a widget row's done state off the main thread while its broadcast is kept open.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;

// The row tick's work off the main thread; the broadcast ends when it is done.
public final class TickRunnable implements Runnable {
    private final Context context;
    private final String id;
    private final boolean done;
    /**
     * Obtained from goAsync; it keeps the broadcast alive until finish is called.
     */
    private final BroadcastReceiver.PendingResult pending;

    public TickRunnable(Context context, String id, boolean done, BroadcastReceiver.PendingResult pending) {
        this.context = context;
        this.id = id;
        this.done = done;
        this.pending = pending;
    }

    @Override
    public void run() {
        try {
            WidgetSnapshots.toggleItem(context, id, done);
        } finally {
            // In finally, so the broadcast is released even if toggleItem throws.
            pending.finish();
        }
    }
}
