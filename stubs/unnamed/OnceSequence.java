// Stand-in for Kotlin's constrainOnce sequence.
package unnamed;

import java.util.Iterator;

// A sequence that may be iterated only once.
public final class OnceSequence implements Iterable {
    private Iterable source;

    public OnceSequence(Iterable source) {
        this.source = source;
    }

    @Override
    public synchronized Iterator iterator() {
        if (source == null) {
            throw new IllegalStateException("This sequence can be consumed only once.");
        }
        Iterable s = source;
        source = null;
        return s.iterator();
    }
}
