// Stands in for protobuf-lite's WireFormat.FieldType: how a value of one type is read off the wire.
package unnamed;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

public class ProtoFieldType {
    public static final ProtoFieldType INT32 = new ProtoFieldType(0, 0);
    public static final ProtoFieldType INT64 = new ProtoFieldType(1, 0);
    public static final StringFieldType STRING = new StringFieldType();
    public static final MessageFieldType MESSAGE = new MessageFieldType();
    public final int kind;
    public final int wireType;

    ProtoFieldType(int kind, int wireType) {
        this.kind = kind;
        this.wireType = wireType;
    }

    // A message value is parsed as the type of defaultValue.
    public Object read(CodedInputStream in, Object defaultValue) throws IOException {
        switch (kind) {
            case 0:
                return in.readInt32();
            case 1:
                return in.readInt64();
            case 2:
                return in.readStringRequireUtf8();
            default:
                return LiteMessage.parseFrom((LiteMessage) defaultValue, in.readByteArray(), null);
        }
    }
}
