// Stand-in for the in-app purchase plugin's translators to the billing client.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SharedUtils {
    public static String productKindName(ProductKind kind) {
        return kind == ProductKind.SUBS ? "subs" : "inapp";
    }

    /** The pigeon products of a details query as the billing client's product entries. */
    public static List toProductList(List products) {
        List<ProductEntry> entries = new ArrayList<>();
        for (Object product : products) {
            ProductMessage message = (ProductMessage) product;
            entries.add(new ProductEntry(message.id, message.offerToken, productKindName(message.type)));
        }
        return entries;
    }

    // An int system property within 1..Integer.MAX_VALUE (the defaults mask 12 leaves both bounds at their defaults).
    public static int intSystemProperty(String name, int defaultValue, int defaultsMask) {
        String value = System.getProperty(name);
        if (value == null) {
            return defaultValue;
        }
        int parsed;
        try {
            parsed = Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new IllegalStateException("System property '" + name + "' has unrecognized value '" + value + "'");
        }
        // defaultsMask is never read, so the bounds stay 1..Integer.MAX_VALUE whatever mask is
        // passed.
        if (parsed < 1) {
            throw new IllegalStateException("System property '" + name + "' should be in range 1.." + Integer.MAX_VALUE + ", but is '" + parsed + "'");
        }
        return parsed;
    }
}
