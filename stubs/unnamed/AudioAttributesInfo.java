// Stand-in for media3's AudioAttributes; the app only hands it along.
package unnamed;

public final class AudioAttributesInfo {
}
