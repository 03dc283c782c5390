// Stands in for j$.time.ZoneOffset (the desugared java.time); java.time checks and keeps the offset.
package j$.time;

public final class ZoneOffset {
    public final java.time.ZoneOffset offset;

    public ZoneOffset(int totalSeconds) {
        offset = java.time.ZoneOffset.ofTotalSeconds(totalSeconds);
    }
}
