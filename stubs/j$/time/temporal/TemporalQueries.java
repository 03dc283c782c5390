// Stands in for j$.time.temporal.TemporalQueries (the desugared java.time): each query asks the temporal itself.
package j$.time.temporal;

public final class TemporalQueries {
    public static final TemporalQuery ZONE_ID = t -> t.query(TemporalQueries.ZONE_ID);
    public static final TemporalQuery CHRONOLOGY = t -> t.query(TemporalQueries.CHRONOLOGY);
    public static final TemporalQuery PRECISION = t -> t.query(TemporalQueries.PRECISION);
    /**
     * Unlike java.time, ZONE has no OFFSET fallback, and the next three read no fields.
     */
    public static final TemporalQuery ZONE = t -> t.query(TemporalQueries.ZONE);
    public static final TemporalQuery OFFSET = t -> t.query(TemporalQueries.OFFSET);
    public static final TemporalQuery LOCAL_DATE = t -> t.query(TemporalQueries.LOCAL_DATE);
    public static final TemporalQuery LOCAL_TIME = t -> t.query(TemporalQueries.LOCAL_TIME);
}
