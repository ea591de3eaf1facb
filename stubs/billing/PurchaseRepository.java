package billing;

/**
 * Stand-in for the billing helper's purchase repository (its code and the Play Billing library
 * are not in the tree), with the member the More tab's restore row calls. The stand-in store
 * holds no purchases, so a restore finds none.
 */
public final class PurchaseRepository {
    public final IabManager manager;

    public PurchaseRepository(IabManager manager) {
        this.manager = manager;
    }

    /** Looks the owned products up again; the stand-in store answers that none are owned. */
    public int restorePurchases() {
        return 0;
    }
}
