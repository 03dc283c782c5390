// Stands in for j$.time.temporal.TemporalQuery (the desugared java.time).
package j$.time.temporal;

public interface TemporalQuery {
    Object queryFrom(Temporal temporal);
}
