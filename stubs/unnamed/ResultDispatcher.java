// Stand-in for Play services' result handler.
package unnamed;

public final class ResultDispatcher {
    public void dispatch(PendingResult result, int code) {
        result.code = code;
    }
}
