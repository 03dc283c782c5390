// Stand-in for Kotlin's addAll over an iterable.
package unnamed;

import java.util.Collection;

public final class CollectionOps {
    public static boolean addAllTo(Iterable items, Collection destination) {
        boolean changed = false;
        for (Object item : items) {
            changed |= destination.add(item);
        }
        return changed;
    }
}
