// Stands in for protobuf-lite's AbstractProtobufList: shared empty lists are not mutable, so a
// message copies one before adding.
package unnamed;

import java.util.AbstractList;

public abstract class ImmutableCheck extends AbstractList {
    public boolean isMutable = true;

    public abstract ImmutableCheck mutableCopyWithCapacity(int capacity);
}
