// Stand-in for Kotlin's equality and hash helpers.
package unnamed;

import java.util.Objects;

public final class ObjectUtils {
    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static int hashOf(Object o) {
        return Objects.hashCode(o);
    }
}
