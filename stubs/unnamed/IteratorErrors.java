// Stand-in for Kotlin's iterator failure helper.
package unnamed;

import java.util.Iterator;

public abstract class IteratorErrors {
    // The iterator's next element as the failure to throw.
    public static RuntimeException nextFailure(Iterator iterator) {
        Object next = iterator.next();
        return next instanceof RuntimeException ? (RuntimeException) next : new IllegalStateException("guarded: " + next);
    }
}
