// Stand-in for Play Billing's fixed product list of a details query.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ProductList {
    public final List<ProductEntry> items;

    public ProductList(List<ProductEntry> items) {
        this.items = Collections.unmodifiableList(new ArrayList<>(items));
    }
}
