// Stand-in for the in-app purchase plugin's pigeon purchases response.
package unnamed;

import java.util.Arrays;
import java.util.List;

/** A billing result with its purchases: the purchases query's answer and the purchase-updated callback. */
public final class PurchasesUpdatedMessage {
    public final Object billingResult;
    public final List purchases;

    public PurchasesUpdatedMessage(Object billingResult, List purchases) {
        this.billingResult = billingResult;
        this.purchases = purchases;
    }

    public List toList() {
        return Arrays.asList(billingResult, purchases);
    }
}
