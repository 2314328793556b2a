package com.pelsalor.cardkeeper.billing.localdb

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Class representing our very own consumables.
 *
 * Since there will be exactly one row in database, the id is the fixed 1
 */
@Keep
@Entity(tableName = "consumable_table")
data class Consumable(

    @PrimaryKey
    var id: Int = 1,  // will always be row 1

    val skuId: String,
    var isConsumed: Boolean,
)
