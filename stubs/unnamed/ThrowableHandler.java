// Stand-in for a Kotlin (Throwable) -> Unit handler.
package unnamed;

public interface ThrowableHandler {
    void handle(Throwable throwable);
}
