// Stands in for j$.time.temporal.TemporalUnit (the desugared java.time).
package j$.time.temporal;

public interface TemporalUnit {
    Temporal addTo(Temporal temporal, long amount);
}
