// Stand-in for media3's LoadEventInfo; the app only hands it along.
package unnamed;

public final class LoadInfo {
}
