/*
 * Opens one Room database holding the Entitlement and Consumable tables and hands out its DAO.
 * Every caller shares the single instance returned by getInstance.
 */
package com.pelsalor.cardkeeper.billing.localdb

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

/**
 * The local copy of what the user owns: entitlements and the consumable.
 */
@Database(entities = [Entitlement::class, Consumable::class], version = 1, exportSchema = false)
abstract class LocalBillingDb : RoomDatabase() {
    abstract fun entitlementsDao(): EntitlementsDao

    companion object {
        private const val DATABASE_NAME = "purchase_db"

        @Volatile
        private var INSTANCE: LocalBillingDb? = null

        /**
         * Uses the application context, so the instance never holds an activity. Double-checked
         * locking builds it only once.
         */
        fun getInstance(context: Context): LocalBillingDb = INSTANCE ?: synchronized(this) {
            INSTANCE ?: Room.databaseBuilder(context.applicationContext, LocalBillingDb::class.java, DATABASE_NAME)
                .build()
                .also { INSTANCE = it }
        }
    }
}
