// Stand-in for the in-app purchase plugin's pigeon user choice details.
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class UserChoiceMessage {
    public final String originalExternalTransactionId;
    public final String externalTransactionToken;
    public final List products;

    public UserChoiceMessage(String originalExternalTransactionId, String externalTransactionToken, List products) {
        this.originalExternalTransactionId = originalExternalTransactionId;
        this.externalTransactionToken = externalTransactionToken;
        this.products = products;
    }

    public List toList() {
        return Arrays.asList(originalExternalTransactionId, externalTransactionToken, products);
    }
}
