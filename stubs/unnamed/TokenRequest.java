// Stand-in for Play Billing's ConsumeParams (the purchase token) and QueryPurchasesParams (the product type).
package unnamed;

public final class TokenRequest {
    public String value;

    public TokenRequest(int kind) {
    }
}
