/*
 * A Room row keyed by SKU id that records whether the SKU is owned; mayPurchase allows buying only
 * while entitled is false.
 */
package com.pelsalor.cardkeeper.billing.localdb

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "entitlements_table")
data class Entitlement constructor(
        @PrimaryKey val skuId: String, val entitled: Boolean
) :
    IEntitlement {
    override fun mayPurchase(): Boolean{
        // can purchase if not yet owned
        return !entitled
    }
}
