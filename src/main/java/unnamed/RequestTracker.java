/*
 * Pairs a RequestSource with two raw HashSets, pendingKeys and consumedKeys, both empty at
 * construction.
 */
package unnamed;

import java.util.HashSet;

public final class RequestTracker {
    public final RequestSource source;
    public final HashSet pendingKeys = new HashSet();
    public final HashSet consumedKeys = new HashSet();

    public RequestTracker(RequestSource source) {
        this.source = source;
    }
}
