/*
 * Exercises the settings screen and the paid and ad features behind it: navigation, the privacy
 * link, removing ads, donating and ad consent. Purchases go through PlayStoreStandIn, whose
 * sellsNextPurchase switch decides whether the next launched purchase is sold, and results are
 * read both from CardsApp.prefs and straight from the local purchase database by SQL. Banner
 * checks open a card's info screen and inspect bannerContainer and the AdView inside it, including
 * the last ad request it was given.
 */
package com.pelsalor.cardkeeper

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import com.android.billingclient.api.PlayStoreStandIn
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdView
import com.pelsalor.cardkeeper.activities.MainActivity
import com.pelsalor.cardkeeper.app.CardsApp
import com.pelsalor.cardkeeper.billing.BillingViewModel
import com.pelsalor.cardkeeper.billing.localdb.LocalBillingDb
import com.pelsalor.cardkeeper.db.entities.CardInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class SettingsTest : AppTest() {

    private fun openSettings() {
        click(R.id.ibSettings)
        assertEquals(R.id.settingsFragment, destination)
    }

    /**
     * Leaves the current screen with ibBack and opens Shop's info, so the test must have seeded a
     * card named Shop; the banner is read from that screen.
     */
    private fun banner(): FrameLayout {
        click(R.id.ibBack)
        openCard("Shop")
        return view(R.id.bannerContainer)
    }

    /**
     * True only when entitlements_table has a remove_ads row with entitled set to 1; a missing row
     * reads as false, and use closes the cursor.
     */
    private fun removeAdsEntitled(): Boolean =
        LocalBillingDb.getInstance(app).openHelper.readableDatabase
            .query("SELECT entitled FROM entitlements_table WHERE skuId = ?", arrayOf("remove_ads"))
            .use { it.moveToFirst() && it.getInt(0) == 1 }

    /**
     * The same read for the donate row's isConsumed flag in consumable_table.
     */
    private fun donationConsumed(): Boolean =
        LocalBillingDb.getInstance(app).openHelper.readableDatabase
            .query("SELECT isConsumed FROM consumable_table WHERE skuId = ?", arrayOf("donate"))
            .use { it.moveToFirst() && it.getInt(0) == 1 }

    /** Buys Remove ads from the settings screen with the stand-in store selling. */
    private fun buyRemoveAds() {
        // Set just before the click, because PlayStoreStandIn clears the switch after a single
        // sale.
        PlayStoreStandIn.sellsNextPurchase = true
        click(R.id.bRemoveAds)
        waitFor("the entitlement to reach the app") { CardsApp.prefs.areAdsOff }
    }

    @Test
    fun settingsOpensFromBothStartScreensAndBackReturns() {
        launch()
        openSettings()
        click(R.id.ibBack)
        // With no card, back returns to the first-card screen; after a card is seeded and the app
        // restarted, it returns to the list.
        assertEquals(R.id.addFirstCardFragment, destination)

        addCard(CardInfo("Shop", "1"))
        restart()
        openSettings()
        click(R.id.ibBack)
        assertEquals(R.id.cardsFragment, destination)
    }

    @Test
    fun thePrivacyLinkOpensThePolicyAddress() {
        launch()
        openSettings()
        click(R.id.tvPrivacy)
        // The link starts an outside viewing activity rather than opening a screen inside the app.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(Uri.parse(app.getString(R.string.privacy_policy_url)), intent.data)
    }

    @Test
    fun removeAdsIsNotAvailableBeforeTheStoreHasAnswered() {
        // The activity is only created, not started or resumed, so the purchase is tried before
        // the store has answered.
        controller = Robolectric.buildActivity(MainActivity::class.java).create()
        ViewModelProvider(activity)[BillingViewModel::class.java].buyNoAds(activity)
        assertEquals("not available", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun unpaidTheAdsStayAndTheBannerHoldsOneAdView() {
        addCard(CardInfo("Shop", "1"))
        launch()
        openSettings()
        // sellsNextPurchase stays false here, so PlayStoreStandIn cancels the purchase.
        click(R.id.bRemoveAds)
        controller.pause().resume()
        waitFor("the store's answer") { true }

        assertFalse(CardsApp.prefs.areAdsOff || removeAdsEntitled())
        assertEquals(View.VISIBLE, view<View>(R.id.bRemoveAds).visibility)
        val banner = banner()
        assertEquals(View.VISIBLE, banner.visibility)
        // The banner must hold exactly one AdView, carrying the banner unit id from resources.
        assertEquals(1, banner.childCount)
        assertEquals(app.getString(R.string.admob_banner_unit_id), (banner.getChildAt(0) as AdView).adUnitId)
    }

    @Test
    fun buyingRemoveAdsHidesTheButtonAndTheBanner() {
        addCard(CardInfo("Shop", "1"))
        launch()
        openSettings()
        buyRemoveAds()
        assertTrue(removeAdsEntitled())
        // The app must have acknowledged the purchase, which PlayStoreStandIn.owned records on the
        // single owned item.
        assertTrue(PlayStoreStandIn.owned.single().isAcknowledged)

        // The store's purchase screen covered the app; the app resumes when it closes.
        controller.pause().resume()
        waitFor("the button to hide") { view<View>(R.id.bRemoveAds).visibility == View.GONE }
        assertEquals(View.GONE, banner().visibility)
    }

    @Test
    fun anItemOwnedAtStartRemovesTheAds() {
        addCard(CardInfo("Shop", "1"))
        launch()
        openSettings()
        buyRemoveAds()

        // A new install: no local entitlement and no flag, but the store knows the purchase.
        closeApp()
        // app.onCreate runs again, so the app starts over with the purchase database deleted and
        // the flag cleared, while PlayStoreStandIn.owned still holds the purchase.
        app.deleteDatabase("purchase_db")
        CardsApp.prefs.areAdsOff = false
        app.onCreate()
        launch()
        // The store's purchase list alone must restore both the flag and the entitlement row.
        waitFor("the owned item to be found") { CardsApp.prefs.areAdsOff }
        assertTrue(removeAdsEntitled())
        openCard("Shop")
        assertEquals(View.GONE, view<View>(R.id.bannerContainer).visibility)
    }

    @Test
    fun aDonationIsConsumedAndKeptAsTheConsumable() {
        launch()
        PlayStoreStandIn.sellsNextPurchase = true
        ViewModelProvider(activity)[BillingViewModel::class.java].donate(activity)
        // Waits for the local consumable row; after that the store's owned list must be empty and
        // ads must stay on.
        waitFor("the consumable row") { donationConsumed() }
        assertTrue("consumed, so the store no longer holds it", PlayStoreStandIn.owned.isEmpty())
        assertFalse(CardsApp.prefs.areAdsOff)
    }

    @Test
    fun theBannerAsksForNonPersonalisedAdsOnlyWithoutConsent() {
        addCard(CardInfo("Shop", "1"))
        launch()
        openCard("Shop")
        val consented = view<FrameLayout>(R.id.bannerContainer).getChildAt(0) as AdView
        // With consent given, as it is at the start here, the request carries no AdMob extras.
        assertNull(consented.lastRequest!!.getNetworkExtrasBundle(AdMobAdapter::class.java))

        // Withdrawing consent and reopening the card builds a new banner, whose request must carry
        // npa set to 1.
        CardsApp.prefs.adsConsentGiven = false
        val notConsented = banner().getChildAt(0) as AdView
        assertEquals("1", notConsented.lastRequest!!.getNetworkExtrasBundle(AdMobAdapter::class.java)!!.getString("npa"))
    }
}
