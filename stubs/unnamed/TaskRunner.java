// Stand-in for the executor a MainThreadExecutor carries, with its size.
package unnamed;

public final class TaskRunner {
    public final int size;

    public TaskRunner(int size) {
        this.size = size;
    }
}
