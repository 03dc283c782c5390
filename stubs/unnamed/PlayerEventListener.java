// Stand-in for media3's Player.Listener: the player events the app dispatches.
package unnamed;

import java.util.List;

public interface PlayerEventListener {
    void onMediaMetadataChanged(MediaMetadataInfo mediaMetadata);

    void onAudioAttributesChanged(AudioAttributesInfo audioAttributes);

    void onCueGroup(CueGroupInfo cueGroup);

    void onMetadata(MetadataInfo metadata);

    void onCues(List cues);
}
