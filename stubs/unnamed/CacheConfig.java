// Stand-in for a library's linked hash map made with capacity, load factor and access order.
package unnamed;

import java.util.LinkedHashMap;

public class CacheConfig extends LinkedHashMap<Object, Object> {
    public CacheConfig(int initialCapacity, float loadFactor, boolean accessOrder) {
        super(initialCapacity, loadFactor, accessOrder);
    }
}
