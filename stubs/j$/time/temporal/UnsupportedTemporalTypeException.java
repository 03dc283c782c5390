// Stands in for j$.time.temporal.UnsupportedTemporalTypeException (the desugared java.time).
package j$.time.temporal;

import java.time.DateTimeException;

public class UnsupportedTemporalTypeException extends DateTimeException {
    public UnsupportedTemporalTypeException(String message) {
        super(message);
    }
}
