package unnamed;

import java.io.Serializable;
import java.util.Arrays;

public final class ResultOfComparator extends BaseOrdering implements Serializable {
    public final KeyFunction keyExtractor;
    public final BaseOrdering comparator;

    public ResultOfComparator(KeyFunction keyFunction, BaseOrdering ordering) {
        super(0);
        this.keyExtractor = keyFunction;
        this.comparator = ordering;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        KeyFunction keyFunction = this.keyExtractor;
        return this.comparator.compare(keyFunction.apply(obj), keyFunction.apply(obj2));
    }

    @Override // java.util.Comparator
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof ResultOfComparator) {
                ResultOfComparator resultOfComparator = (ResultOfComparator) obj;
                if (this.keyExtractor.equals(resultOfComparator.keyExtractor) && this.comparator.equals(resultOfComparator.comparator)) {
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
        return this.comparator + ".onResultOf(" + this.keyExtractor + ")";
    }
}
