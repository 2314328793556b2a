/*
 * Declares the Room database that holds the cards table and hands out one shared instance.
 * getDatabase builds it under a lock from the application context and registers a callback. When
 * the database file is first created, the callback clears the cards table, running on the IO
 * dispatcher of the scope passed to getDatabase.
 */
package com.pelsalor.cardkeeper.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.pelsalor.cardkeeper.db.daos.CardInfoDao
import com.pelsalor.cardkeeper.db.entities.CardInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Version 1 with no migrations added in the builder, so a change to CardInfo's schema needs a
 * version bump and a migration.
 */
@Database(entities = [CardInfo::class], version = 1, exportSchema = false)
abstract class CardsRoomDatabase : RoomDatabase() {
    abstract fun cardInfoDao(): CardInfoDao

    companion object {
        // Singleton prevents multiple instances of database opening at the
        // same time.
        @Volatile
        private var INSTANCE: CardsRoomDatabase? = null

        fun getDatabase(context: Context, scope: CoroutineScope): CardsRoomDatabase {
            // if the INSTANCE is not null, then return it,
            // if it is, then create the database
            return INSTANCE ?: synchronized(this) {
                // The application context keeps the shared instance from holding on to a
                // shorter-lived context.
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    CardsRoomDatabase::class.java,
                    DATABASE_NAME
                )
                    .addCallback(Callback(scope))
                    .build()
                INSTANCE = instance
                // return instance
                instance
            }
        }

        private class Callback(
            private val scope: CoroutineScope
        ) : RoomDatabase.Callback() {
            override fun onCreate(db: SupportSQLiteDatabase) {
                super.onCreate(db)
                // The DAO comes from INSTANCE, not from db; if INSTANCE is still null, the step is
                // skipped.
                INSTANCE?.let { database ->
                    scope.launch(Dispatchers.IO) {
                        populateDatabase(database.cardInfoDao())
                    }
                }
            }
        }

        /**
         * Only empties the cards table, so a newly created database starts with no cards.
         */
        suspend fun populateDatabase(cardInfoDao: CardInfoDao) {
            cardInfoDao.deleteAll()
        }

        /**
         * File name given to Room; changing it opens a different, empty database file.
         */
        const val DATABASE_NAME = "cards_db"
    }
}
