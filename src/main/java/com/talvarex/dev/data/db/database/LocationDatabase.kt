package com.talvarex.dev.data.db.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.talvarex.dev.data.db.dao.LocationDao
import com.talvarex.dev.domain.model.Location

/** Room finds the hand-written LocationDatabase_Impl beside this class by reflection. */
@Database(entities = [Location::class], version = 1, exportSchema = false)
abstract class LocationDatabase : RoomDatabase() {

    abstract fun dao(): LocationDao

    companion object {
        const val DATABASE_NAME = "locations.db"

        fun create(context: Context): LocationDatabase =
            Room.databaseBuilder(context.applicationContext, LocationDatabase::class.java, DATABASE_NAME).build()
    }
}
