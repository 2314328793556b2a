/*
 * Wraps a Play Billing Purchase, copying its token and first SKU into fields. Equality and hash
 * follow the wrapped purchase, so a wrapper matches another wrapper or a raw Purchase with equal
 * data.
 */
package com.pelsalor.cardkeeper.billing.localdb

import androidx.annotation.Keep
import com.android.billingclient.api.Purchase

@Keep
class CachedPurchase(val data : Purchase) {
    var id: Int = 0
    val purchaseToken: String = data.purchaseToken
    val sku = data.skus[0]

    override fun equals(other: Any?): Boolean {
        return when (other) {
            is CachedPurchase -> {
                this.data == other.data
            }
            is Purchase -> {
                this.data == other
            }
            else -> false
        }
    }

    override fun hashCode(): Int {
        return data.hashCode()
    }
}
