/*
 * Represents a point on the time line as whole seconds from the epoch plus a nano-of-second, and
 * implements the temporal field and unit protocol for it. Every factory and arithmetic path ends
 * in create, which returns the shared EPOCH for zero and range-checks the seconds. plus turns each
 * ChronoUnit into a seconds and nanos pair for plusSecondsAndNanos, which renormalizes through
 * ofEpochSecond. Field reads and writes accept only INSTANT_SECONDS and the nano, micro and milli
 * of second. Serialization goes through a proxy object, and direct deserialization is refused.
 */
package j$.time;

import j$.time.format.DateTimeFormatter;
import j$.time.temporal.ChronoField;
import j$.time.temporal.ChronoUnit;
import j$.time.temporal.Temporal;
import j$.time.temporal.TemporalAdjuster;
import j$.time.temporal.TemporalField;
import j$.time.temporal.TemporalQueries;
import j$.time.temporal.TemporalQuery;
import j$.time.temporal.TemporalUnit;
import j$.time.temporal.UnsupportedTemporalTypeException;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;

public final class Instant implements Temporal, TemporalAdjuster, Comparable, Serializable {
    private static final long serialVersionUID = -665713676816604388L;
    /**
     * The shared instance that create returns whenever both seconds and nanos are zero.
     */
    public static final Instant EPOCH = new Instant(0L, 0);
    /**
     * The factories keep nanos in 0 to 999,999,999 and seconds within the supported minimum and
     * maximum; the constructor stores its arguments as given.
     */
    public final long seconds;
    public final int nanos;

    static {
        // Checks that the minimum and maximum supported instants are valid.
        ofEpochSecond(-31557014167219200L, 0L);
        ofEpochSecond(31556889864403199L, 999999999L);
    }

    public Instant(long seconds, int nanos) {
        this.seconds = seconds;
        this.nanos = nanos;
    }

    /**
     * Floor division carries a nano adjustment of any sign into the seconds: ofEpochSecond(5, -1)
     * gives floorDiv -1 and floorMod 999,999,999, so 4 seconds and 999,999,999 nanos.
     */
    public static Instant ofEpochSecond(long epochSecond, long nanoAdjustment) {
        return create(Math.addExact(epochSecond, Math.floorDiv(nanoAdjustment, 1000000000L)), (int) Math.floorMod(nanoAdjustment, 1000000000L));
    }

    /**
     * Floor division keeps the millis part non-negative: -1 ms gives -1 seconds and 999 ms, which
     * is 999,000,000 nanos.
     */
    public static Instant ofEpochMilli(long epochMilli) {
        return create(Math.floorDiv(epochMilli, 1000L), (int) Math.floorMod(epochMilli, 1000L) * 1000000);
    }

    /**
     * Refuses a plain stream read, so an Instant can only be rebuilt through the proxy that
     * writeReplace emits.
     */
    private void readObject(ObjectInputStream stream) throws InvalidObjectException {
        throw new InvalidObjectException("Deserialization via serialization delegate");
    }

    private Object writeReplace() {
        return new SerializationProxy((byte) 2, this);
    }

    /**
     * Range-checks the seconds; nanoOfSecond is not checked here, so callers must pass it already
     * normalized.
     */
    public static Instant create(long seconds, int nanoOfSecond) {
        // The OR is zero only when both values are zero.
        if ((nanoOfSecond | seconds) == 0) {
            return EPOCH;
        }
        if (seconds < -31557014167219200L) {
            DateTimeExceptions.fail("Instant exceeds minimum or maximum instant");
            return null;
        }
        if (seconds > 31556889864403199L) {
            DateTimeExceptions.fail("Instant exceeds minimum or maximum instant");
            return null;
        }
        return new Instant(seconds, nanoOfSecond);
    }

    @Override
    public final Instant plus(long amount, TemporalUnit unit) {
        // Units outside ChronoUnit do their own arithmetic through addTo.
        if (!(unit instanceof ChronoUnit)) {
            return (Instant) unit.addTo(this, amount);
        }
        switch ((ChronoUnit) unit) {
            case NANOS:
                return plusSecondsAndNanos(0L, amount);
            case MICROS:
                // Splits the amount so that no multiplication can overflow: 2,500,000 micros gives
                // 2 seconds and 500,000,000 nanos.
                return plusSecondsAndNanos(amount / 1000000, (amount % 1000000) * 1000);
            case MILLIS:
                return plusSecondsAndNanos(amount / 1000, (amount % 1000) * 1000000);
            case SECONDS:
                return plusSecondsAndNanos(amount, 0L);
            case MINUTES:
                // multiplyExact throws ArithmeticException instead of wrapping when the amount is
                // too large.
                return plusSecondsAndNanos(Math.multiplyExact(amount, 60L), 0L);
            case HOURS:
                return plusSecondsAndNanos(Math.multiplyExact(amount, 3600L), 0L);
            case HALF_DAYS:
                return plusSecondsAndNanos(Math.multiplyExact(amount, 43200L), 0L);
            case DAYS:
                return plusSecondsAndNanos(Math.multiplyExact(amount, 86400L), 0L);
            default:
                DateTimeExceptions.unsupported("Unsupported unit: ", unit);
                return null;
        }
    }

    @Override
    public final Temporal minus(long amount, TemporalUnit unit) {
        Instant instant;
        long negated;
        if (amount == Long.MIN_VALUE) {
            // -Long.MIN_VALUE overflows, so subtract in two steps.
            instant = plus(Long.MAX_VALUE, unit);
            // Long.MAX_VALUE plus this 1 is exactly -Long.MIN_VALUE.
            negated = 1;
        } else {
            instant = this;
            negated = -amount;
        }
        return instant.plus(negated, unit);
    }

    public OffsetDateTime atOffset(ZoneOffset zoneOffset) {
        return OffsetDateTime.ofInstant(this, zoneOffset);
    }

    @Override
    public final Object query(TemporalQuery temporalQuery) {
        // Answers precision as NANOS and null for zone, chronology, offset, date and time, since
        // an instant has none of these; any other query reads from this instant.
        return (temporalQuery == TemporalQueries.PRECISION) ? ChronoUnit.NANOS : (temporalQuery == TemporalQueries.ZONE_ID || temporalQuery == TemporalQueries.CHRONOLOGY || temporalQuery == TemporalQueries.LOCAL_DATE || temporalQuery == TemporalQueries.LOCAL_TIME || temporalQuery == TemporalQueries.OFFSET || temporalQuery == TemporalQueries.ZONE) ? null : temporalQuery.queryFrom(this);
    }

    @Override
    public final Temporal with(TemporalAdjuster adjuster) {
        return (Instant) adjuster.adjustInto(this);
    }

    @Override
    public final Temporal with(long newValue, TemporalField temporalField) {
        if (!(temporalField instanceof ChronoField)) {
            return (Instant) temporalField.setValue(this, newValue);
        }
        ChronoField chronoField = (ChronoField) temporalField;
        // Range-checks the value before the switch, so the int casts below never see out-of-range
        // input.
        chronoField.checkValidValue(newValue);
        switch (chronoField) {
            case NANO_OF_SECOND:
                // Returns this unchanged when the value already matches, so no new object is made.
                return newValue != ((long) this.nanos) ? create(this.seconds, (int) newValue) : this;
            case MICRO_OF_SECOND:
                // Replaces the whole nano field, so sub-microsecond digits are dropped: 7 micros
                // gives 7,000 nanos.
                int micros = ((int) newValue) * 1000;
                return micros != this.nanos ? create(this.seconds, micros) : this;
            case MILLI_OF_SECOND:
                int millis = ((int) newValue) * 1000000;
                return millis != this.nanos ? create(this.seconds, millis) : this;
            case INSTANT_SECONDS:
                return newValue != this.seconds ? create(newValue, this.nanos) : this;
            default:
                throw new UnsupportedTemporalTypeException(Messages.format("Unsupported field: ", temporalField));
        }
    }

    @Override
    public final Temporal adjustInto(Temporal temporal) {
        // Seconds are set first and nanos second on the target temporal.
        return temporal.with(this.seconds, ChronoField.INSTANT_SECONDS).with(this.nanos, ChronoField.NANO_OF_SECOND);
    }

    @Override
    public final int get(TemporalField temporalField) {
        if (!(temporalField instanceof ChronoField)) {
            // A foreign field reads its own value, which is then checked against its range and
            // narrowed to int.
            return Temporal.super.range(temporalField).checkValidIntValue(temporalField.getFrom(this), temporalField);
        }
        switch ((ChronoField) temporalField) {
            case NANO_OF_SECOND:
                return this.nanos;
            case MICRO_OF_SECOND:
                return this.nanos / 1000;
            case MILLI_OF_SECOND:
                return this.nanos / 1000000;
            case INSTANT_SECONDS:
                {
                    ChronoField chronoField = ChronoField.INSTANT_SECONDS;
                    chronoField.range.checkValidIntValue(this.seconds, chronoField);
                    break;
                }
            default:
                break;
        }
        throw new UnsupportedTemporalTypeException(Messages.format("Unsupported field: ", temporalField));
    }

    @Override
    public final long getLong(TemporalField temporalField) {
        int value;
        if (!(temporalField instanceof ChronoField)) {
            return temporalField.getFrom(this);
        }
        switch ((ChronoField) temporalField) {
            case NANO_OF_SECOND:
                value = this.nanos;
                break;
            case MICRO_OF_SECOND:
                value = this.nanos / 1000;
                break;
            case MILLI_OF_SECOND:
                value = this.nanos / 1000000;
                break;
            case INSTANT_SECONDS:
                return this.seconds;
            default:
                throw new UnsupportedTemporalTypeException(Messages.format("Unsupported field: ", temporalField));
        }
        return value;
    }

    @Override
    public final boolean isSupported(TemporalField temporalField) {
        if (!(temporalField instanceof ChronoField)) {
            return temporalField != null && temporalField.isSupportedBy(this);
        }
        ChronoField chronoField = (ChronoField) temporalField;
        return chronoField == ChronoField.INSTANT_SECONDS || chronoField == ChronoField.NANO_OF_SECOND || chronoField == ChronoField.MICRO_OF_SECOND || chronoField == ChronoField.MILLI_OF_SECOND;
    }

    @Override
    public final int compareTo(Object other) {
        Instant instant = (Instant) other;
        int comparison = Long.compare(this.seconds, instant.seconds);
        // Both nanos lie in 0 to 999,999,999, so their difference fits in an int without overflow.
        return comparison != 0 ? comparison : this.nanos - instant.nanos;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof Instant) {
            Instant instant = (Instant) other;
            if (this.seconds == instant.seconds && this.nanos == instant.nanos) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long seconds = this.seconds;
        // Folds the high and low halves of the seconds together and mixes in the nanos.
        return this.nanos * 51 + ((int) (seconds ^ (seconds >>> 32)));
    }

    @Override
    public final String toString() {
        return DateTimeFormatter.ISO_INSTANT.format(this);
    }

    public long toEpochMilli() {
        long seconds = this.seconds;
        // For negative seconds with a nano part, one second is borrowed so the multiply stays in
        // range near the minimum: -1 s plus 999,000,000 nanos gives 0 * 1000 + (999 - 1000) = -1
        // ms.
        return (seconds >= 0 || this.nanos <= 0) ? Math.addExact(Math.multiplyExact(seconds, 1000L), this.nanos / 1000000) : Math.addExact(Math.multiplyExact(seconds + 1, 1000L), (this.nanos / 1000000) - 1000);
    }

    public final Instant plusSecondsAndNanos(long secondsToAdd, long nanosToAdd) {
        // Adding nothing returns this instance.
        if ((secondsToAdd | nanosToAdd) == 0) {
            return this;
        }
        long epochSecond = Math.addExact(Math.addExact(this.seconds, secondsToAdd), nanosToAdd / 1000000000);
        // The remainder keeps the sign of nanosToAdd, and ofEpochSecond then floor-normalizes
        // this.nanos plus the remainder: 1,500,000,000 nanos adds 1 second here and 500,000,000
        // nanos there.
        long nanoRemainder = nanosToAdd % 1000000000;
        return ofEpochSecond(epochSecond, this.nanos + nanoRemainder);
    }
}
