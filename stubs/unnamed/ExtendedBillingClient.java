// Stand-in for Play Billing's testing client (billing overrides enabled); it answers as the plain stand-in.
package unnamed;

import android.content.Context;

public final class ExtendedBillingClient extends BillingClientCore {
    public ExtendedBillingClient(PendingPurchasesSettings settings, Context context, Listener purchasesListener, MultiTypeDelegate choiceListener) {
        super(settings, context, purchasesListener, choiceListener);
    }

    public ExtendedBillingClient(PendingPurchasesSettings settings, Context context, Listener purchasesListener) {
        super(settings, context, purchasesListener, null);
    }

    public ExtendedBillingClient(PendingPurchasesSettings settings, Context context) {
        super(settings, context, null, null);
    }

    public ExtendedBillingClient(Context context) {
        super(null, context, null, null);
    }
}
