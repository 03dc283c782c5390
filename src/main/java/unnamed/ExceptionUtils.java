package unnamed;

public abstract class ExceptionUtils {
    public static void rethrowAsRuntime(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }
}
