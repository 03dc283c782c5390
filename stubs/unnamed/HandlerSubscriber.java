// Stand-in for Play services' ListenerHolder.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class HandlerSubscriber {
    public final Handler handler;
    public final EventCallback listener;

    /**
     * Ignores listenerType, which Play services uses in its key.
     */
    public HandlerSubscriber(Looper looper, EventCallback listener, String listenerType) {
        this.handler = new Handler(looper);
        this.listener = listener;
    }

    public void notifyListener(Object event) {
        handler.post(() -> listener.onEvent(event));
    }
}
