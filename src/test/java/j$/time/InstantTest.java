/*
 * Checks the j$.time Instant against java.time.Instant. jt rebuilds a JDK instant from the public
 * seconds and nanos fields, so arithmetic results from both can be compared value for value. The
 * tests cover normalisation at creation, plus and minus for each ChronoUnit, field reads and
 * writes, ISO text, ordering and equality, and a serialization round trip.
 */
package j$.time;

import static org.junit.Assert.*;

import j$.time.temporal.ChronoField;
import j$.time.temporal.ChronoUnit;
import j$.time.temporal.UnsupportedTemporalTypeException;
import java.io.*;
import org.junit.Test;

public class InstantTest {
    static java.time.Instant jt(Instant i) {
        // Both types hold a second count and a non-negative nano of the second, so copying the two
        // fields gives the same moment.
        return java.time.Instant.ofEpochSecond(i.seconds, i.nanos);
    }

    @Test
    public void createsFromEpochMillisAndSeconds() {
        // -1 ms normalises to second -1 plus 999,000,000 ns, keeping the nanos non-negative, and
        // toEpochMilli gives -1 back.
        Instant i = Instant.ofEpochMilli(-1);
        assertEquals(-1, i.seconds);
        assertEquals(999_000_000, i.nanos);
        assertEquals(-1, i.toEpochMilli());
        // A negative nano adjustment borrows from the seconds: 5 s minus 1 ns is 4 s and
        // 999,999,999 ns.
        assertEquals(Instant.create(4, 999_999_999), Instant.ofEpochSecond(5, -1));
        assertSame(Instant.EPOCH, Instant.ofEpochSecond(0, 0));
        // A second count outside the accepted range throws the JDK's DateTimeException.
        assertThrows(java.time.DateTimeException.class, () -> Instant.ofEpochSecond(31556889864403200L, 0));
    }

    @Test
    public void plusAndMinusByEachUnit() {
        Instant i = Instant.ofEpochSecond(-7, 250_000_000);
        // WEEKS is refused with the message shown. Every other unit must match the JDK for plus
        // -1,500,001 and minus 2,500, starting before the epoch with a fractional second, so the
        // results cross second boundaries.
        for (ChronoUnit u : ChronoUnit.values()) {
            if (u == ChronoUnit.WEEKS) {
                assertEquals("Unsupported unit: Weeks", assertThrows(UnsupportedTemporalTypeException.class, () -> i.plus(1, u)).getMessage());
                continue;
            }
            java.time.temporal.ChronoUnit ju = java.time.temporal.ChronoUnit.valueOf(u.name());
            assertEquals(jt(i).plus(-1_500_001, ju), jt(i.plus(-1_500_001, u)));
            // minus returns a wider type, so the result is cast back to Instant.
            assertEquals(jt(i).minus(2_500, ju), jt((Instant) i.minus(2_500, u)));
        }
    }

    @Test
    public void withAndGetByEachField() {
        Instant i = Instant.ofEpochSecond(3, 123_456_789);
        // Sub-second fields truncate the nanos: 123,456,789 ns gives 123,456 µs and 123 ms.
        assertEquals(123_456_789, i.get(ChronoField.NANO_OF_SECOND));
        assertEquals(123_456, i.get(ChronoField.MICRO_OF_SECOND));
        assertEquals(123, i.getLong(ChronoField.MILLI_OF_SECOND));
        assertEquals(3, i.getLong(ChronoField.INSTANT_SECONDS));
        // INSTANT_SECONDS is readable through getLong but throws through the int get.
        assertThrows(java.time.DateTimeException.class, () -> i.get(ChronoField.INSTANT_SECONDS));
        // Writing a sub-second field replaces the whole nano: 7 µs becomes 7000 ns and 7 ms
        // becomes 7,000,000 ns, while the seconds stay at 3.
        assertEquals(Instant.create(3, 7), i.with(7, ChronoField.NANO_OF_SECOND));
        assertEquals(Instant.create(3, 7000), i.with(7, ChronoField.MICRO_OF_SECOND));
        assertEquals(Instant.create(3, 7_000_000), i.with(7, ChronoField.MILLI_OF_SECOND));
        assertEquals(Instant.create(-9, 123_456_789), i.with(-9, ChronoField.INSTANT_SECONDS));
        // Setting a field to its current value returns the same instance.
        assertSame(i, i.with(3, ChronoField.INSTANT_SECONDS));
        // 1000 lies outside MILLI_OF_SECOND's range of 0 to 999.
        assertThrows(java.time.DateTimeException.class, () -> i.with(1000, ChronoField.MILLI_OF_SECOND));
        assertFalse(i.isSupported(ChronoField.DAY_OF_MONTH));
        assertThrows(UnsupportedTemporalTypeException.class, () -> i.with(1, ChronoField.DAY_OF_MONTH));
        assertThrows(UnsupportedTemporalTypeException.class, () -> i.getLong(ChronoField.DAY_OF_MONTH));
        assertEquals(Instant.create(9, 5), Instant.create(9, 5).adjustInto(i));
    }

    @Test
    public void isoTextAndComparison() {
        // -1 ms prints as the last millisecond of the previous day, and 1500 ms prints with three
        // fraction digits.
        assertEquals("1969-12-31T23:59:59.999Z", Instant.ofEpochMilli(-1).toString());
        assertEquals("1970-01-01T00:00:01.500Z", Instant.ofEpochMilli(1500).toString());
        Instant a = Instant.ofEpochSecond(1, 5), b = Instant.ofEpochSecond(1, 6);
        assertTrue(a.compareTo(b) < 0 && b.compareTo(a) > 0 && Instant.ofEpochSecond(-1, 0).compareTo(a) < 0);
        // 0 s plus 1,000,000,005 ns normalises to 1 s and 5 ns, so it is equal to a and has the
        // same hash.
        assertEquals(a, Instant.ofEpochSecond(0, 1_000_000_005));
        assertEquals(a.hashCode(), Instant.ofEpochSecond(0, 1_000_000_005).hashCode());
        assertNotEquals(a, b);
    }

    @Test
    public void serializesThroughProxy() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Writing and reading back through Java serialization must give an equal instant,
        // including a negative second count.
        new ObjectOutputStream(bytes).writeObject(Instant.ofEpochSecond(-5, 42));
        Object back = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals(Instant.ofEpochSecond(-5, 42), back);
    }
}
