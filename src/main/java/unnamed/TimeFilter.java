/*
 * Drops expired entries by comparing each pair's end time with one fixed instant.
 */
package unnamed;

import java.util.function.Predicate;

// Kind 0: keeps the (key, end time) pairs whose end is still ahead of now.
public final class TimeFilter implements Predicate {
    public final long now;
    public final int kind;

    public TimeFilter(long now, int kind) {
        this.now = now;
        this.kind = kind;
    }

    @Override
    public boolean test(Object item) {
        // Strictly later: an end equal to now counts as lapsed. Any Number type works for the end
        // value.
        return ((Number) ((KeyValuePair) item).second).longValue() > now;
    }
}
