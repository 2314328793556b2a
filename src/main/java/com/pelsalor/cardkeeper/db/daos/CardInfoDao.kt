/*
 * Room queries for the cards table: a live list newest-opened first, lookup by a set of ids,
 * insert, update and delete by id.
 */
package com.pelsalor.cardkeeper.db.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.pelsalor.cardkeeper.db.entities.CardInfo
import kotlinx.coroutines.flow.Flow

@Dao
interface CardInfoDao {
    @Query("SELECT * FROM cards ORDER BY last_opened_date DESC")
    fun getAllCards(): Flow<List<CardInfo>>

    /**
     * Ids with no matching row are skipped, and an empty list returns no cards.
     */
    @Query("SELECT * FROM cards WHERE id IN (:ids)")
    suspend fun getFavoriteCards(ids: List<Int>): List<CardInfo>

    /**
     * IGNORE skips an insert whose key already exists, leaving the stored card unchanged.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(card: CardInfo)

    @Update
    suspend fun update(card: CardInfo)

    @Query("DELETE FROM cards WHERE id = :id")
    suspend fun deleteCard(id: Int): Int

    @Query("DELETE FROM cards")
    suspend fun deleteAll()
}
