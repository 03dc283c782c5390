// Stand-in for kotlin.collections.AbstractSet: a read-only set sized by getSize().
package unnamed;

public abstract class AbstractImmutableSet extends java.util.AbstractSet {
    public abstract int getSize();

    @Override
    public final int size() {
        return getSize();
    }
}
