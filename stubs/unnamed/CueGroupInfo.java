// Stand-in for media3's CueGroup; the app only hands it along.
package unnamed;

public final class CueGroupInfo {
}
