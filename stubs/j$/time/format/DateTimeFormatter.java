// Stands in for j$.time.format.DateTimeFormatter (the desugared java.time); java.time writes the ISO text.
package j$.time.format;

import j$.time.temporal.ChronoField;
import j$.time.temporal.Temporal;

public final class DateTimeFormatter {
    public static final DateTimeFormatter ISO_INSTANT = new DateTimeFormatter(java.time.format.DateTimeFormatter.ISO_INSTANT);
    final java.time.format.DateTimeFormatter formatter;

    DateTimeFormatter(java.time.format.DateTimeFormatter formatter) {
        this.formatter = formatter;
    }

    public String format(Temporal temporal) {
        // Unlike java.time, formats an Instant rebuilt from the temporal.
        return formatter.format(java.time.Instant.ofEpochSecond(temporal.getLong(ChronoField.INSTANT_SECONDS), temporal.getLong(ChronoField.NANO_OF_SECOND)));
    }
}
