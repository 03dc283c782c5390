// Stands in for j$.time.temporal.Temporal (the desugared java.time).
package j$.time.temporal;

public interface Temporal {
    Temporal plus(long amount, TemporalUnit unit);

    Temporal minus(long amount, TemporalUnit unit);

    Temporal with(TemporalAdjuster adjuster);

    Temporal with(long newValue, TemporalField field);

    Object query(TemporalQuery query);

    int get(TemporalField field);

    long getLong(TemporalField field);

    boolean isSupported(TemporalField field);

    /**
     * Skips java.time's check that throws for unsupported fields.
     */
    default ValueRange range(TemporalField field) {
        return field.range();
    }
}
