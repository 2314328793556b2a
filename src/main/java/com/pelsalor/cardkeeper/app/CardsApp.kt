/*
 * Fills the companion's app, prefs and repository in onCreate, so they are usable only after the
 * Application has been created. The Room database gets a scope whose SupervisorJob keeps one
 * failed child coroutine from cancelling the others. The Mobile Ads SDK is initialized last.
 */
package com.pelsalor.cardkeeper.app

import android.app.Application

import com.google.android.gms.ads.MobileAds
import com.pelsalor.cardkeeper.db.CardsRepository
import com.pelsalor.cardkeeper.db.CardsRoomDatabase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

class CardsApp : Application() {

    companion object {
        lateinit var app: CardsApp
        lateinit var prefs: Prefs
        lateinit var repository: CardsRepository
    }

    private val applicationScope = CoroutineScope(SupervisorJob())

    private lateinit var database: CardsRoomDatabase

    override fun onCreate() {
        super.onCreate()
        app = this
        prefs = Prefs(this)
        database = CardsRoomDatabase.getDatabase(this, applicationScope)
        repository = CardsRepository(database.cardInfoDao())
        MobileAds.initialize(this)
    }
}
