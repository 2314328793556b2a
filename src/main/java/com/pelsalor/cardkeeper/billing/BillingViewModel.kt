/*
 * Exposes billing state from the shared BillingRepository as LiveData and forwards purchase
 * requests to it. Construction opens the repository's data-source connections and binds the three
 * LiveData fields to the repository's own; onCleared closes those connections and cancels the
 * local coroutine scope. Every purchase entry point goes through purchaseInApp, which finds the
 * SKU in the current in-app SKU list and hands the match to the repository's billing flow.
 */
package com.pelsalor.cardkeeper.billing

import android.app.Activity
import android.app.Application
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.pelsalor.cardkeeper.billing.localdb.AugmentedSkuDetails
import com.pelsalor.cardkeeper.billing.localdb.Consumable
import com.pelsalor.cardkeeper.billing.localdb.Entitlement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

class BillingViewModel(application: Application) : AndroidViewModel(application) {
    private val LOG_TAG = "BillingViewModel"

    private val viewModelScope = CoroutineScope(Job() + Dispatchers.Main)

    private val repository: BillingRepository = BillingRepository.getInstance(application)
    /**
     * Livedata on the remove-ads entitlement
     */
    val noAdsLiveData: LiveData<Entitlement>

    /**
     * Livedata on in-app sku-details
     */
    val inappSkuDetailsListLiveData: LiveData<List<AugmentedSkuDetails>>

    /**
     * Livedata on our consumable in the room inventory
     */
    val consumable: LiveData<Consumable>


    init {
        // Connections opened here are closed in onCleared, so they last for this view model's
        // lifetime.
        repository.startDataSourceConnections()
        noAdsLiveData = repository.noAdsLiveData
        inappSkuDetailsListLiveData = repository.inappSkuDetailsListLiveData

        consumable = repository.consumableLiveData
    }

    fun queryPurchases() = repository.queryPurchasesAsync()


    override fun onCleared() {
        super.onCleared()
        repository.endDataSourceConnections()
        viewModelScope.coroutineContext.cancel()
    }

    /**
     * These fixed ids must equal the sku of an entry in the in-app SKU list, or purchaseInApp
     * returns without doing anything.
     */
    fun buyNoAds(activity: Activity) = purchaseInApp(activity, "remove_ads")

    fun buyUnlockEyes(activity: Activity) = purchaseInApp(activity, "unlock_eyes")

    fun donate(activity: Activity) = purchaseInApp(activity, "donate")


    /**
     * Buy the given Sku
     *
     * @param activity
     * @param skuId sku-id of [AugmentedSkuDetails]
     */
    fun buy(activity: Activity, skuId: String) {
        purchaseInApp(activity, skuId)
    }

    /**
     * Generic purchase method called from type-specific methods
     *
     * @param activity
     * @param skuId sku-id of item to be purchased
     */
    private fun purchaseInApp(activity: Activity, skuId: String) {
        // Only the current value is read, so a list that has not loaded yet (null) shows the
        // toast.
        val skuList = inappSkuDetailsListLiveData.value
        if (skuList.isNullOrEmpty()) {
            Toast.makeText(
                activity,
                "not available",
                Toast.LENGTH_SHORT
            ).show()

            return
        }

        // An id missing from a non-empty list returns silently, without the toast shown for an
        // empty list.
        val skuDetails = skuList.find { it.sku == skuId } ?: return
        makePurchase(activity, skuDetails)
    }

    private fun makePurchase(activity: Activity, augmentedSkuDetails: AugmentedSkuDetails) {
        repository.launchBillingFlow(activity, augmentedSkuDetails)
    }

    /**
     * False whenever the entitlement LiveData holds no value, such as before a remove-ads row
     * exists.
     */
    val areAdsOff
        get() = noAdsLiveData.value?.entitled ?: false

}
