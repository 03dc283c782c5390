// Stand-in for Kotlin's filterNotNull over an array.
package unnamed;

import java.util.ArrayList;

public final class ArrayUtils {
    public static ArrayList filterNotNull(Object[] items) {
        ArrayList result = new ArrayList();
        for (Object item : items) {
            if (item != null) {
                result.add(item);
            }
        }
        return result;
    }
}
