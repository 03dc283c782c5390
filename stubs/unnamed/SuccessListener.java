// Stand-in for Play services' task success listener.
package unnamed;

public interface SuccessListener {
    void handleEvent(Object result);
}
