package billing

import android.content.Context
import android.content.Intent
import java.util.LinkedList

/**
 * Stand-in for the app's billing helper over Google Play Billing (IabManager; its code and the
 * Play Billing library are not in the tree), with the members the start path calls. Billing
 * answers unpaid: setup finds no owned product, and only a test's own call to
 * [setOwnedProductsForTest] can make it find one. No purchase flow is ever started, so
 * onActivityResult never has a billing result to take.
 */
class IabManager(val context: Context) {
    var isReady = false
    var license: String? = null
    var productsProvider: ProductListProvider? = null
    val ownedProducts = ArrayList<String>()

    /**
     * The Play Billing client the purchase flows run on, and the purchase repository a restore runs
     * on: the stand-in has neither, so the More tab's purchase and restore rows (hidden anyway while
     * IabFeature.isAvailable() is false) end in their failure callbacks.
     */
    var billingClientProvider: BillingClientProvider? = null
    var billingProvider: javax.inject.Provider<PurchaseRepository>? = null

    /** Told the outcome of a purchase flow and of a restore (MoreTabFragment sets them). */
    var purchaseCallback: Any? = null
    var restoreCallback: Any? = null

    /** The product list given to [setup]; throws when setup has not run. */
    val productListProvider: ProductListProvider
        get() = productsProvider!!

    /** The store's details of a product (its price); the stand-in store lists none. */
    fun getProductDetails(productId: String): ProductDetails? = null

    /** Work waiting for billing to be ready; run once it is (see app.ui.actions.ActionLambda 8). */
    val pendingActions = LinkedList<() -> Any?>()

    /**
     * Connects to the (stand-in) billing service, reads the owned products, then runs
     * nextProcess and the work that waited for billing; the service answers at once, so all of it
     * runs before setup returns.
     */
    fun setup(license: String, productsProvider: ProductListProvider, nextProcess: () -> Unit) {
        this.license = license
        this.productsProvider = productsProvider
        ownedProducts.clear()
        ownedProducts.addAll(ownedForTest)
        isReady = true
        nextProcess()
        while (pendingActions.isNotEmpty()) {
            pendingActions.poll()?.invoke()
        }
    }

    /**
     * True when the result belonged to a billing flow; none is ever started here.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean = false

    companion object {
        private val ownedForTest = ArrayList<String>()

        /** For tests only: the product ids the stand-in billing service reports as owned. */
        @JvmStatic
        fun setOwnedProductsForTest(productIds: List<String>) {
            ownedForTest.clear()
            ownedForTest.addAll(productIds)
        }
    }
}
