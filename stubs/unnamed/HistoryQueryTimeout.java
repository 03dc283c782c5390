// Stand-in for Play Billing's answer to a history query that timed out.
package unnamed;

public final class HistoryQueryTimeout implements Runnable {
    public final BillingClientCore client;
    public final BillingResultAdapter listener;

    public HistoryQueryTimeout(BillingClientCore client, int kind, BillingResultAdapter listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void run() {
        client.logResult(24, 11, BillingOutcomes.serviceTimeout);
        listener.onResult(BillingOutcomes.serviceTimeout, null);
    }
}
