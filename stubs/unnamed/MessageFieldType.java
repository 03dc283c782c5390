// Stands in for protobuf-lite's WireFormat.FieldType.MESSAGE.
package unnamed;

public final class MessageFieldType extends ProtoFieldType {
    MessageFieldType() {
        super(3, 2);
    }
}
