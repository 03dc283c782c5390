// Stand-in for media3's ExoPlayerImpl.ComponentListener: the player's listener for its renderers.
package unnamed;

public final class PlayerComponentListener {
    public final Player player;
    // The last audio sink error reported by an audio renderer, for the player's analytics.
    public Exception audioSinkError;

    public PlayerComponentListener(Player player) {
        this.player = player;
    }

    /**
     * Only stores the error; media3 hands it to the analytics collector.
     */
    public void onAudioSinkError(Exception audioSinkError) {
        this.audioSinkError = audioSinkError;
    }

    // The player state the listener reads.
    public static final class Player {
        public MediaMetadataInfo mediaMetadata;
    }
}
