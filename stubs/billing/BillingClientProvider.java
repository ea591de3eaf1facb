package billing;

/**
 * Stand-in for the billing helper's holder of the Play Billing client (its code and the Play
 * Billing library are not in the tree): hands out the client wrapper purchase flows run on. The
 * stand-in IabManager has none.
 */
public interface BillingClientProvider {
    Object getClient();
}
