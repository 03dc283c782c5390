// Stand-in for Guava's Ordering: a comparator with a kind.
package unnamed;

import java.util.Comparator;

public abstract class BaseOrdering implements Comparator {
    public final int kind;

    public BaseOrdering(int kind) {
        this.kind = kind;
    }
}
