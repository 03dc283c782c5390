package unnamed;

public abstract class BaseApiException extends Exception {
    public BaseApiException(String str) {
        super(str);
    }

    public BaseApiException(Throwable th) {
        super(th);
    }

    public BaseApiException(String str, Throwable th) {
        super(str, th);
    }

    public BaseApiException(CharSequence charSequence, String str) {
        // The second argument is ignored, and a null charSequence gives a null message.
        super(charSequence != null ? charSequence.toString() : null);
    }
}
