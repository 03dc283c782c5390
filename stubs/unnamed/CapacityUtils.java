// Stand-in for Kotlin's map capacity helper.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CapacityUtils {
    // A hash capacity that holds the expected size without growing.
    public static int capacityFor(int expectedSize) {
        return expectedSize < 3 ? expectedSize + 1 : (int) (expectedSize / 0.75f + 1.0f);
    }

    public static Map mapOf(KeyValuePair... pairs) {
        // With no pairs this gives a new mutable map, where Kotlin's mapOf gives its shared empty
        // map.
        Map map = new LinkedHashMap(capacityFor(pairs.length));
        for (KeyValuePair pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
