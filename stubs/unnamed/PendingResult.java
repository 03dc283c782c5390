// Stand-in for Play services' PendingResult.
package unnamed;

public final class PendingResult {
    public int code = -1;
}
