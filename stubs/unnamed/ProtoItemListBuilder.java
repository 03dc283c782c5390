// Stands in for the protobuf-generated builder of ProtoItemList.
package unnamed;

public final class ProtoItemListBuilder extends LiteMessage.Builder {
    public ProtoItemListBuilder(ProtoItemList defaultInstance) {
        super(defaultInstance);
    }
}
