// Stands in for the protobuf-generated builder of LongListMessage.
package unnamed;

import java.util.List;

public final class LongListMessageBuilder extends LiteMessage.Builder {
    public LongListMessageBuilder(LongListMessage defaultInstance) {
        super(defaultInstance);
    }

    /**
     * Changes the instance without a copyOnWrite() call first, unlike generated protobuf builders.
     */
    public LongListMessageBuilder setValue(int value) {
        ((LongListMessage) instance).setValue(value);
        return this;
    }

    public LongListMessageBuilder addAllValues(List values) {
        ((LongListMessage) instance).addAllValues(values);
        return this;
    }
}
