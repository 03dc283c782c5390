// Stands in for j$.time's exception helpers (the desugared java.time).
package j$.time;

import j$.time.temporal.UnsupportedTemporalTypeException;
import java.time.DateTimeException;

public final class DateTimeExceptions {
    public static void fail(String message) {
        throw new DateTimeException(message);
    }

    public static void unsupported(String message, Object subject) {
        throw new UnsupportedTemporalTypeException(Messages.format(message, subject));
    }
}
