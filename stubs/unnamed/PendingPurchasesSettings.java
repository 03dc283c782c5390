// Stand-in for Play Billing's PendingPurchasesParams.
package unnamed;

public final class PendingPurchasesSettings {
    public final boolean enabled;

    public PendingPurchasesSettings(boolean enabled) {
        this.enabled = enabled;
    }
}
