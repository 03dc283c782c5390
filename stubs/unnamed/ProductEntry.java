// Stand-in for Play Billing's product of a details query or of a user's billing choice.
package unnamed;

public final class ProductEntry {
    public final String id;
    public final String offerToken;
    public final String type;

    public ProductEntry(String id, String offerToken, String type) {
        this.id = id;
        this.offerToken = offerToken;
        this.type = type;
    }
}
