// Stand-in for Play Billing's built QueryPurchasesParams.
package unnamed;

public final class PurchasesQuery {
    public final String productType;

    public PurchasesQuery(TokenRequest request) {
        this.productType = request.value;
    }
}
