// Stand-in for Play Billing's argument checks when a client is built.
package unnamed;

public final class BillingChecks {
    public static void reject(String message) {
        throw new IllegalArgumentException(message);
    }
}
