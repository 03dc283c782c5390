// Stand-in for media3's DefaultRenderersFactory: one renderer for each listener, audio with its dispatcher.
package unnamed;

import android.content.Context;
import android.os.Handler;

public final class BaseRendererFactory implements RendererFactory {
    public final Context context;
    // The role number its caller picks (22: build the renderers).
    public final int kind;

    public BaseRendererFactory(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public MediaRenderer[] createChannels(Handler handler, PlayerComponentListener videoListener, PlayerComponentListener audioListener, PlayerComponentListener textListener, PlayerComponentListener metadataListener) {
        // Just four renderers; media3's factory also builds camera motion and image renderers.
        return new MediaRenderer[] {
            new MediaRenderer(MediaRenderer.TRACK_TYPE_VIDEO, videoListener),
            new AudioRenderer(handler, audioListener),
            new MediaRenderer(MediaRenderer.TRACK_TYPE_TEXT, textListener),
            new MediaRenderer(MediaRenderer.TRACK_TYPE_METADATA, metadataListener)
        };
    }
}
