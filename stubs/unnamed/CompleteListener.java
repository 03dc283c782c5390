// Stand-in for Play services' task completion listener.
package unnamed;

public interface CompleteListener {
    void onTaskComplete(PendingTask task);
}
