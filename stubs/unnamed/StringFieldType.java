// Stands in for protobuf-lite's WireFormat.FieldType.STRING.
package unnamed;

public final class StringFieldType extends ProtoFieldType {
    StringFieldType() {
        super(2, 2);
    }
}
