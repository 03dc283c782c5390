// Stand-in for the in-app purchase plugin's pigeon flutter error.
package unnamed;

/** An error answered on a pigeon channel: code, message and details as the Dart side gets them. */
public final class ChannelError extends RuntimeException {
    public final String code;
    public final String errorMessage;
    public final Object details;

    public ChannelError(String code, String errorMessage, Object details) {
        super(errorMessage);
        this.code = code;
        this.errorMessage = errorMessage;
        this.details = details;
    }
}
