package com.pelsalor.cardkeeper.billing.localdb

import androidx.room.TypeConverter
import com.android.billingclient.api.Purchase

/**
 * A [TypeConverter] to allow for serialization/deserialization between a [String] and a [Purchase].
 */
@Suppress("unused")
class PurchaseTypeConverter {

    /**
     * Stored as the original JSON and the signature joined by '|'; toPurchase reads the two parts
     * back in that order.
     */
    @TypeConverter
    fun toString(purchase: Purchase) = purchase.originalJson + '|' + purchase.signature

    @TypeConverter
    fun toPurchase(data: String): Purchase = data.split('|').run {
        Purchase(this[0], this[1])
    }

}
