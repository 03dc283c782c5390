// Stand-in for Kotlin's asSequence over an iterator.
package unnamed;

import java.util.Iterator;

// A sequence over an iterator (kind 1).
public final class IteratorSource implements Iterable {
    public final int kind;
    public final Object payload;

    public IteratorSource(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public Iterator iterator() {
        // Kotlin throws on a second iterator call.
        return (Iterator) payload;
    }
}
