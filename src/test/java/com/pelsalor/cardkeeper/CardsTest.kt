/*
 * Drives the card screens through a launched activity and checks both the views and the stored
 * data: adding, starring, opening, editing and deleting cards, and keeping them over recreation
 * and restart. Each test seeds cards with addCard, calls launch, then acts through clicks and the
 * inherited helpers, checking destination, the list rows and cards() after each step. Favourites
 * are read back two ways: from the star icons, through the resource id that Robolectric records
 * for each drawable, and from CardsApp.prefs.favoriteIds, which holds database ids.
 */
package com.pelsalor.cardkeeper

import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.pelsalor.cardkeeper.app.CardsApp
import com.pelsalor.cardkeeper.db.entities.CardInfo
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class CardsTest : AppTest() {

    /**
     * Reads a view's current text as a String, so assertEquals compares it with plain strings
     * rather than with a CharSequence.
     */
    private fun text(id: Int) = view<TextView>(id).text.toString()

    /**
     * Taps the star button in the named row. The waitFor condition is always true, so nothing
     * about the star is checked here, and each caller asserts the result it needs.
     */
    private fun star(name: String) {
        row(name).findViewById<View>(R.id.ibCardFavorite).performClick()
        waitFor("the star of $name") { true }
    }

    /**
     * Returns the drawable resource id that the row's star image was created from, as Robolectric
     * records it, so tests can compare it with icon_star_enabled or icon_star_disabled.
     */
    private fun starOf(row: View) = shadowOf(row.findViewById<ImageView>(R.id.ibCardFavorite).drawable).createdFromResId

    @Test
    fun addsTheFirstCardFromTheFirstCardScreen() {
        launch()
        click(R.id.ibAddCard)
        // On the first-card screen the add button goes straight to the edit form, and for a new
        // card its title reads enter_data.
        assertEquals(R.id.editCardFragment, destination)
        assertEquals(app.getString(R.string.enter_data), text(R.id.tvTitle))
        save("Shop", "123")

        // single() fails unless saving produced exactly one row.
        val row = rows().single()
        assertEquals("123", row.findViewById<TextView>(R.id.tvCardNumber).text.toString())
        waitFor("the placeholder image") { row.findViewById<ImageView>(R.id.ivCard).drawable != null }
        // A newly added card starts unstarred.
        assertEquals(R.drawable.icon_star_disabled, starOf(row))
        assertEquals(listOf("Shop" to "123"), cards().map { it.name to it.number })
        // A null previous entry means the list is now the bottom of the back stack, so neither the
        // edit screen nor the first-card screen is left behind it.
        assertNull("back must not return to the edit screen", navController.previousBackStackEntry)
    }

    @Test
    fun addsACardFromTheListAndListsItFirst() {
        addCard(CardInfo("Old", "1", lastOpenedDate = 1))
        launch()
        click(R.id.ibAddCard)
        save("New", "2")
        assertEquals(listOf("New", "Old"), names())
        assertNull(navController.previousBackStackEntry)
    }

    @Test
    fun anEmptyFormShowsTheToastAndSavesNothing() {
        launch()
        click(R.id.ibAddCard)
        click(R.id.bSave)
        assertEquals(app.getString(R.string.toast_enter_card_data), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.editCardFragment, destination)
        assertTrue(cards().isEmpty())
    }

    @Test
    fun favouritesFillTheQuickAccessStripInTheOrderTheyWereAdded() {
        (1..3).forEach { addCard(CardInfo("Card $it", "$it", lastOpenedDate = it.toLong())) }
        launch()
        // Card 3 is starred before Card 1, so the strip must list Card 3 first, and tapping the
        // strip's first item must open Card 3's info.
        star("Card 3")
        star("Card 1")
        assertEquals(R.drawable.icon_star_enabled, starOf(row("Card 3")))
        val strip = view<RecyclerView>(R.id.rvQuickAccess)
        waitFor("two favourites") { items(strip).size == 2 }

        items(strip)[0].performClick()
        waitFor("the first favourite") { destination == R.id.cardInfoFragment }
        assertEquals("Card 3", text(R.id.tvCardName))

        // Back from the info screen returns to the list, where Card 3's star is tapped again to
        // clear it.
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor("the list") { destination == R.id.cardsFragment }
        star("Card 3")
        assertEquals(R.drawable.icon_star_disabled, starOf(row("Card 3")))
        // Maps names to database ids because favoriteIds stores ids; after Card 3 is unstarred,
        // only Card 1's id must remain.
        val ids = cards().associate { it.name to it.id }
        assertEquals(listOf(ids["Card 1"]), CardsApp.prefs.favoriteIds)
        waitFor("one favourite left") { items(view(R.id.rvQuickAccess)).size == 1 }
    }

    @Test
    fun aTenthFavouriteShowsTheFullToastAndChangesNothing() {
        (1..10).forEach { addCard(CardInfo("Card $it", "$it", lastOpenedDate = it.toLong())) }
        launch()
        (1..9).forEach { star("Card $it") }
        // Keeps the ids as they stand with nine favourites, so the refused tenth star can be shown
        // to leave them exactly equal.
        val nine = CardsApp.prefs.favoriteIds
        assertEquals(9, nine.size)

        // The tenth star must be refused: the quick_access_full_msg toast shows, the ids stay
        // unchanged and the row's star stays disabled.
        star("Card 10")
        assertEquals(app.getString(R.string.quick_access_full_msg), ShadowToast.getTextOfLatestToast())
        assertEquals(nine, CardsApp.prefs.favoriteIds)
        assertEquals(R.drawable.icon_star_disabled, starOf(row("Card 10")))
    }

    @Test
    fun cardInfoShowsTheCardAndHidesTheNumberLabelWhenThereIsNoNumber() {
        addCard(CardInfo("Bank", "4711", lastOpenedDate = 2))
        addCard(CardInfo("Shop", "", lastOpenedDate = 1))
        launch()
        // Bank has a number and Shop has an empty one, so only Shop's info screen should hide the
        // number label.
        openCard("Bank")
        assertEquals("Bank", text(R.id.tvCardName))
        assertEquals("4711", text(R.id.tvCardNumberValue))
        assertEquals(View.VISIBLE, view<View>(R.id.tvCardNumber).visibility)
        // Neither side was given an image, so both ImageViews show card_placeholder.
        assertEquals(R.drawable.card_placeholder, shadowOf(view<ImageView>(R.id.ivFront).drawable).createdFromResId)
        assertEquals(R.drawable.card_placeholder, shadowOf(view<ImageView>(R.id.ivBack).drawable).createdFromResId)

        click(R.id.ibBack)
        openCard("Shop")
        assertEquals(View.GONE, view<View>(R.id.tvCardNumber).visibility)
    }

    @Test
    fun tappingASideOpensItFullScreenAndBackReturns() {
        addCard(CardInfo("Shop", "1"))
        launch()
        openCard("Shop")
        // Tapping the back image opens the viewer on page 1 of its two pages; tapping the front
        // later opens it on page 0.
        click(R.id.ivBack)
        assertEquals(R.id.viewCardFragment, destination)
        assertEquals(1, view<ViewPager>(R.id.imagesViewPager).currentItem)
        assertEquals(2, view<ViewPager>(R.id.imagesViewPager).adapter!!.count)

        click(R.id.ibBack)
        assertEquals(R.id.cardInfoFragment, destination)
        click(R.id.ivFront)
        assertEquals(0, view<ViewPager>(R.id.imagesViewPager).currentItem)
    }

    @Test
    fun editingFillsTheFormAndUpdatesTheSameRow() {
        addCard(CardInfo("Shop", "123"))
        launch()
        // The id is kept to prove that the edit updated the existing row instead of inserting a
        // new one.
        val id = cards().single().id
        openCard("Shop")
        click(R.id.bEdit)
        assertEquals(app.getString(R.string.edit_data), text(R.id.tvTitle))
        assertEquals("Shop", text(R.id.etCardName))
        assertEquals("123", text(R.id.etCardNumber))

        save("Corner shop", "124")
        // lastOpenedDate is set to 0 on the stored card before comparing, so only the name,
        // number, id and remaining fields must match exactly.
        assertEquals(listOf(CardInfo("Corner shop", "124", lastOpenedDate = 0, id = id)), cards().map { it.copy(lastOpenedDate = 0) })
        assertNull(navController.previousBackStackEntry)
    }

    @Test
    fun deletingTheLastCardRemovesItsFilesAndFavouriteAndShowsTheFirstCardScreen() {
        // The images are written into filesDir so the test can check that deleting the card
        // removes them.
        val front = writeImage(File(app.filesDir, "front.png"))
        val back = writeImage(File(app.filesDir, "back.png"))
        addCard(CardInfo("Shop", "1", Uri.fromFile(front).toString(), Uri.fromFile(back).toString()))
        launch()
        // Starred before deleting, so the test also checks that the card's id is dropped from
        // favoriteIds.
        star("Shop")
        openCard("Shop")
        // Deleting the only card leads to the first-card screen with nothing beneath it on the
        // back stack.
        deleteOpenCard(yes = true)

        waitFor("the first-card screen") { destination == R.id.addFirstCardFragment }
        assertTrue(cards().isEmpty())
        assertFalse(front.exists() || back.exists())
        assertTrue(CardsApp.prefs.favoriteIds.isEmpty())
        assertNull(navController.previousBackStackEntry)
    }

    @Test
    fun noKeepsTheCardAndDeletingOneOfTwoReturnsToTheList() {
        addCard(CardInfo("Bank", "2", lastOpenedDate = 2))
        addCard(CardInfo("Shop", "1", lastOpenedDate = 1))
        launch()
        openCard("Shop")
        // Answering no keeps the info screen and both cards; answering yes for one of two cards
        // then returns to the list with only Bank left.
        deleteOpenCard(yes = false)
        assertEquals(R.id.cardInfoFragment, destination)
        assertEquals(2, cards().size)

        deleteOpenCard(yes = true)
        waitFor("the list") { destination == R.id.cardsFragment }
        assertEquals(listOf("Bank"), names())
    }

    @Test
    fun cardsAndFavouritesSurviveRecreationAndARestart() {
        launch()
        click(R.id.ibAddCard)
        save("Shop", "123")
        star("Shop")

        // recreate() rebuilds the activity as a configuration change does, so the card and its
        // star must be read back from storage.
        controller.recreate()
        waitFor("the recreated list") { destination == R.id.cardsFragment && names() == listOf("Shop") }
        assertEquals(R.drawable.icon_star_enabled, starOf(row("Shop")))

        // After restart() the app must open on the list, with the star and the quick-access strip
        // both restored.
        restart()
        assertEquals(R.id.cardsFragment, destination)
        waitFor("the list after a restart") { names() == listOf("Shop") }
        assertEquals(R.drawable.icon_star_enabled, starOf(row("Shop")))
        waitFor("the favourite in quick access") { items(view(R.id.rvQuickAccess)).size == 1 }
    }
}
