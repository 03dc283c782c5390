// Stands in for j$.time.OffsetDateTime (the desugared java.time); java.time applies the offset.
package j$.time;

public final class OffsetDateTime {
    public final java.time.OffsetDateTime dateTime;

    OffsetDateTime(java.time.OffsetDateTime dateTime) {
        this.dateTime = dateTime;
    }

    public static OffsetDateTime ofInstant(Instant instant, ZoneOffset offset) {
        return new OffsetDateTime(java.time.OffsetDateTime.ofInstant(java.time.Instant.ofEpochSecond(instant.seconds, instant.nanos), offset.offset));
    }
}
