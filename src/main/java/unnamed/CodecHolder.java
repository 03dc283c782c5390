package unnamed;

public abstract class CodecHolder {
    public static final MapEntryCodec CODEC;

    static {
        StringFieldType stringType = ProtoFieldType.STRING;
        MessageFieldType messageType = ProtoFieldType.MESSAGE;
        MapValueMessage v = MapValueMessage.getDefaultInstance();
        CODEC = new MapEntryCodec(stringType, messageType, v);
    }
}
