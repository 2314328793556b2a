// Stand-in for Google Play Billing (a billing service, not rebuilt): just the members that the app
// calls. It serves the details of the products in PlayStoreStandIn's catalogue and answers unpaid:
// it owns nothing, and a launched purchase ends cancelled, unless a test's own call sets
// PlayStoreStandIn.sellsNextPurchase. Listeners are called on the main thread, as Play's are.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID

/** The stand-in's store: its catalogue, what this user owns, and the switch that only tests set. */
object PlayStoreStandIn {
    val catalogue = mapOf("remove_ads" to "$1.99", "unlock_eyes" to "$0.99", "donate" to "$2.99")
    val owned = mutableListOf<Purchase>()
    var sellsNextPurchase = false
}

class BillingResult(val responseCode: Int, val debugMessage: String = "")

class SkuDetails(val originalJson: String) {
    private val json = JSONObject(originalJson)
    val sku: String = json.getString("productId")
    val price: String = json.getString("price")
}

class Purchase(val originalJson: String, val signature: String) {
    private val json = JSONObject(originalJson)
    val purchaseToken: String = json.getString("purchaseToken")
    val purchaseState: Int = json.getInt("purchaseState")
    val isAcknowledged: Boolean = json.optBoolean("acknowledged")
    val skus: ArrayList<String> = json.getJSONArray("productIds").let { ids ->
        ArrayList((0 until ids.length()).map { ids.getString(it) })
    }

    object PurchaseState {
        const val PURCHASED = 1
    }
}

class SkuDetailsParams private constructor(val skusList: List<String>, val skuType: String) {
    class Builder {
        private var skus = listOf<String>()
        private var type = BillingClient.SkuType.INAPP
        fun setSkusList(skusList: List<String>) = apply { skus = skusList }
        fun setType(type: String) = apply { this.type = type }
        fun build() = SkuDetailsParams(skus, type)
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

class BillingFlowParams private constructor(val skuDetails: SkuDetails) {
    class Builder {
        private var skuDetails: SkuDetails? = null
        fun setSkuDetails(skuDetails: SkuDetails) = apply { this.skuDetails = skuDetails }
        fun build() = BillingFlowParams(skuDetails!!)
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

class AcknowledgePurchaseParams private constructor(val purchaseToken: String) {
    class Builder {
        private var token = ""
        fun setPurchaseToken(purchaseToken: String) = apply { token = purchaseToken }
        fun build() = AcknowledgePurchaseParams(token)
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

class ConsumeParams private constructor(val purchaseToken: String) {
    class Builder {
        private var token = ""
        fun setPurchaseToken(purchaseToken: String) = apply { token = purchaseToken }
        fun build() = ConsumeParams(token)
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
    }
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)
    fun onBillingServiceDisconnected()
}

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?)
}

fun interface SkuDetailsResponseListener {
    fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailsList: MutableList<SkuDetails>?)
}

fun interface PurchasesResponseListener {
    fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: MutableList<Purchase>)
}

fun interface AcknowledgePurchaseResponseListener {
    fun onAcknowledgePurchaseResponse(billingResult: BillingResult)
}

fun interface ConsumeResponseListener {
    fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String)
}

class BillingClient private constructor(private val listener: PurchasesUpdatedListener) {
    private val main = Handler(Looper.getMainLooper())
    var isReady = false
        private set

    /**
     * Setup always succeeds at once here, and onBillingServiceDisconnected is never called, unlike
     * Play, where setup can fail or the connection can drop.
     */
    fun startConnection(stateListener: BillingClientStateListener) {
        isReady = true
        main.post { stateListener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK)) }
    }

    fun endConnection() {
        isReady = false
    }

    fun querySkuDetailsAsync(params: SkuDetailsParams, listener: SkuDetailsResponseListener) {
        val details = params.skusList.mapNotNull { sku ->
            PlayStoreStandIn.catalogue[sku]?.let { price ->
                SkuDetails(JSONObject().put("productId", sku).put("type", params.skuType).put("price", price).toString())
            }
        }
        main.post { listener.onSkuDetailsResponse(BillingResult(BillingResponseCode.OK), details.toMutableList()) }
    }

    /**
     * skuType is ignored: every owned purchase is returned, while Play returns only purchases of
     * the given type.
     */
    fun queryPurchasesAsync(skuType: String, listener: PurchasesResponseListener) {
        val purchases = PlayStoreStandIn.owned.toMutableList()
        main.post { listener.onQueryPurchasesResponse(BillingResult(BillingResponseCode.OK), purchases) }
    }

    /**
     * No purchase screen is shown here; the outcome is only posted to the listener.
     */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        if (!isReady) return BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "not connected")
        val sku = params.skuDetails.sku
        val alreadyOwned = PlayStoreStandIn.owned.any { sku in it.skus }
        val sold = !alreadyOwned && PlayStoreStandIn.sellsNextPurchase
        if (sold) PlayStoreStandIn.sellsNextPurchase = false
        main.post {
            when {
                alreadyOwned -> listener.onPurchasesUpdated(BillingResult(BillingResponseCode.ITEM_ALREADY_OWNED), null)
                sold -> {
                    val purchase = purchase(sku, UUID.randomUUID().toString(), acknowledged = false)
                    PlayStoreStandIn.owned += purchase
                    listener.onPurchasesUpdated(BillingResult(BillingResponseCode.OK), mutableListOf(purchase))
                }
                else -> listener.onPurchasesUpdated(BillingResult(BillingResponseCode.USER_CANCELED, "not bought"), null)
            }
        }
        return BillingResult(BillingResponseCode.OK)
    }

    fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        val index = PlayStoreStandIn.owned.indexOfFirst { it.purchaseToken == params.purchaseToken }
        if (index >= 0) PlayStoreStandIn.owned[index] = PlayStoreStandIn.owned[index].let {
            purchase(it.skus[0], it.purchaseToken, acknowledged = true)
        }
        main.post { listener.onAcknowledgePurchaseResponse(BillingResult(responseFor(index >= 0))) }
    }

    fun consumeAsync(params: ConsumeParams, listener: ConsumeResponseListener) {
        val consumed = PlayStoreStandIn.owned.removeAll { it.purchaseToken == params.purchaseToken }
        main.post { listener.onConsumeResponse(BillingResult(responseFor(consumed)), params.purchaseToken) }
    }

    private fun responseFor(owned: Boolean) =
        if (owned) BillingResponseCode.OK else BillingResponseCode.ITEM_NOT_OWNED

    /**
     * The signature is always empty here, unlike the signed purchases that Play returns.
     */
    private fun purchase(sku: String, token: String, acknowledged: Boolean) = Purchase(
        JSONObject().put("productIds", JSONArray(listOf(sku))).put("purchaseToken", token)
            .put("purchaseState", Purchase.PurchaseState.PURCHASED).put("acknowledged", acknowledged).toString(),
        ""
    )

    class Builder(private val context: Context) {
        private var listener: PurchasesUpdatedListener? = null
        // Only returns the builder; Play's build() fails unless pending purchases were enabled, a
        // check this stub skips.
        fun enablePendingPurchases() = this
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        // A missing listener fails here with a NullPointerException, where Play throws
        // IllegalArgumentException.
        fun build() = BillingClient(listener!!)
    }

    object SkuType {
        const val INAPP = "inapp"
    }

    object BillingResponseCode {
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val USER_CANCELED = 1
        const val ITEM_ALREADY_OWNED = 7
        const val ITEM_NOT_OWNED = 8
    }

    companion object {
        @JvmStatic fun newBuilder(context: Context) = Builder(context)
    }
}
