/*
 * Static helpers for fixed lists, the cached quotes and channel reply envelopes.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class QuoteCache {
    @SafeVarargs
    public static <T> List<T> listOf(T... items) {
        // The list is backed by the array and has a fixed size, so add or remove throws.
        return Arrays.asList(items);
    }

    // The built-in block quotes, once read.
    public static List<Quote> quotes;

    // A pigeon channel's answers: [value] on success, [code, message, details] on failure.
    public static List success(Object value) {
        return java.util.Collections.singletonList(value);
    }

    /**
     * Also backed by the array, so its fields come back in the array's order.
     */
    public static List failure(Object[] error) {
        return Arrays.asList(error);
    }
}
