// Stand-in for Kotlin's filtering and transforming sequence iterators.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.function.Function;
import java.util.function.Predicate;

public final class StepIterator implements Iterator {
    private final SequenceStep step;
    private final Iterator source;
    private Object next;
    private boolean ready;

    public StepIterator(SequenceStep step) {
        this.step = step;
        this.source = step.source.iterator();
    }

    @Override
    public boolean hasNext() {
        while (!ready && source.hasNext()) {
            Object item = source.next();
            // The mapping runs already in hasNext, unlike Kotlin's TransformingSequence, which
            // calls the function only in next.
            if (step.kind == 2) {
                next = ((Function) step.function).apply(item);
                ready = true;
            } else if (((Predicate) step.function).test(item)) {
                next = item;
                ready = true;
            }
        }
        return ready;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        ready = false;
        return next;
    }
}
