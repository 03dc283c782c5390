// Stand-in for the in-app purchase plugin's API state: the billing client and fetched products.
package unnamed;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/** The billing API's state: the client that startConnection builds and the product details last fetched. */
public final class BillingApiHandler implements BillingApi {
    public final Context context;
    public final BillingClientFactory clientFactory;
    public final CallbackApi callbacks;
    public final Activity activity;
    public BillingClientCore client;
    public final Map<String, JSONObject> cachedProducts = new HashMap<>();

    public BillingApiHandler(Context context, BillingClientFactory clientFactory, CallbackApi callbacks, Activity activity) {
        this.context = context;
        this.clientFactory = clientFactory;
        this.callbacks = callbacks;
        this.activity = activity;
    }

    public static ChannelError clientUnavailable() {
        return new ChannelError("UNAVAILABLE", "BillingClient is unset. Try reconnecting.", null);
    }

    public boolean isFeatureSupported(BillingFeature feature) {
        if (client == null) {
            throw clientUnavailable();
        }
        return client.isFeatureSupported(feature.name()).responseCode == 0;
    }

    /** The flow runs for a product whose details were fetched, over the attached activity. */
    public Map launchBillingFlow(BillingFlowRequest request) {
        if (client == null) {
            throw clientUnavailable();
        }
        JSONObject details = cachedProducts.get(request.product);
        if (details == null) {
            throw new ChannelError("NOT_FOUND", "Details for product " + request.product + " are not available. It might because products were not fetched prior to the call. Please fetch the products first.", null);
        }
        if (activity == null) {
            throw new ChannelError("ACTIVITY_UNAVAILABLE", "Not attempting to show the billing flow for " + request.product + ": no activity is attached. This method must be run with the app in foreground.", null);
        }
        // The plugin also checks any offer token and old product and passes account IDs and
        // replacement mode; none of that happens here.
        return PigeonConverters.fromBillingResult(client.launchBillingFlow(activity, details));
    }
}
