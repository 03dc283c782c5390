// Stands in for protobuf-lite's LongArrayList: longs kept unboxed.
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public final class LongArrayList extends ImmutableCheck implements LongList {
    public static final LongArrayList EMPTY_LIST = new LongArrayList(new long[0], 0, false);
    long[] array;
    public int size;

    LongArrayList(long[] array, int size, boolean isMutable) {
        this.array = array;
        this.size = size;
        this.isMutable = isMutable;
    }

    @Override
    public LongArrayList mutableCopyWithCapacity(int capacity) {
        // A capacity below size is raised to size here; protobuf's LongArrayList throws
        // IllegalArgumentException instead.
        return new LongArrayList(Arrays.copyOf(array, Math.max(capacity, size)), size, true);
    }

    public long getLong(int index) {
        return array[Objects.checkIndex(index, size)];
    }

    @Override
    public Object get(int index) {
        return getLong(index);
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public void add(int index, Object value) {
        // isMutable is not checked here; protobuf throws UnsupportedOperationException on an
        // immutable list.
        if (size == array.length) {
            array = Arrays.copyOf(array, size * 3 / 2 + 1);
        }
        System.arraycopy(array, index, array, index + 1, size - index);
        array[index] = (Long) value;
        size++;
        modCount++;
    }
}
