// Stand-in for the executor androidx window runs layout callbacks on.
package unnamed;

public interface CallbackExecutor {
    void execute(Runnable task);
}
