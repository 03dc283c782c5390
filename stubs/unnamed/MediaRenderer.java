// Stand-in for media3's Renderer: the track type it renders and the listener it reports to.
package unnamed;

public class MediaRenderer {
    public static final int TRACK_TYPE_UNKNOWN = -1;
    public static final int TRACK_TYPE_AUDIO = 1;
    public static final int TRACK_TYPE_VIDEO = 2;
    public static final int TRACK_TYPE_TEXT = 3;
    public static final int TRACK_TYPE_METADATA = 5;

    public final int trackType;
    public final PlayerComponentListener listener;

    public MediaRenderer(int trackType, PlayerComponentListener listener) {
        this.trackType = trackType;
        this.listener = listener;
    }
}
