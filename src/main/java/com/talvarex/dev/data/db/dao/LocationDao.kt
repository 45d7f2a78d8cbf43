/*
 * Room data-access interface for saved locations. Every operation returns an RxJava type, so
 * nothing touches the database until the result is subscribed to.
 */
package com.talvarex.dev.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.talvarex.dev.domain.model.Location
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * The saved locations, in the `locations` table. Implemented by hand in LocationDao_Impl (no Room
 * annotation processor runs in this build).
 */
@Dao
interface LocationDao {

    /**
     * A location with an id already in the table replaces that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addLocation(location: Location): Completable

    /** Emits the whole table, in id order, and again after every change to it. */
    @Query("SELECT * FROM locations")
    fun getLocations(): Flowable<List<Location>>

    /**
     * Updates the row whose id matches the location's id.
     */
    @Update
    fun updateLocation(location: Location): Completable

    /**
     * Deleting an id that is not present completes without error.
     */
    @Query("DELETE FROM locations WHERE id = :locationId")
    fun delete(locationId: Int): Completable

    /** Fails with EmptyResultSetException when no location has this id. */
    @Query("SELECT * FROM locations WHERE id = :locationId")
    fun getLocation(locationId: Int): Single<Location>
}
