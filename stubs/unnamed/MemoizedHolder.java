// Stand-in for Dagger's memoized provider: holds the value made once.
package unnamed;

public final class MemoizedHolder {
    public final Object value;

    public MemoizedHolder(Object value) {
        this.value = value;
    }
}
