/*
 * Checks that the start screen depends on whether any card is stored: the first-card screen when
 * none is, the cards list otherwise.
 */
package com.pelsalor.cardkeeper

import com.pelsalor.cardkeeper.db.entities.CardInfo
import org.junit.Assert.assertEquals
import org.junit.Test

class StartTest : AppTest() {

    @Test
    fun startsOnTheFirstCardScreenWithNoCard() {
        launch()
        assertEquals(R.id.addFirstCardFragment, destination)
    }

    @Test
    fun startsOnTheCardsListWhenACardExists() {
        addCard(CardInfo("Shop", "123"))
        launch()
        assertEquals(R.id.cardsFragment, destination)
    }
}
