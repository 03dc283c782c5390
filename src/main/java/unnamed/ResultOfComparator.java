/*
 * An ordering that compares two values by the keys a key function extracts from them, delegating
 * the key comparison to another ordering.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;

public final class ResultOfComparator extends BaseOrdering implements Serializable {
    public final KeyFunction keyExtractor;
    public final BaseOrdering comparator;

    public ResultOfComparator(KeyFunction keyExtractor, BaseOrdering comparator) {
        super(0);
        this.keyExtractor = keyExtractor;
        this.comparator = comparator;
    }

    @Override // java.util.Comparator
    public final int compare(Object left, Object right) {
        // Example, with a length key and natural order: "ab" vs "c" compares 2 with 1 and returns
        // a positive result.
        return this.comparator.compare(this.keyExtractor.apply(left), this.keyExtractor.apply(right));
    }

    @Override // java.util.Comparator
    public final boolean equals(Object other) {
        // Two instances are equal when both their key functions and their delegate orderings are
        // equal; comparing an instance with itself returns true at once.
        if (other != this) {
            if (other instanceof ResultOfComparator) {
                ResultOfComparator that = (ResultOfComparator) other;
                if (this.keyExtractor.equals(that.keyExtractor) && this.comparator.equals(that.comparator)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.keyExtractor, this.comparator});
    }

    @Override
    public final String toString() {
        // Prints the delegate, then .onResultOf with the key function in parentheses.
        return this.comparator + ".onResultOf(" + this.keyExtractor + ")";
    }
}
