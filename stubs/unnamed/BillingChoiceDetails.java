// Stand-in for Play Billing's UserChoiceDetails: its JSON and its products.
package unnamed;

import java.util.ArrayList;

import org.json.JSONObject;

public final class BillingChoiceDetails {
    public final JSONObject originalJson;
    public final ArrayList<ProductEntry> products;

    public BillingChoiceDetails(JSONObject originalJson, ArrayList<ProductEntry> products) {
        this.originalJson = originalJson;
        this.products = products;
    }
}
