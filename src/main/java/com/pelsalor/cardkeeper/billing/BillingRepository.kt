/*
 * Connects to Google Play Billing, then loads the details of three products and every owned
 * purchase, and settles each purchase with the store before recording it through the billing DAO.
 * The order matters: startDataSourceConnections builds the client, onBillingSetupFinished starts
 * both queries, and launchBillingFlow needs details that the product query posted. Purchases from
 * queryPurchasesAsync and from onPurchasesUpdated both go through processPurchases. Database
 * writes run on ioScope and reach the UI only through the DAO's LiveData.
 */
package com.pelsalor.cardkeeper.billing

import android.app.Activity
import android.app.Application
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.pelsalor.cardkeeper.billing.localdb.AugmentedSkuDetails
import com.pelsalor.cardkeeper.billing.localdb.Consumable
import com.pelsalor.cardkeeper.billing.localdb.Entitlement
import com.pelsalor.cardkeeper.billing.localdb.LocalBillingDb
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Joins Google Play Billing and the local database: the store's product details go to
 * inappSkuDetailsListLiveData, and every item bought or already owned is acknowledged (or, for the
 * consumable, consumed) and then stored, which the LiveData of the database pass on.
 */
class BillingRepository private constructor(private val application: Application) :
    PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * Assigned only in startDataSourceConnections, so every other method that touches it throws
     * until that has run.
     */
    private lateinit var playStoreBillingClient: BillingClient
    private val entitlementsDao = LocalBillingDb.getInstance(application).entitlementsDao()
    /**
     * SupervisorJob keeps one failed database write from cancelling the others, and Dispatchers.IO
     * keeps Room work off the main thread.
     */
    private val ioScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    val noAdsLiveData: LiveData<Entitlement> = entitlementsDao.getRemoveAds()
    val consumableLiveData: LiveData<Consumable> = entitlementsDao.getConsumable()
    /**
     * postValue works from whatever thread the billing callback uses. Nothing is posted until
     * setup succeeds and the product query answers OK.
     */
    val inappSkuDetailsListLiveData = MutableLiveData<List<AugmentedSkuDetails>>()

    fun startDataSourceConnections() {
        playStoreBillingClient = BillingClient.newBuilder(application)
            .enablePendingPurchases()
            .setListener(this)
            .build()
        playStoreBillingClient.startConnection(this)
    }

    fun endDataSourceConnections() = playStoreBillingClient.endConnection()

    /**
     * Both queries need a connected client, so they start only here. A failed setup is only
     * logged, and nothing retries it.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingResponseCode.OK) {
            querySkuDetailsAsync()
            queryPurchasesAsync()
        } else {
            Log.w(LOG_TAG, "billing setup failed: ${billingResult.debugMessage}")
        }
    }

    /**
     * The next startDataSourceConnections connects again.
     */
    override fun onBillingServiceDisconnected() {
        Log.d(LOG_TAG, "billing service disconnected")
    }

    private fun querySkuDetailsAsync() {
        val params = SkuDetailsParams.newBuilder().setSkusList(INAPP_SKUS).setType(BillingClient.SkuType.INAPP).build()
        playStoreBillingClient.querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
            if (billingResult.responseCode == BillingResponseCode.OK) {
                // A null list is posted as an empty one, and a non-OK answer posts nothing.
                inappSkuDetailsListLiveData.postValue(
                    skuDetailsList.orEmpty().map { AugmentedSkuDetails(it.sku, it.price, it.originalJson) }
                )
            }
        }
    }

    fun queryPurchasesAsync() {
        playStoreBillingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP) { billingResult, purchases ->
            if (billingResult.responseCode == BillingResponseCode.OK) processPurchases(purchases)
        }
    }

    /**
     * The store's SkuDetails is rebuilt from the kept JSON, so only a product that
     * querySkuDetailsAsync posted can be bought. The outcome arrives later in onPurchasesUpdated.
     */
    fun launchBillingFlow(activity: Activity, augmentedSkuDetails: AugmentedSkuDetails) {
        val params = BillingFlowParams.newBuilder().setSkuDetails(SkuDetails(augmentedSkuDetails.originalJson)).build()
        playStoreBillingClient.launchBillingFlow(activity, params)
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        when (billingResult.responseCode) {
            BillingResponseCode.OK -> processPurchases(purchases.orEmpty())
            // The store gave no purchase for an item that is already owned, so the owned list is
            // fetched and run through processPurchases to record it locally.
            BillingResponseCode.ITEM_ALREADY_OWNED -> queryPurchasesAsync()
            else -> Log.i(LOG_TAG, "purchase not made: ${billingResult.debugMessage}")
        }
    }

    private fun processPurchases(purchases: List<Purchase>) {
        // Only PURCHASED entries are handled, so pending ones are skipped in this pass. Only the
        // first SKU of each purchase is read.
        purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }.forEach { purchase ->
            val sku = purchase.skus[0]
            when {
                // Consuming instead of acknowledging lets the item be bought again. The row is
                // written only after the store confirms the consume, using the same
                // insert-then-update as grantEntitlement.
                sku in CONSUMABLE_SKUS -> {
                    val params = ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                    playStoreBillingClient.consumeAsync(params) { billingResult, _ ->
                        if (billingResult.responseCode == BillingResponseCode.OK) {
                            val consumable = Consumable(skuId = sku, isConsumed = true)
                            ioScope.launch { entitlementsDao.insert(consumable); entitlementsDao.update(consumable) }
                        }
                    }
                }
                // A purchase that was acknowledged earlier, as queryPurchasesAsync can return, is
                // granted without calling the store again.
                purchase.isAcknowledged -> grantEntitlement(sku)
                else -> {
                    // The entitlement is stored only when the acknowledge answers OK, so a failure
                    // leaves the item unrecorded until a later query.
                    val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                    playStoreBillingClient.acknowledgePurchase(params) { billingResult ->
                        if (billingResult.responseCode == BillingResponseCode.OK) grantEntitlement(sku)
                    }
                }
            }
        }
    }

    /**
     * Insert keeps an existing row, so the update then marks it entitled.
     */
    private fun grantEntitlement(sku: String) =
        ioScope.launch { Entitlement(sku, true).let { entitlementsDao.insert(it); entitlementsDao.update(it) } }

    companion object {
        private const val LOG_TAG = "BillingRepository"
        private val INAPP_SKUS = listOf("remove_ads", "unlock_eyes", "donate")
        private val CONSUMABLE_SKUS = listOf("donate")

        @Volatile
        private var INSTANCE: BillingRepository? = null

        /**
         * Double-checked locking on the volatile INSTANCE. The first application passed in is
         * kept, and later ones are ignored.
         */
        fun getInstance(application: Application): BillingRepository = INSTANCE ?: synchronized(this) {
            INSTANCE ?: BillingRepository(application).also { INSTANCE = it }
        }
    }
}
