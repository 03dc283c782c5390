/*
 * Presents the keys of a MapBacking as an immutable set. Size and membership are read straight
 * from the map, and iteration passes the stored key and the map to a KeyIterator. The shared EMPTY
 * instance pairs EndMarker in both slots with MapBacking.EMPTY.
 */
package unnamed;

import java.util.Iterator;

public final class EmptyKeySet extends AbstractImmutableSet {
    public final MapBacking map;
    public final Object value;
    public final Object key;
    public static final EmptyKeySet EMPTY;

    static {
        EMPTY = new EmptyKeySet(EndMarker.INSTANCE, EndMarker.INSTANCE, MapBacking.EMPTY);
    }

    public EmptyKeySet(Object key, Object value, MapBacking map) {
        this.key = key;
        this.value = value;
        this.map = map;
    }

    @Override
    public final int getSize() {
        return map.size;
    }

    @Override
    public final boolean contains(Object object) {
        return map.containsKey(object);
    }

    @Override
    public final Iterator iterator() {
        return new KeyIterator(key, map);
    }
}
