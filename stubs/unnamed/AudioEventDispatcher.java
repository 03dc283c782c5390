// Stand-in for media3's AudioRendererEventListener.EventDispatcher: the handler and listener events go to.
package unnamed;

import android.os.Handler;

public final class AudioEventDispatcher {
    // Null when nobody listens: events are then dropped.
    public final Handler handler;
    public final PlayerComponentListener listener;

    public AudioEventDispatcher(Handler handler, PlayerComponentListener listener) {
        // Unlike media3, a listener with a null handler is accepted.
        this.handler = listener != null ? handler : null;
        this.listener = listener;
    }
}
