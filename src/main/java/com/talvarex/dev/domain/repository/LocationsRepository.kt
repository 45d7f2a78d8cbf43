/*
 * Stores saved locations behind Rx types: each write is a Completable, one location looked up by
 * its Int id is a Single, and the whole list is a Flowable that may emit more than once.
 */
package com.talvarex.dev.domain.repository

import com.talvarex.dev.domain.model.Location
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

interface LocationsRepository {
    fun addLocation(location: Location): Completable
    fun getLocations(): Flowable<List<Location>>
    fun updateLocation(location: Location): Completable
    fun deleteLocation(locationId: Int): Completable
    fun getLocation(locationId: Int): Single<Location>
}
