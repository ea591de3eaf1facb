package billing;

/**
 * Stand-in for the billing helper's list of products (billing.ProductListProvider; neither it nor
 * the helper is in the tree). MainActivity only hands it to IabManager.setup.
 */
public final class ProductListProvider {
    public ProductListProvider() {
    }
}
