// Stand-in for the in-app purchase plugin's product details listener.
package unnamed;

import java.util.List;

import org.json.JSONObject;

/** Keeps the fetched product details for the billing flow and answers the details query. */
public final class ProductDetailsCallback {
    public final BillingApiHandler handler;
    public final MessageReply callback;

    public ProductDetailsCallback(BillingApiHandler handler, int kind, MessageReply callback) {
        this.handler = handler;
        this.callback = callback;
    }

    public void onResult(BillingOutcome result, List<JSONObject> details) {
        for (JSONObject product : details) {
            handler.cachedProducts.put(product.optString("productId"), product);
        }
        callback.reply(PigeonConverters.response(result, "productDetails", PigeonConverters.fromPurchases(details)));
    }
}
