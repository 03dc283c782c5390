// Stand-in for Kotlin's joinToString.
package unnamed;

import java.util.List;
import java.util.NoSuchElementException;
import java.util.function.Function;

public final class CollectionUtil {
    public static <T> T first(List<T> list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.get(0);
    }

    // Bits of defaults mark arguments left at their defaults: 2 prefix, 4 postfix, 32 transform.
    public static String joinToString(Iterable<?> items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function<Object, CharSequence> transform, int defaults) {
        StringBuilder sb = new StringBuilder((defaults & 2) != 0 ? "" : prefix);
        int count = 0;
        for (Object item : items) {
            if (count++ > 0) {
                // Bit 1, a defaulted separator, is never checked: the separator passed is always
                // used, where Kotlin would put ", ".
                sb.append(separator);
            }
            sb.append((defaults & 32) != 0 ? String.valueOf(item) : transform.apply(item));
        }
        return sb.append((defaults & 4) != 0 ? "" : postfix).toString();
    }
}
