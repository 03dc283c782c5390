// Stand-in for media3's Metadata; the app only hands it along.
package unnamed;

public final class MetadataInfo {
}
