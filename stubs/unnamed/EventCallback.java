// Stand-in for a library's one-event listener (Play services and location callbacks).
package unnamed;

public interface EventCallback {
    void onEvent(Object event);
}
