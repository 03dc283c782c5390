package unnamed;

import java.util.List;

public final class ProtoItemList extends LiteMessage {
    private static final ProtoItemList DEFAULT_INSTANCE;
    private MessageList items = ArrayMessageList.EMPTY;

    static {
        ProtoItemList protoItemList = new ProtoItemList();
        DEFAULT_INSTANCE = protoItemList;
        LiteMessage.registerDefaultInstance(ProtoItemList.class, protoItemList);
    }

    public final List getItemsList() {
        return this.items;
    }

    public static ProtoItemList parseFrom(byte[] bArr, ProtoExtensions registry) throws InvalidProtocolBufferException {
        return (ProtoItemList) LiteMessage.parseFrom(DEFAULT_INSTANCE, bArr, registry);
    }

    @Override // unnamed.LiteMessage
    public final Object dynamicMethod(int i) {
        switch (i - 1) {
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
