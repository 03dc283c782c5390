// Stand-in for Play services' pending result callback.
package unnamed;

public interface ResultCallback {
    void onResult(Object result);
}
