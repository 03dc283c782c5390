// Stands in for j$.time.temporal.ValueRange (the desugared java.time); the bounds are java.time's.
package j$.time.temporal;

import java.time.DateTimeException;

public final class ValueRange {
    public final java.time.temporal.ValueRange range;

    public ValueRange(java.time.temporal.ValueRange range) {
        this.range = range;
    }

    public int checkValidIntValue(long value, TemporalField field) {
        if (!range.isValidIntValue(value)) {
            throw new DateTimeException("Invalid value for " + field + " (valid values " + range + "): " + value);
        }
        return (int) value;
    }
}
