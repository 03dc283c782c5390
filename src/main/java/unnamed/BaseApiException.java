package unnamed;

public abstract class BaseApiException extends Exception {
    public BaseApiException(String message) {
        super(message);
    }

    public BaseApiException(Throwable cause) {
        super(cause);
    }

    public BaseApiException(String message, Throwable cause) {
        super(message, cause);
    }

    public BaseApiException(CharSequence message, String ignored) {
        // The second argument is ignored, and a null message stays null.
        super(message != null ? message.toString() : null);
    }
}
