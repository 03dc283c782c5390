// Stands in for protobuf-lite's Internal.LongList.
package unnamed;

import java.util.List;

public interface LongList extends List {
}
