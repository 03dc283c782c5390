// Stand-in for Play Billing's fixed results, with its response codes.
package unnamed;

public final class BillingOutcomes {
    public static final BillingOutcome ok = new BillingOutcome(0, "");
    public static final BillingOutcome userCanceled = new BillingOutcome(1, "User canceled the purchase.");
    public static final BillingOutcome serviceDisconnected = new BillingOutcome(-1, "Service connection is disconnected.");
    public static final BillingOutcome featureNotSupported = new BillingOutcome(-2, "Feature is not supported.");
    public static final BillingOutcome serviceTimeout = new BillingOutcome(-3, "Timeout communicating with service.");
    public static final BillingOutcome billingUnavailable = new BillingOutcome(3, "Billing is unavailable for this user.");
    public static final BillingOutcome error = new BillingOutcome(6, "An internal error occurred.");
    public static final BillingOutcome itemNotOwned = new BillingOutcome(8, "Item is not owned by the user.");
}
