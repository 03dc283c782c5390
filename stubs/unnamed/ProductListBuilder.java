// Stand-in for Play Billing's QueryProductDetailsParams.Builder.
package unnamed;

import java.util.List;

/**
 * The constructor ignores its kind and flag arguments.
 */
public final class ProductListBuilder {
    public ProductList products;

    public ProductListBuilder(int kind, boolean flag) {
    }

    public void setProducts(List products) {
        if (products.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        this.products = new ProductList(products);
    }
}
