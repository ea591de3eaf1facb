/*
 * Runs one of three actions, chosen by switchId, on the received value and the five captured
 * arguments. Case 0 marks that a navigation happened, slices the back-stack entries from the last
 * consumed index up to the received entry, and passes that history to a BackStackNavigator. Case 1
 * opens a lyric-search overlay fragment seeded with a title and an artist. Any other switchId
 * validates a ProductInfo into purchase parameters, checks the billing client's readiness and
 * feature support, builds a request bundle and submits a launch task with a 5-second wait. It then
 * either starts the proxy billing activity or logs and delivers a failure result. The arguments
 * are cast per case, so they must match the types the chosen case expects or a ClassCastException
 * is thrown.
 */
package navigation

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import billing.BillingEvents
import billing.BillingResults
import billing.FlowParams
import billing.LaunchFlowTask
import billing.LegacyBuyTask
import billing.ProductInfo
import billing.ProductParams
import com.android.billingclient.api.ProxyBillingActivity
import com.code.app.view.main.lyriceditor.LyricSearchFragment
import com.google.android.gms.internal.measurement.q3_2
import com.google.android.gms.internal.play_billing.r_2
import common.UpdateParams
import app.ui.list.FragmentFactory
import media.MediaData
import purchase.BillingManager
import app.ui.list.FragmentNavigator
import java.io.Serializable
import java.util.ArrayList
import java.util.Arrays
import java.util.concurrent.CancellationException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

// switchId selects which of the captured actions invoke runs.
class TagEditorViewModel(
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Serializable?,
    val arg4: Any?,
    val arg5: Any?,
    val switchId: Int,
) : Lambda<Unit>(1), (Any?) -> Unit {
    /**
     * The meaning of value depends on switchId: it is a NavigatorEntry for 0, is ignored for 1,
     * and is a nullable ProductInfo for every other id.
     */
    override fun invoke(value: Any?) {
        when (switchId) {
            0 -> {
                // The captured arguments are read here as the shared flag, the full entry list,
                // the running start index, the navigator and an optional saved-state bundle.
                val navigatorEntry = value as NavigatorEntry
                val p = arg1 as Ref.BooleanRef
                val stackEntryList = arg2 as List<NavigatorEntry>
                val updatedFlag = arg3 as Ref.IntRef
                val listener = arg4 as BackStackNavigator
                val savedState = arg5 as Bundle?
                p.element = true
                // The shared flag is set before the lookup, so its holder sees that this callback
                // ran whether or not the entry is found. indexOf uses equals, so if an entry
                // appears more than once, the first match is used.
                val indexOfContent = stackEntryList.indexOf(navigatorEntry)
                // A found entry yields the slice from the stored index up to and including the
                // entry, and the stored index moves past it. For example, with 1 stored and the
                // entry at position 3, subList(1, 4) returns positions 1 to 3 and the index
                // becomes 4. An absent entry yields an empty list and leaves the index unchanged.
                val updatedHistory = if (indexOfContent != -1) {
                    val flag = updatedFlag.element
                    val update = indexOfContent + 1
                    // subList returns a view backed by stackEntryList and throws
                    // IndexOutOfBoundsException when the stored index is greater than update. That
                    // happens when the entry passed in lies before the last consumed position.
                    val history = stackEntryList.subList(flag, update)
                    updatedFlag.element = update
                    history
                } else emptyList<NavigatorEntry>()
                // The navigator receives the destination, the saved state, the entry itself and
                // the history slice computed above.
                listener.navigate(navigatorEntry.destination, savedState, navigatorEntry, updatedHistory)
            }

            1 -> {
                val fragment = arg1 as Fragment
                val navigator = arg2 as FragmentNavigator
                val title = arg3 as String
                val artist = arg4 as String
                val callback = arg5 as MediaData
                // A fragment with no activity, or an activity with no fragment manager, ends the
                // callback quietly and shows nothing.
                val activity = fragment.activity ?: return
                val fm = activity.supportFragmentManager ?: return
                // The factory is bound to LyricSearchFragment and the activity's fragment manager.
                // Title and artist go into its arguments under the media_data keys before
                // createFragment is called.
                val fragmentFactory =
                    FragmentFactory.create(LyricSearchFragment::class.java, fm)
                val arguments = fragmentFactory.arguments
                arguments.putString("media_data_title", title)
                arguments.putString("media_data_artist", artist)
                val overlayFragment = fragmentFactory.createFragment()
                // CastSession wraps the host fragment and the MediaData callback with the constant
                // 9, and it is handed to showOverlayFragment together with the new overlay.
                val cast =
                    CastSession(fragment, callback, 9)
                navigator.showOverlayFragment(fm, overlayFragment, cast)
            }

            else -> {
                // A null ProductInfo ends the callback with no purchase attempt and no delivered
                // result.
                val p = value as ProductInfo? ?: return
                val products = ArrayList<ProductParams>()
                val paramsBuilder = q3_2()
                paramsBuilder.P = p
                // A one-time offer token, when present, is stored first. For subscriptions it is
                // replaced by the first subscription offer's token below.
                if (p.oneTimeOfferDetails() != null) {
                    val str = p.oneTimeOfferDetails().offerToken
                    if (str != null) {
                        paramsBuilder.Q = str
                    }
                }
                // arg1 is compared with "subs". Only then are subscription offers read, and only
                // the first one is used. An empty offer list leaves the token untouched, while an
                // empty token in the first offer throws IllegalArgumentException.
                if ((arg1 as String?) == "subs") {
                    val offers = p.subscriptionOffers
                    if (offers != null) {
                        offers.getOrNull(0)?.let { offer ->
                            val token = offer.offerToken
                            if (TextUtils.isEmpty(token)) throw IllegalArgumentException("offerToken can not be empty")
                            paramsBuilder.Q = token
                        }
                    }
                }
                // The product was set from the non-null p above, so this check cannot fail here.
                if ((paramsBuilder.P as ProductInfo?) == null) {
                    throw NullPointerException("ProductDetails is required for constructing ProductDetailsParams.")
                }
                // A product with any non-null subscriptionOffers list needs a token. A
                // subscription product whose offer list is empty and which has no one-time token
                // throws here.
                if ((paramsBuilder.P as ProductInfo).subscriptionOffers != null && (paramsBuilder.Q as String?) == null) {
                    throw NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.")
                }
                // The single validated ProductParams is copied into a fresh list. The checks below
                // are written for many entries, but with one entry only index 0 is examined.
                val params = ProductParams(paramsBuilder)
                products.add(params)
                val list = ArrayList(products)
                // arg3, when non-null, replaces arg2 as the account id stored in the flow params.
                var llString: String? = arg2 as String?
                val str = arg3 as String?
                if (str != null) llString = str
                // One item was just added, so this emptiness check does not throw in this path.
                val internal = list.isNotEmpty()
                if (!internal) throw IllegalArgumentException("Details of the products must be provided.")
                val f = list[0]
                list.indices.forEach { internal2 ->
                    val p = list[internal2] ?: throw IllegalArgumentException("ProductDetailsParams cannot be null.")
                    // Every entry after the first must share the first entry's product type unless
                    // its type is play_pass_subs. A null entry throws IllegalArgumentException.
                    if (internal2 != 0 && p.productDetails.productType != f.productDetails.productType && p.productDetails.productType != "play_pass_subs") throw IllegalArgumentException(
                        "All products should have same ProductType."
                    )
                }
                // The package name read from each product's JSON must equal the first one's. The
                // comparison is skipped when either product is play_pass_subs.
                val string = f.productDetails.json.optString("packageName")
                list.forEach { item ->
                    if (f.productDetails.productType != "play_pass_subs" && item.productDetails.productType != "play_pass_subs" && string != item.productDetails.json.optString(
                            "packageName"
                        )
                    ) throw IllegalArgumentException("All products must have the same package name.")
                }

                // hasPackageName is true when the first product's JSON has a non-empty
                // packageName, and it later counts as an extra buy-intent parameter.
                val params2 = FlowParams(0)
                params2.hasPackageName = internal && !list[0].productDetails.json.optString("packageName")
                    .isEmpty()
                params2.accountId = llString
                params2.profileId = null
                val oldSkuInfo = if (TextUtils.isEmpty(null) && TextUtils.isEmpty(null)) 0 else 1
                val externalIdSet = !TextUtils.isEmpty(null)
                if (oldSkuInfo != 0 && externalIdSet) {
                    throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
                }
                // No old purchase token, proration mode 0 and no external transaction id are set,
                // so none of the purchase-replacement keys are written to the bundle later.
                val updateParams = UpdateParams(null as Any?)
                updateParams.oldPurchaseToken = null
                updateParams.prorationMode = 0
                updateParams.originalExternalTransactionId = null
                params2.updateParams = updateParams
                // skuDetailsList starts empty, so list2, copied from it below, is empty and the
                // bundle is filled from productParamsList.
                params2.skuDetailsList = ArrayList<Any?>()
                params2.offerPersonalized = false
                params2.productParamsList = com.google.android.gms.internal.play_billing.f_2.p(list)
                // arg4 supplies the billing client and arg5 the Activity that later starts the
                // billing screen.
                val b = (arg4 as BillingManager).mBillingClient
                val activity1 = arg5 as Activity
                // A missing purchases listener only logs failure code 12 and delivers no result. A
                // client that is not ready logs code 2 and also delivers serviceDisconnected.
                if (b.broadcastManager == null || b.broadcastManager.purchasesListener == null) {
                    b.logResult(BillingEvents.failure(12, 2, BillingResults.listenerMissing))
                } else if (!b.isReady()) {
                    b.logResult(BillingEvents.failure(2, 2, BillingResults.serviceDisconnected))
                    b.deliverResult(BillingResults.serviceDisconnected)
                } else {
                    val list2 = ArrayList<Any?>()
                    list2.addAll(params2.skuDetailsList as ArrayList<*>)
                    val productParamsList = params2.productParamsList as com.google.android.gms.internal.play_billing.f_2<*>
                    val iterator = list2.iterator()
                    android.support.v4.media.d_2.r(if (iterator.hasNext()) iterator.next() else null)
                    val iterator1 = productParamsList.iterator()
                    val abc =
                        (if (iterator1.hasNext()) iterator1.next() else null) as ProductParams
                    // The first product param supplies the id and type given to whichever launch
                    // task is submitted.
                    val productId = abc.productDetails.productId
                    val productType = abc.productDetails.productType
                    // A subscription continues only when the client reports subscription support.
                    // Otherwise the outer else logs code 9.
                    if (productType != "subs" || b.subscriptionsSupported) {
                        // With the values set above, flag reduces to a non-null account id or a
                        // package name in the product JSON. For example, arg2 and arg3 both null
                        // and JSON without packageName give false.
                        val flag = params2.accountId != null || params2.profileId != null ||
                            (params2.updateParams as UpdateParams).originalExternalTransactionId != null ||
                            (params2.updateParams as UpdateParams).prorationMode != 0 || params2.hasPackageName || params2.offerPersonalized
                        // Each missing capability logs its own failure code (18, 19 or 20) and
                        // delivers the matching result. Only the first failing check is reported.
                        if (flag && !b.extraParamsSupported) {
                            r_2.e(
                                "BillingClient", "Current client doesn't support extra params for buy intent."
                            )
                            b.logResult(BillingEvents.failure(18, 2, BillingResults.extraParamsUnsupported))
                            b.deliverResult(BillingResults.extraParamsUnsupported)
                        } else if (list2.size > 1 && !b.multiItemSupported) {
                            r_2.e(
                                "BillingClient", "Current client doesn't support multi-item purchases."
                            )
                            b.logResult(BillingEvents.failure(19, 2, BillingResults.multiItemUnsupported))
                            b.deliverResult(BillingResults.multiItemUnsupported)
                        } else if (!productParamsList.isEmpty() && !b.productDetailsSupported) {
                            r_2.e(
                                "BillingClient", "Current client doesn't support purchases with ProductDetails."
                            )
                            b.logResult(BillingEvents.failure(20, 2, BillingResults.productDetailsUnsupported))
                            b.deliverResult(BillingResults.productDetailsUnsupported)
                        } else {
                            val intent: Future<*>?
                            val i2: Int
                            // With extra-params support, the full bundle and LaunchFlowTask are
                            // used, and 78 is kept as the fallback failure code. Otherwise
                            // LegacyBuyTask gets only the product id and type, and the fallback
                            // code is 80.
                            if (b.extraParamsSupported) {
                                val pendingEnabled = b.pendingPurchasesSupported
                                val pendingSubsEnabled = b.pendingSubsSupported
                                val pendingParams = b.pendingPurchasesParams
                                val oneTimeEnabled = pendingParams.oneTimeEnabled
                                val prepaidEnabled = pendingParams.prepaidEnabled
                                val alternativeBilling = b.alternativeBillingEnabled
                                val playBillingLibraryVersion = b.libraryVersion
                                // The library version is always written. Every other key is added
                                // only when its value is non-empty or its option is on.
                                val bundle = Bundle()
                                bundle.putString(
                                    "playBillingLibraryVersion", playBillingLibraryVersion
                                )
                                val update = params2.updateParams as UpdateParams
                                val proration = update.prorationMode
                                if (proration != 0) {
                                    bundle.putInt(
                                        "prorationMode", proration
                                    )
                                }
                                // resolvedAccountId is written rather than the raw accountId
                                // field, and only when it is non-empty.
                                val accountId = params2.resolvedAccountId()
                                if (!TextUtils.isEmpty(accountId)) {
                                    bundle.putString("accountId", accountId)
                                }
                                val c = params2.profileId as String?
                                if (!TextUtils.isEmpty(c)) {
                                    bundle.putString("obfuscatedProfileId", c)
                                }
                                if (params2.offerPersonalized) {
                                    bundle.putBoolean("isOfferPersonalizedByDeveloper", true)
                                }
                                val skusSet: String? = null
                                if (!TextUtils.isEmpty(skusSet)) {
                                    bundle.putStringArrayList(
                                        "skusToReplace",
                                        ArrayList(Arrays.asList(skusSet)),
                                    )
                                }
                                val token = (params2.updateParams as UpdateParams).oldPurchaseToken as String?
                                if (!TextUtils.isEmpty(token)) {
                                    bundle.putString("oldSkuPurchaseToken", token)
                                }
                                val skuPurchaseId = ""
                                if (!TextUtils.isEmpty(skuPurchaseId)) {
                                    bundle.putString("oldSkuPurchaseId", skuPurchaseId)
                                }
                                val originalExternalTransactionId =
                                    (params2.updateParams as UpdateParams).originalExternalTransactionId as String?
                                if (
                                    !TextUtils.isEmpty(originalExternalTransactionId)) {
                                    bundle.putString(
                                        "originalExternalTransactionId",
                                        originalExternalTransactionId,
                                    )
                                }
                                if (!TextUtils.isEmpty("")) {
                                    bundle.putString("paymentsPurchaseParams", "")
                                }
                                // A pending-purchase key is set only when the client capability
                                // and the matching pending-params option are both on. The same
                                // pairing applies to prepaid subscriptions.
                                if (pendingEnabled && oneTimeEnabled) {
                                    bundle.putBoolean("enablePendingPurchases", true)
                                }
                                if (pendingSubsEnabled && prepaidEnabled) {
                                    bundle.putBoolean("enablePendingPurchaseForSubscriptions", true)
                                }
                                if (alternativeBilling) {
                                    bundle.putBoolean("enableAlternativeBilling", true)
                                }
                                if (list2.isNotEmpty()) {
                                    val arrayList =
                                        ArrayList<String>()
                                    ArrayList<String>()
                                    ArrayList<String>()
                                    ArrayList<String>()
                                    ArrayList<String>()
                                    val iterator2 = list2.iterator()
                                    if (iterator2.hasNext()) {
                                        android.support.v4.media.d_2.r(iterator2.next())
                                        throw NullPointerException()
                                    }
                                    if (arrayList.isNotEmpty()) {
                                        bundle.putStringArrayList("skuDetailsTokens", arrayList)
                                    }
                                    if (list2.size > 1) {
                                        val arrayList2 =
                                            ArrayList<String>(list2.size - 1)
                                        val arrayList3 =
                                            ArrayList<String>(list2.size - 1)
                                        if (1 < list2.size) {
                                            android.support.v4.media.d_2.r(list2[1])
                                            throw NullPointerException()
                                        }
                                        bundle.putStringArrayList("additionalSkus", arrayList2)
                                        bundle.putStringArrayList("additionalSkuTypes", arrayList3)
                                    }
                                } else {
                                    // Each param always adds its offer token, while details tokens
                                    // and serialized doc ids are added only when non-empty. Params
                                    // after the first also add their id and type. For example, two
                                    // params give two offer tokens and one entry each in
                                    // additionalSkus and additionalSkuTypes.
                                    val arrayList4 =
                                        ArrayList<String>(productParamsList.size - 1)
                                    val arrayList5 =
                                        ArrayList<String>(productParamsList.size - 1)
                                    val arrayList6 = ArrayList<String>()
                                    val arrayList7 = ArrayList<String>()
                                    val arrayList8 = ArrayList<String>()
                                    for (i in productParamsList.indices) {
                                        val abc2 = productParamsList[i] as ProductParams
                                        val details = abc2.productDetails
                                        if (details.detailsToken.isNotEmpty()) {
                                            arrayList6.add(details.detailsToken)
                                        }
                                        arrayList7.add(abc2.offerToken)
                                        val serializedDocId = details.serializedDocId
                                        if (!TextUtils.isEmpty(serializedDocId)) {
                                            arrayList8.add(serializedDocId)
                                        }
                                        if (i > 0) {
                                            arrayList4.add((productParamsList[i] as ProductParams).productDetails.productId)
                                            arrayList5.add((productParamsList[i] as ProductParams).productDetails.productType)
                                        }
                                    }
                                    bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", arrayList7)
                                    if (arrayList6.isNotEmpty()) {
                                        bundle.putStringArrayList("skuDetailsTokens", arrayList6)
                                    }
                                    if (arrayList8.isNotEmpty()) {
                                        bundle.putStringArrayList(
                                            "SKU_SERIALIZED_DOCID_LIST",
                                            arrayList8
                                        )
                                    }
                                    if (arrayList4.isNotEmpty()) {
                                        bundle.putStringArrayList("additionalSkus", arrayList4)
                                        bundle.putStringArrayList("additionalSkuTypes", arrayList5)
                                    }
                                }
                                // This branch always writes SKU_OFFER_ID_TOKEN_LIST, so a client
                                // without offer-token support logs code 21 and returns before any
                                // task is submitted.
                                if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !b.offerTokenSupported) {
                                    b.logResult(BillingEvents.failure(21, 2, BillingResults.offerTokenUnsupported))
                                    b.deliverResult(BillingResults.offerTokenUnsupported)
                                    return
                                }
                                val w: Int
                                // w records whether skuPackageName was written, and the API
                                // version choice below depends on it.
                                val optString = abc.productDetails.json.optString("packageName")
                                if (!TextUtils.isEmpty(optString)) {
                                    bundle.putString(
                                        "skuPackageName",
                                        abc.productDetails.json.optString("packageName"),
                                    )
                                    w = 1
                                } else {
                                    w = 0
                                }
                                val name: String? = null
                                if (!TextUtils.isEmpty(name)) {
                                    bundle.putString("accountName", name)
                                }
                                // When the activity's intent has a PROXY_PACKAGE extra, that
                                // package and its installed version name are forwarded. A package
                                // that is not installed records "package not found" instead of
                                // failing. A null intent only produces an error message.
                                val intent1 = activity1.intent
                                if (intent1 == null) {
                                    r_2.e("BillingClient", "Activity's intent is null.")
                                } else if (!TextUtils.isEmpty(intent1.getStringExtra("PROXY_PACKAGE"))) {
                                    val proxy = intent1.getStringExtra("PROXY_PACKAGE")
                                    bundle.putString(
                                        "proxyPackage",
                                        proxy,
                                    )
                                    try {
                                        val packageName = b.context.packageManager.getPackageInfo(proxy!!, 0).versionName
                                        bundle.putString("proxyPackageVersion", packageName)
                                    } catch (e: PackageManager.NameNotFoundException) {
                                        bundle.putString("proxyPackageVersion", "package not found")
                                    }
                                }
                                // The version is 17 when ProductDetails are supported and params
                                // exist, else 15 when package names are supported and
                                // skuPackageName was set, else 9 with pending-purchase support,
                                // else 6. For example, productDetailsSupported with one param
                                // gives 17.
                                val version2 = if (
                                    b.productDetailsSupported && !productParamsList.isEmpty()) 17 else if (b.packageNameSupported && w != 0)
                                    15
                                else
                                    if (b.pendingPurchasesSupported) 9 else 6
                                // The task is submitted with a 5000 ms limit on the client's
                                // handler. A null Future is treated as a disconnected service and
                                // logged with code 25.
                                intent = b.submit(
                                    LaunchFlowTask(b, version2, productId, productType, params2, bundle),
                                    5000L,
                                    null,
                                    b.handler,
                                )
                                i2 = 78
                            } else {
                                intent =
                                    b.submit(LegacyBuyTask(3, b, productId, productType), 5000L, null, b.handler)
                                i2 = 80
                            }
                            try {
                                if (intent == null) {
                                    b.logResult(BillingEvents.failure(25, 2, BillingResults.serviceDisconnected))
                                    b.deliverResult(BillingResults.serviceDisconnected)
                                } else {
                                    // get blocks the calling thread for up to 5 seconds. A
                                    // TimeoutException or CancellationException maps to
                                    // serviceTimeout with code 4, and any other exception maps to
                                    // serviceDisconnected with code 5.
                                    val expressionsBundle = intent.get(
                                        5_000L, TimeUnit.MILLISECONDS
                                    ) as Bundle?
                                    val responseCode = r_2.a(expressionsBundle, "BillingClient")
                                    val debugMessage = r_2.c(expressionsBundle, "BillingClient")
                                    // Code 0 starts ProxyBillingActivity with the BUY_INTENT from
                                    // the response. Any other code builds a result from the code
                                    // and message. It logs 23 when a response bundle came back and
                                    // the task's fallback code (78 or 80) when none did.
                                    when (responseCode) {
                                        0 -> {
                                            val intent2 = Intent(
                                                activity1, ProxyBillingActivity::class.java
                                            )
                                            // The non-null assertion means a code of 0 with a null
                                            // bundle throws NullPointerException, and the generic
                                            // catch below turns that into serviceDisconnected.
                                            intent2.putExtra(
                                                "BUY_INTENT",
                                                expressionsBundle!!.getParcelable<PendingIntent>("BUY_INTENT"),
                                            )
                                            activity1.startActivity(intent2)
                                            val okResult = BillingResults.ok
                                        }

                                        else -> {
                                            r_2.e(
                                                "BillingClient",
                                                "Unable to buy item, Error response code: $responseCode"
                                            )
                                            val result = BillingResults.of(responseCode, debugMessage)
                                            if (expressionsBundle != null)
                                                b.logResult(BillingEvents.failure(23, 2, result))
                                            else b.logResult(BillingEvents.failure(i2, 2, result))
                                            b.deliverResult(result)
                                        }
                                    }
                                }
                            } catch (e: TimeoutException) {
                                r_2.f(
                                    "BillingClient",
                                    e,
                                    "Time out while launching billing flow. Try to reconnect",
                                )
                                b.logResult(BillingEvents.failure(4, 2, BillingResults.serviceTimeout))
                                b.deliverResult(BillingResults.serviceTimeout)
                            } catch (e: CancellationException) {
                                r_2.f(
                                    "BillingClient",
                                    e,
                                    "Time out while launching billing flow. Try to reconnect",
                                )
                                b.logResult(BillingEvents.failure(4, 2, BillingResults.serviceTimeout))
                                b.deliverResult(BillingResults.serviceTimeout)
                            } catch (e: java.lang.Exception) {
                                r_2.f(
                                    "BillingClient",
                                    e,
                                    "Exception while launching billing flow. Try to reconnect",
                                )
                                b.logResult(BillingEvents.failure(5, 2, BillingResults.serviceDisconnected))
                                b.deliverResult(BillingResults.serviceDisconnected)
                            }
                        }
                    } else {
                        // This is reached only for the "subs" product type when the client lacks
                        // subscription support. The result is both logged and delivered.
                        r_2.e(
                            "BillingClient", "Current client doesn't support subscriptions."
                        )
                        val unsupported = BillingResults.subscriptionsUnsupported
                        b.logResult(BillingEvents.failure(9, 2, unsupported))
                        b.deliverResult(unsupported)
                    }
                }
            }
        }
    }
}
