// Stand-in for media3's RenderersFactory.
package unnamed;

import android.os.Handler;

public interface RendererFactory {
    MediaRenderer[] createChannels(Handler handler, PlayerComponentListener videoListener, PlayerComponentListener audioListener, PlayerComponentListener textListener, PlayerComponentListener metadataListener);
}
