/*
 * A lite protobuf message with a single repeated items field that starts empty. Its default
 * instance is created and registered at class load, and parseFrom decodes bytes against it.
 */
package unnamed;

import java.util.List;

public final class ProtoItemList extends LiteMessage {
    private static final ProtoItemList DEFAULT_INSTANCE;
    private MessageList items = ArrayMessageList.EMPTY;

    static {
        DEFAULT_INSTANCE = new ProtoItemList();
        LiteMessage.registerDefaultInstance(ProtoItemList.class, DEFAULT_INSTANCE);
    }

    public final List getItemsList() {
        return this.items;
    }

    public static ProtoItemList parseFrom(byte[] bytes, ProtoExtensions registry) throws InvalidProtocolBufferException {
        return (ProtoItemList) LiteMessage.parseFrom(DEFAULT_INSTANCE, bytes, registry);
    }

    @Override // unnamed.LiteMessage
    public final Object dynamicMethod(int method) {
        // Dispatches on method minus one; for example, method 4 becomes case 3 and returns a new
        // empty instance. Cases 2 to 6 give message info, a new instance, a builder, the default
        // instance and the parser; any other value gives null.
        switch (method - 1) {
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{""});
            case 3:
                return new ProtoItemList();
            case 4:
                return new ProtoItemListBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return LiteMessage.parserFor(ProtoItemList.class);
            default:
                return null;
        }
    }
}
