package unnamed;

public interface CompleteListener {
    void onTaskComplete(PendingTask task);
}
