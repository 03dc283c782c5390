// Stand-in for the in-app purchase plugin's pigeon billing flow parameters.
package unnamed;

import java.util.List;

public final class BillingFlowRequest {
    public final String product;

    public BillingFlowRequest(String product) {
        this.product = product;
    }

    public List toList() {
        return ListUtils.listOf(product);
    }
}
