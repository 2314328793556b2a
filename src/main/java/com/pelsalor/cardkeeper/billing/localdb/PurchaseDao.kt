/*
 * Room access to the purchases table, which stores each billing-library Purchase wrapped in a
 * CachedPurchase row; the purchases property reads every cached row, newest time first.
 */
package com.pelsalor.cardkeeper.billing.localdb

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.android.billingclient.api.Purchase

/**
 * An interface for accessing cached purchases
 */
@Dao
interface PurchaseDao {
    @Suppress("unused")
    @get:Query("SELECT * from purchases ORDER BY time DESC")
    val purchases: List<CachedPurchase>

    /**
     * REPLACE overwrites a row whose key already exists, so caching the same purchase again
     * updates it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(purchase: CachedPurchase)

    /**
     * Wraps each Purchase and inserts it through the replacing insert one at a time; an empty call
     * inserts nothing.
     */
    fun insert(vararg purchases: Purchase) {
        purchases.forEach { purchase -> insert(CachedPurchase(purchase)) }
    }

    @Delete
    @Suppress("unused")
    fun delete(vararg purchase: CachedPurchase)

    @Delete
    fun delete(purchase: Purchase)

    @Query("DELETE FROM purchases")
    @Suppress("unused")
    fun deleteAll()
}
