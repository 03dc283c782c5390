// Stand-in for media3's MediaCodecAudioRenderer: an audio renderer with its event dispatcher.
package unnamed;

import android.os.Handler;

public final class AudioRenderer extends MediaRenderer {
    public final AudioEventDispatcher eventDispatcher;

    public AudioRenderer(Handler handler, PlayerComponentListener listener) {
        super(TRACK_TYPE_AUDIO, listener);
        eventDispatcher = new AudioEventDispatcher(handler, listener);
    }
}
