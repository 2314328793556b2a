/*
 * Base class for app-level tests. It launches MainActivity, drives the UI through the navigation
 * host's current fragment, and reads cards straight from the repository. waitFor is the only way
 * to let time pass: it steps the main looper in small slices while background threads run, until a
 * condition holds or ten seconds pass. The state the app keeps across tests is torn down after
 * each test, including the database and billing singletons, Glide and PlayStoreStandIn's owned
 * items. restart reuses that teardown to start the app again on the same files.
 */
package com.pelsalor.cardkeeper

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.room.RoomDatabase
import com.android.billingclient.api.PlayStoreStandIn
import com.bumptech.glide.Glide
import com.pelsalor.cardkeeper.activities.MainActivity
import com.pelsalor.cardkeeper.app.CardsApp
import com.pelsalor.cardkeeper.billing.BillingRepository
import com.pelsalor.cardkeeper.billing.localdb.LocalBillingDb
import com.pelsalor.cardkeeper.db.CardsRoomDatabase
import com.pelsalor.cardkeeper.db.entities.CardInfo
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode

/**
 * Runs the app as its host would: Robolectric creates CardsApp, and each test launches MainActivity.
 * Native graphics decode the card photos as a device does.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class AppTest {
    protected val app get() = RuntimeEnvironment.getApplication() as CardsApp
    protected lateinit var controller: ActivityController<MainActivity>
    protected val activity: MainActivity get() = controller.get()
    private val navHost get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    protected val navController: NavController get() = navHost.navController
    protected val destination get() = navController.currentDestination?.id
    protected val fragment: Fragment get() = navHost.childFragmentManager.primaryNavigationFragment!!

    protected fun launch(): MainActivity {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // setup only drives the lifecycle, so this wait gives the navigation host time to settle
        // on a start destination.
        waitFor("the start screen") { navController.currentDestination != null }
        return activity
    }

    /** Runs the main looper, and lets Room's threads work, until the condition holds. */
    protected fun waitFor(what: String, condition: () -> Boolean) {
        // The deadline is in real time, about 2000 rounds at 5 ms of sleep each. The 20 ms looper
        // step is looper time and does not count toward it.
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // The condition is checked only after idling, so even a true condition gets one looper
            // step first. click relies on this, passing a condition of true.
            if (condition()) return
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what (on ${navController.currentDestination?.label ?: destination})" }
            Thread.sleep(5)
        }
    }

    /**
     * Searches only the current fragment's view, so dialogs are not searched. A missing id throws
     * IllegalStateException.
     */
    protected fun <T : View> view(id: Int): T = checkNotNull(fragment.requireView().findViewById(id))

    protected fun click(id: Int) {
        view<View>(id).performClick()
        waitFor("the click to settle") { true }
    }

    /** Stores a card as the edit screen would; the database is opened first, see [openCardsDb]. */
    protected fun addCard(card: CardInfo) = runBlocking {
        openCardsDb()
        CardsApp.repository.insertCard(card)
    }

    /**
     * The first open of cards_db empties the table from a coroutine of its own (CardsRoomDatabase's
     * callback, in CardsApp's scope), so a card stored at once could be cleared: open it and wait.
     */
    private suspend fun openCardsDb() {
        if (dbOpened) return
        // Reading the flow once makes Room open the database, which starts the callback.
        CardsApp.repository.allCard.first()
        // applicationScope is private to CardsApp, so reflection reaches it. Joining its current
        // children waits out the table clearing that the first open started.
        val scope = CardsApp::class.java.getDeclaredField("applicationScope").apply { isAccessible = true }
        (scope.get(app) as CoroutineScope).coroutineContext.job.children.toList().joinAll()
        dbOpened = true
    }

    /**
     * Reset by closeApp, because a restarted app opens a new database whose callback runs again.
     */
    private var dbOpened = false

    protected fun cards(): List<CardInfo> = runBlocking { CardsApp.repository.allCard.first() }

    /** The item views that a list has laid out. */
    protected fun items(list: RecyclerView): List<View> = (0 until list.childCount).map { list.getChildAt(it) }

    /** The rows of the cards list, newest first. */
    protected fun rows(): List<View> = items(view(R.id.rvCards))

    protected fun names() = rows().map { it.findViewById<TextView>(R.id.tvCardName).text.toString() }

    /** A card's row on the cards list, scrolled into view. */
    protected fun row(name: String): View {
        val list = view<RecyclerView>(R.id.rvCards)
        // The position comes from the repository's order, which must match the list's order for
        // the right row to come back.
        val position = cards().indexOfFirst { it.name == name }
        list.scrollToPosition(position)
        waitFor("the row of $name") { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Taps the card's row on the cards list and waits for its info screen. */
    protected fun openCard(name: String) {
        row(name).performClick()
        waitFor("the info of $name") { destination == R.id.cardInfoFragment }
    }

    /** On the info screen: the delete button, then yes or no in its dialog. */
    protected fun deleteOpenCard(yes: Boolean) {
        click(R.id.ibDeleteCard)
        // The dialog is found by tag, so the info screen must show it under the tag
        // DeleteCardDialog.
        val dialog = activity.supportFragmentManager.findFragmentByTag("DeleteCardDialog") as DialogFragment
        dialog.requireView().findViewById<View>(if (yes) R.id.ibYes else R.id.ibNo).performClick()
        waitFor("the dialog to close") { activity.supportFragmentManager.findFragmentByTag("DeleteCardDialog") == null }
    }

    /** Types into the edit screen and saves, then waits for the cards list. */
    protected fun save(name: String, number: String) {
        view<EditText>(R.id.etCardName).setText(name)
        view<EditText>(R.id.etCardNumber).setText(number)
        click(R.id.bSave)
        // Saving can navigate before the list shows the new card, so the wait needs both
        // conditions.
        waitFor("the cards list with $name") { destination == R.id.cardsFragment && name in names() }
    }

    /** A small real PNG, as a photo of a card side would be. */
    protected fun writeImage(file: File): File =
        file.also { ImageIO.write(BufferedImage(8, 5, BufferedImage.TYPE_INT_RGB), "png", it) }

    /** Ends the app as its process would end; [restart] then starts it again on the same files. */
    protected fun closeApp() {
        // A test that never launched the activity has nothing to destroy, so tearDown can call
        // this in every test.
        if (::controller.isInitialized) controller.pause().stop().destroy()
        Glide.tearDown()
        // The app's singletons outlive a test in the same class loader: close and forget them. A
        // database is opened first, as Room deadlocks when it is closed while its thread opens it.
        for (holder in listOf(CardsRoomDatabase::class.java, LocalBillingDb::class.java, BillingRepository::class.java)) {
            // CardsRoomDatabase and LocalBillingDb hold a RoomDatabase, so they are opened and
            // closed. BillingRepository's INSTANCE is not a database and is only cleared.
            holder.getDeclaredField("INSTANCE").apply { isAccessible = true }.run {
                (get(null) as? RoomDatabase)?.run { openHelper.writableDatabase; close() }
                set(null, null)
            }
        }
        dbOpened = false
    }

    protected fun restart(): MainActivity {
        closeApp()
        // onCreate runs again on the same application object, as it would once in a new process.
        app.onCreate()
        return launch()
    }

    @After
    fun tearDown() {
        closeApp()
        // Purchases recorded in PlayStoreStandIn would otherwise carry over into the next test.
        PlayStoreStandIn.owned.clear()
        PlayStoreStandIn.sellsNextPurchase = false
    }
}
