// Stand-in for Play Billing's purchase-history query run on the client's executor: the held purchases of one type.
package unnamed;

import java.util.concurrent.Callable;

public final class HistoryQueryTask implements Callable<Object> {
    public final BillingClientCore client;
    public final String productType;
    public final BillingResultAdapter listener;

    public HistoryQueryTask(BillingClientCore client, String productType, BillingResultAdapter listener, int kind) {
        this.client = client;
        this.productType = productType;
        this.listener = listener;
    }

    @Override
    public Object call() {
        listener.onResult(BillingOutcomes.ok, client.ofType(client.purchases, productType));
        return null;
    }
}
