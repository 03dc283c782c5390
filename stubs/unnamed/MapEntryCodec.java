// Stands in for protobuf-lite's MapEntryLite: one map entry, key as field 1 and value as field 2.
package unnamed;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;
import java.util.AbstractMap;
import java.util.Map;

public final class MapEntryCodec {
    public final ProtoFieldType keyType;
    public final ProtoFieldType valueType;
    public final Object defaultValue;

    public MapEntryCodec(ProtoFieldType keyType, ProtoFieldType valueType, Object defaultValue) {
        this.keyType = keyType;
        this.valueType = valueType;
        this.defaultValue = defaultValue;
    }

    public Map.Entry parseEntry(byte[] bytes) throws IOException {
        CodedInputStream in = CodedInputStream.newInstance(bytes);
        // A missing key is the empty string (keys here are strings); a missing value is the default.
        Object key = "";
        Object value = defaultValue;
        for (int tag; (tag = in.readTag()) != 0; ) {
            if (tag == (8 | keyType.wireType)) {
                key = keyType.read(in, null);
            } else if (tag == (16 | valueType.wireType)) {
                value = valueType.read(in, defaultValue);
            } else {
                in.skipField(tag);
            }
        }
        return new AbstractMap.SimpleImmutableEntry(key, value);
    }
}
