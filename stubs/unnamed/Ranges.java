// Stand-in for Kotlin's until.
package unnamed;

public final class Ranges {
    // from inclusive, to exclusive
    public static IndexRange until(int from, int to) {
        // A to of Integer.MIN_VALUE wraps to Integer.MAX_VALUE here, unlike Kotlin, which gives an
        // empty range.
        return new IndexRange(from, to - 1);
    }
}
