/*
 * Declares the subscriptions database at version 1 with no exported schema, and hands out one
 * instance per process through getInstance.
 */
package com.talvarex.dev.billing.data.disk.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.talvarex.dev.billing.data.SubscriptionStatus

/** Room finds the hand-written AppDatabase_Impl beside this class by reflection. */
@Database(entities = [SubscriptionStatus::class], version = 1, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {

    abstract fun subscriptionStatusDao(): SubscriptionStatusDao

    companion object {
        const val DATABASE_NAME = "subscriptions-db"

        @Volatile
        private var instance: AppDatabase? = null

        /**
         * Double-checked locking on the volatile field builds the database once, even when first
         * calls overlap. The application context keeps the database from holding an activity.
         */
        fun getInstance(context: Context): AppDatabase =
            instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, DATABASE_NAME)
                    .build().also { instance = it }
            }
    }
}
