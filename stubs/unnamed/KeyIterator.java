// Stand-in for kotlinx.collections.immutable's ordered set iterator: follows the links from the first element.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class KeyIterator implements Iterator {
    public final MapBacking map;
    public Object nextKey;
    public int index;

    public KeyIterator(Object first, MapBacking map) {
        this.nextKey = first;
        this.map = map;
    }

    @Override
    public boolean hasNext() {
        return index < map.size;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        Object key = nextKey;
        nextKey = map.links.get(key);
        index++;
        return key;
    }
}
