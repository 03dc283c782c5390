// Stand-in for media3's VideoSize; the app only hands it along.
package unnamed;

public final class VideoSizeInfo {
}
