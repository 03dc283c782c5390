// Stands in for protobuf-lite's ProtobufArrayList.
package unnamed;

import java.util.ArrayList;

public final class ArrayMessageList extends ImmutableCheck implements MessageList {
    public static final ArrayMessageList EMPTY = new ArrayMessageList(new ArrayList(), false);
    final ArrayList elements;

    ArrayMessageList(ArrayList elements, boolean isMutable) {
        this.elements = elements;
        this.isMutable = isMutable;
    }

    @Override
    public ArrayMessageList mutableCopyWithCapacity(int capacity) {
        // Protobuf throws for a capacity below the size; this raises it to the size.
        ArrayList copy = new ArrayList(Math.max(capacity, elements.size()));
        copy.addAll(elements);
        return new ArrayMessageList(copy, true);
    }

    @Override
    public Object get(int index) {
        return elements.get(index);
    }

    @Override
    public int size() {
        return elements.size();
    }

    @Override
    public void add(int index, Object element) {
        // Skips protobuf's immutable-list check.
        elements.add(index, element);
        modCount++;
    }
}
