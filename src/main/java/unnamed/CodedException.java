package unnamed;

/**
 * Runtime exception that carries an error code along with its message.
 */
public final class CodedException extends RuntimeException {

    /**
     * The error code.
     */
    public final String code;

    public CodedException(String code, String userFacingDescription) {
        this.code = code;
        this.message = userFacingDescription;
    }

    public final String message;

    /**
     * The superclass is built without a message, so this returns the user-facing description given
     * to the constructor.
     */
    @Override
    public String getMessage() {
        return message;
    }
}
