// Stand-in for Kotlin's plus on a set.
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public final class SetOps {
    public static Set plus(Set set, Iterable items) {
        Set result = new LinkedHashSet(set);
        CollectionOps.addAllTo(items, result);
        return result;
    }
}
