package billing;

/**
 * Stand-in for Play Billing's product details (the library is not in the tree): the formatted
 * price the subscription sheet shows. The stand-in store lists no products.
 */
public final class ProductDetails {
    public final String price;

    public ProductDetails(String price) {
        this.price = price;
    }
}
