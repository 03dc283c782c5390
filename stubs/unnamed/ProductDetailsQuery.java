// Stand-in for Play Billing's built QueryProductDetailsParams.
package unnamed;

public final class ProductDetailsQuery {
    public final ProductList products;

    public ProductDetailsQuery(ProductListBuilder builder) {
        this.products = builder.products;
    }
}
