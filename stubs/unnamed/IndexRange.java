// Stand-in for Kotlin's IntRange.
package unnamed;

// The ints first..last, both inclusive; empty when last < first.
public final class IndexRange implements Iterable<Integer> {
    public final int first;
    public final int last;

    public IndexRange(int first, int last) {
        this.first = first;
        this.last = last;
    }

    @Override
    public IndexIterator iterator() {
        return new IndexIterator(first, last);
    }
}
