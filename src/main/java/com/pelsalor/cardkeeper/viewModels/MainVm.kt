/*
 * Holds card screen state and sends card changes to the app repository on viewModelScope, deleting
 * image files that a card no longer uses. allCards mirrors the repository flow, and getCard only
 * sees cards once that LiveData has a value. favoriteCards changes only when refreshFavoriteCards
 * runs with the ids stored in prefs.
 */
package com.pelsalor.cardkeeper.viewModels

import android.net.Uri
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.pelsalor.cardkeeper.app.CardsApp
import com.pelsalor.cardkeeper.db.entities.CardInfo
import java.io.File
import java.net.URI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainVm : ViewModel() {
    val allCards = CardsApp.repository.allCard.asLiveData()
    val favoriteCards = MutableLiveData<List<CardInfo>>(emptyList())
    /**
     * Uri.EMPTY means no picture has been chosen for that side. resetCardUris puts both sides back
     * to it.
     */
    var frontSideUri = MutableLiveData(Uri.EMPTY)
    var backSideUri = MutableLiveData(Uri.EMPTY)
    /**
     * Set by deleteCard inside its coroutine, so read it only after that Job has finished.
     */
    var isCardDeleted = false

    fun insertCard(card: CardInfo): Job =
        viewModelScope.launch { CardsApp.repository.insertCard(card) }

    fun updateCard(oldCard: CardInfo, newName: String, newNumber: String, newFrontUri: Uri?, newBackUri: Uri?): Job =
        viewModelScope.launch {
            val newCard = CardInfo(
                name = newName,
                number = newNumber,
                frontUri = when {
                    // A null or empty new Uri keeps the stored image. Otherwise the old file is
                    // deleted before the new Uri string is stored.
                    newFrontUri == null || newFrontUri == Uri.EMPTY -> oldCard.frontUri
                    else -> {
                        deleteImg(oldCard.frontUri)
                        newFrontUri.toString()
                    }
                },
                backUri = when {
                    newBackUri == null || newBackUri == Uri.EMPTY -> oldCard.backUri
                    else -> {
                        deleteImg(oldCard.backUri)
                        newBackUri.toString()
                    }
                },
                id = oldCard.id
            )
            CardsApp.repository.updateCard(newCard)
        }

    /**
     * Stored URIs are passed to File(URI), which accepts only absolute file: URIs. Empty strings
     * are skipped and nothing is deleted.
     */
    private suspend fun deleteImg(uri: String) {
        withContext(Dispatchers.IO) {
            if (uri.isNotEmpty())
                File(URI.create(uri)).delete()
        }
    }

    fun refreshFavoriteCards(): Job =
        viewModelScope.launch {
            favoriteCards.value = CardsApp.repository.getFavoriteCards(CardsApp.prefs.favoriteIds)
        }

    fun deleteCard(id: Int): Job =
        viewModelScope.launch {
            // The card is looked up before its row is removed so that its images and favorite
            // entry can be cleaned up. When allCards has no value, only the row is deleted.
            val card = getCard(id)
            if (card != null) {
                deleteImg(card.frontUri)
                deleteImg(card.backUri)
                CardsApp.prefs.removeFromFavorites(card.id)
            }
            // True when the repository reports at least one deleted row.
            isCardDeleted = CardsApp.repository.deleteCard(id) > 0
            Log.d("blabla", "is card deleted ? $isCardDeleted")
        }

    fun deleteAllCards(): Job =
        viewModelScope.launch { CardsApp.repository.deleteAllCards() }

    fun resetCardUris() {
        frontSideUri.value = Uri.EMPTY
        backSideUri.value = Uri.EMPTY
    }

    fun getCard(cardId: Int): CardInfo? = allCards.value?.find { it.id == cardId }

}
