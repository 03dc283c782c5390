// Stands in for j$.time.temporal.ChronoField (the desugared java.time); names, ranges and checks are java.time's.
package j$.time.temporal;

public enum ChronoField implements TemporalField {
    /**
     * Just five of java.time's fields exist here; the real enum has many more.
     */
    NANO_OF_SECOND, MICRO_OF_SECOND, MILLI_OF_SECOND, INSTANT_SECONDS, DAY_OF_MONTH;

    final java.time.temporal.ChronoField field = java.time.temporal.ChronoField.valueOf(name());
    public final ValueRange range = new ValueRange(field.range());

    public long checkValidValue(long value) {
        return field.checkValidValue(value);
    }

    @Override
    public ValueRange range() {
        return range;
    }

    @Override
    public long getFrom(Temporal temporal) {
        return temporal.getLong(this);
    }

    @Override
    public Temporal setValue(Temporal temporal, long newValue) {
        return temporal.with(newValue, this);
    }

    @Override
    public boolean isSupportedBy(Temporal temporal) {
        return temporal.isSupported(this);
    }

    @Override
    public String toString() {
        return field.toString();
    }
}
