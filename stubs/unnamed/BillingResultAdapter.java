// Stand-in for the in-app purchase plugin's billing client listeners.
package unnamed;

import java.util.List;

/**
 * Passes the billing client's answer on to the call's pigeon callback. Kinds: 12 reporting details,
 * 13 billing config, 14 purchase history, 15 purchases, 16 acknowledge, 17 consume, 18 information
 * dialog, 19 alternative billing check.
 */
public final class BillingResultAdapter {
    public final int kind;
    public final MessageReply callback;

    public BillingResultAdapter(int kind, MessageReply callback) {
        this.kind = kind;
        this.callback = callback;
    }

    public void onResult(BillingOutcome result, Object value) {
        switch (kind) {
            case 12:
                callback.reply(PigeonConverters.response(result, "externalTransactionToken", value));
                return;
            case 13:
                callback.reply(PigeonConverters.response(result, "countryCode", value));
                return;
            case 14:
                callback.reply(PigeonConverters.response(result, "purchases", PigeonConverters.fromPurchases((List) value)));
                return;
            case 15:
                callback.reply(new PurchasesUpdatedMessage(PigeonConverters.fromBillingResult(result), PigeonConverters.fromPurchases((List) value)));
                return;
            default:
                callback.reply(PigeonConverters.fromBillingResult(result));
        }
    }
}
