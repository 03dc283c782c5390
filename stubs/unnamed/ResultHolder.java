// Stand-in for Play services' held result.
package unnamed;

public final class ResultHolder {
    public PendingResult result;
}
