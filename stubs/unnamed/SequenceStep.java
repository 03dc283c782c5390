// Stand-in for Kotlin's filter and map over a sequence.
package unnamed;

import java.util.Iterator;

// A lazy step over a sequence: kind 1 keeps the items its Predicate accepts, kind 2 maps them by
// its Function.
public final class SequenceStep implements Iterable {
    public final Iterable source;
    public final Object function;
    public final int kind;

    public SequenceStep(Iterable source, Object function, int kind) {
        this.source = source;
        this.function = function;
        this.kind = kind;
    }

    @Override
    public Iterator iterator() {
        return new StepIterator(this);
    }
}
