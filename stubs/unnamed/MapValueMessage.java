// Stands in for the protobuf-generated value message of CodecHolder's map; its fields are not known
// here, so everything read lands in its unknown fields.
package unnamed;

public final class MapValueMessage extends LiteMessage {
    private static final MapValueMessage DEFAULT_INSTANCE = new MapValueMessage();

    public static MapValueMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dynamicMethod(int method) {
        switch (method) {
            case 3:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 4:
                return new MapValueMessage();
            default:
                return null;
        }
    }
}
