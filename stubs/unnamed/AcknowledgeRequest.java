// Stand-in for Play Billing's AcknowledgePurchaseParams.
package unnamed;

public final class AcknowledgeRequest {
    public String token;

    public AcknowledgeRequest(int kind) {
    }
}
