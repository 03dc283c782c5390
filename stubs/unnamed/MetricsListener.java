// Stand-in for media3's PlaybackStatsListener: the playback figures it gathers from events.
package unnamed;

public final class MetricsListener implements PlaybackAnalyticsListener {
    public long droppedFrames;
    public long playedFrames;
    public VideoSizeInfo pendingVideoSize;
    public int ioErrorType;
}
