// Stand-in for the persistent hash map behind kotlinx.collections.immutable's ordered set: each element to the next one.
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class MapBacking {
    public static final MapBacking EMPTY = new MapBacking(Collections.emptyMap());
    // Each element maps to the one after it, the last one to EndMarker.INSTANCE.
    public final Map links;
    public final int size;

    public MapBacking(Map links) {
        this.links = links;
        this.size = links.size();
    }

    public boolean containsKey(Object key) {
        return links.containsKey(key);
    }
}
