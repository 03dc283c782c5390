// Stand-in for a tracing library's trace id text: the UUID as 32 hex digits.
package unnamed;

import java.util.UUID;

public abstract class TraceIds {
    public static String format(UUID uuid) {
        return String.format("%016x%016x", uuid.getMostSignificantBits(), uuid.getLeastSignificantBits());
    }
}
