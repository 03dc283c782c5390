// Stand-in for Play Billing's PurchasesUpdatedListener.
package unnamed;

import java.util.List;

public interface Listener {
    void notifyPurchasesUpdated(BillingOutcome billingResult, List purchases);
}
