// Stand-in for Kotlin's empty set.
package unnamed;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;

// The shared empty set.
public final class EmptySets extends AbstractSet<String> {
    public static final EmptySets INSTANCE = new EmptySets();

    @Override
    public Iterator<String> iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public int size() {
        return 0;
    }
}
