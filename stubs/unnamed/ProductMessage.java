// Stand-in for the in-app purchase plugin's pigeon product.
package unnamed;

import java.util.Arrays;
import java.util.List;

/** A product on the pigeon channels: in a details query, and in the user's billing choice. */
public final class ProductMessage {
    public final String id;
    public final String offerToken;
    public final ProductKind type;

    public ProductMessage(String id, String offerToken, ProductKind type) {
        this.id = id;
        this.offerToken = offerToken;
        this.type = type;
    }

    public List toList() {
        return Arrays.asList(id, offerToken, type);
    }
}
