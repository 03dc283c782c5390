// Stand-in for media3's MediaMetadata; the app only hands it along.
package unnamed;

public final class MediaMetadataInfo {
}
