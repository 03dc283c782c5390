// Stand-in for a library's rethrow-as-runtime helper.
package unnamed;

public abstract class ExceptionUtils {
    public static void rethrowAsRuntime(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }
}
