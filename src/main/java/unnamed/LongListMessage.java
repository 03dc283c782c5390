/*
 * A lite protobuf-style message holding an optional int `value`, whose presence is tracked by a
 * bit, and a repeated list of longs. The static block registers the shared default instance, and
 * builders, parsers and fresh instances all come from `dynamicMethod`. The list starts as a shared
 * empty list and is swapped for a mutable copy before the first append.
 */
package unnamed;

import java.util.List;

public final class LongListMessage extends LiteMessage {
    private static final LongListMessage DEFAULT_INSTANCE = new LongListMessage();
    /**
     * Bit 0 records whether `setValue` has been called, so a stored 0 can be told apart from an
     * unset field.
     */
    private int bitField0;
    private int value;
    private LongList values = LongArrayList.EMPTY_LIST;

    static {
        LiteMessage.registerDefaultInstance(LongListMessage.class, DEFAULT_INSTANCE);
    }

    public static LongListMessageBuilder newBuilder() {
        return (LongListMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setValue(int value) {
        this.bitField0 |= 1;
        this.value = value;
    }

    public final void addAllValues(List items) {
        LongList current = this.values;
        // The initial shared empty list is not mutable, so it is replaced by a copy before
        // anything is appended.
        if (!((ImmutableCheck) current).isMutable) {
            LongArrayList currentList = (LongArrayList) current;
            int size = currentList.size;
            // Capacity is twice the current size, so an empty list gets a copy of capacity 0.
            this.values = currentList.mutableCopyWithCapacity(size + size);
        }
        CollectionOps.addAllTo(items, this.values);
    }

    @Override
    public final Object dynamicMethod(int method) {
        // The switch is on `method - 1`, so method 4 reaches case 3 and returns a new empty
        // instance.
        switch (method - 1) {
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new LongListMessage();
            case 4:
                return new LongListMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return LiteMessage.parserFor(LongListMessage.class);
            default:
                return null;
        }
    }

    public final boolean hasValue() {
        return (this.bitField0 & 1) != 0;
    }

    public final int getValue() {
        return this.value;
    }

    public final List getValuesList() {
        return this.values;
    }

    public final int getValuesCount() {
        return this.values.size();
    }

    /**
     * This relies on `values` being a `LongArrayList`, as both the initial list and the mutable
     * copy are.
     */
    public final long getValues(int index) {
        return ((LongArrayList) this.values).getLong(index);
    }
}
