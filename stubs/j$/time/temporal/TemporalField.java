// Stands in for j$.time.temporal.TemporalField (the desugared java.time).
package j$.time.temporal;

public interface TemporalField {
    ValueRange range();

    long getFrom(Temporal temporal);

    Temporal setValue(Temporal temporal, long newValue);

    boolean isSupportedBy(Temporal temporal);
}
