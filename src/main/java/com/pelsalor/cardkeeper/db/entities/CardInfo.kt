package com.pelsalor.cardkeeper.db.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One loyalty card. The image URIs are file URIs, or "" when that side has no picture; id 0 lets
 * Room assign the next id on insert.
 */
@Entity(tableName = "cards")
data class CardInfo(
    val name: String,
    val number: String,
    val frontUri: String = "",
    val backUri: String = "",
    @ColumnInfo(name = "last_opened_date")
    val lastOpenedDate: Long = System.currentTimeMillis(),
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0
)
