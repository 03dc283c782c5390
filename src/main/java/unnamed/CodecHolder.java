/*
 * Holds one shared map-entry codec with string keys and message values, seeded with
 * MapValueMessage's default instance.
 */
package unnamed;

public abstract class CodecHolder {
    public static final MapEntryCodec CODEC;

    static {
        CODEC = new MapEntryCodec(ProtoFieldType.STRING, ProtoFieldType.MESSAGE, MapValueMessage.getDefaultInstance());
    }
}
