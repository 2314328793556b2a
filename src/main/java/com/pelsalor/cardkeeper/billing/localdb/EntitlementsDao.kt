package com.pelsalor.cardkeeper.billing.localdb

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface EntitlementsDao {
    /**
     * With IGNORE, inserting an existing skuId keeps the old row. Use update to change entitled.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(entitlement: Entitlement)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(entitlement: Entitlement)

    @Delete
    fun delete(entitlement: Entitlement)

    /**
     * Select all entitlements.
     *
     * @return A observable [List] containing sku_id, entitled columns
     */
    @Query("SELECT * from entitlements_table ORDER BY rowid")
    fun getAllEntitlements(): LiveData<List<Entitlement>>


    /**
     * The value is null until a remove_ads row has been stored.
     */
    fun getRemoveAds(): LiveData<Entitlement> = getNonConsumable("remove_ads")



    /**
     * Return one-time purchased'item. If not obtained, there will be no entry.
     *
     * @param skuId the sku-id to check
     *
     * @return The [Entitlement] entry or `null` if not present.
     */
    @Query("select * from entitlements_table where skuId is :skuId limit 1")
    fun getNonConsumable(skuId: String): LiveData<Entitlement>

    /**
     * "is" matches like "=" but also matches NULL. With no argument it queries sub_1_month.
     */
    @Query("select * from entitlements_table where skuId is :skuId")
    fun getGoldStatus(skuId : String = "sub_1_month"): LiveData<Entitlement?>

    /**
     * Return the unlock-eyes entitlement. It may not have been cached yet.
     *
     * @return The [Entitlement] entry or `null` if not present.
     */
    fun getUnlockEyes(): LiveData<Entitlement> = getNonConsumable("unlock_eyes")

    /**
     * Insert an inventory entry. We expect only one.
     *
     * @param inventory the inventory-entry to insert.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(inventory: Consumable)


    /**
     * Return the one and only consumable entry.
     *
     * @return The inventory-entry or null if not present.
     */
    @Query("select * from consumable_table where id is 1 limit 1")
    fun getConsumable(): LiveData<Consumable>

    /**
     * Update the consumable value of inventory
     */

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(consumable: Consumable)

    /**
     * Removes every row, so getConsumable emits null until a new row is inserted.
     */
    @Query("delete from consumable_table")
    fun clearConsumable()
}
