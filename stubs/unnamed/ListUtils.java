// Stand-in for Kotlin's listOf of one item.
package unnamed;

import java.util.Collections;
import java.util.List;

public final class ListUtils {
    public static List listOf(Object item) {
        return Collections.singletonList(item);
    }
}
