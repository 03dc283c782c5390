// Stands in for j$.time.temporal.ChronoUnit (the desugared java.time); names are java.time's.
package j$.time.temporal;

public enum ChronoUnit implements TemporalUnit {
    /**
     * MONTHS and longer units are absent here.
     */
    NANOS, MICROS, MILLIS, SECONDS, MINUTES, HOURS, HALF_DAYS, DAYS, WEEKS;

    @Override
    public Temporal addTo(Temporal temporal, long amount) {
        return temporal.plus(amount, this);
    }

    @Override
    public String toString() {
        return java.time.temporal.ChronoUnit.valueOf(name()).toString();
    }
}
