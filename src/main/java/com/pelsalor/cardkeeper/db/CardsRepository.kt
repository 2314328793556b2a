/*
 * Passes card reads and writes straight through to CardInfoDao and adds no logic of its own; both
 * deleteCard overloads delete by id and return the DAO's count of deleted rows.
 */
package com.pelsalor.cardkeeper.db

import androidx.annotation.WorkerThread
import com.pelsalor.cardkeeper.db.daos.CardInfoDao
import com.pelsalor.cardkeeper.db.entities.CardInfo
import kotlinx.coroutines.flow.Flow

class CardsRepository(private val cardInfoDao: CardInfoDao) {
    /**
     * Obtained once at construction; Room emits the full list again, ordered by last opened date,
     * whenever the cards table changes.
     */
    val allCard: Flow<List<CardInfo>> = cardInfoDao.getAllCards()

    @WorkerThread
    suspend fun getFavoriteCards(ids: List<Int>): List<CardInfo> {
        return cardInfoDao.getFavoriteCards(ids)
    }

    @WorkerThread
    suspend fun insertCard(cardInfo: CardInfo) {
        cardInfoDao.insert(cardInfo)
    }

    @WorkerThread
    suspend fun updateCard(cardInfo: CardInfo) {
        cardInfoDao.update(cardInfo)
    }

    @WorkerThread
    suspend fun deleteCard(cardInfo: CardInfo): Int {
        // Only the card's id is used, so other fields may differ from the stored row; 0 means no
        // row had that id.
        return cardInfoDao.deleteCard(cardInfo.id)
    }

    @WorkerThread
    suspend fun deleteCard(id: Int): Int {
        return cardInfoDao.deleteCard(id)
    }

    @WorkerThread
    suspend fun deleteAllCards() {
        cardInfoDao.deleteAll()
    }
}
