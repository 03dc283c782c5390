// Stand-in for the in-app purchase plugin's pigeon pending purchases parameters.
package unnamed;

import java.util.List;

public final class PendingPurchasesOptions {
    public final boolean enabled;

    public PendingPurchasesOptions(boolean enabled) {
        this.enabled = enabled;
    }

    public List toList() {
        return ListUtils.listOf(enabled);
    }
}
