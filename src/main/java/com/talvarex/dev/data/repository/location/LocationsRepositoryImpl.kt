/*
 * Gives access to stored locations as RxJava types by passing every call to the DAO of the given
 * LocationDatabase. It adds no caching, mapping or checks of its own.
 */
package com.talvarex.dev.data.repository.location

import com.talvarex.dev.data.db.dao.LocationDao
import com.talvarex.dev.data.db.database.LocationDatabase
import com.talvarex.dev.domain.model.Location
import com.talvarex.dev.domain.repository.LocationsRepository
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

class LocationsRepositoryImpl(database: LocationDatabase) : LocationsRepository {

    /**
     * Fetched once at construction and reused by every method below.
     */
    private val locationDao: LocationDao = database.dao()

    override fun addLocation(location: Location): Completable = locationDao.addLocation(location)

    override fun getLocations(): Flowable<List<Location>> = locationDao.getLocations()

    override fun updateLocation(location: Location): Completable = locationDao.updateLocation(location)

    override fun deleteLocation(locationId: Int): Completable = locationDao.delete(locationId)

    override fun getLocation(locationId: Int): Single<Location> = locationDao.getLocation(locationId)

}
