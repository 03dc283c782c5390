// Stand-in for a library's clamp helper.
package unnamed;

public final class MathUtils {
    public static long constrainValue(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
