// Stands in for j$.time.temporal.TemporalAdjuster (the desugared java.time).
package j$.time.temporal;

public interface TemporalAdjuster {
    Temporal adjustInto(Temporal temporal);
}
