/*
 * Checks LocationsRepositoryImpl against a real Room LocationDatabase held in memory: adding,
 * replacing, updating, deleting and reading locations, and whether the list stream emits again on
 * every table change. Each test gets a new database in setUp and closes it in tearDown, so no rows
 * carry over between tests. Rows are compared as lists of every field through fields().
 */
package com.talvarex.dev.data.db

import android.app.Application
import androidx.room.EmptyResultSetException
import androidx.room.Room
import com.talvarex.dev.data.db.database.LocationDatabase
import com.talvarex.dev.data.repository.location.LocationsRepositoryImpl
import com.talvarex.dev.domain.model.Location
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocationDatabaseTest {

    private lateinit var database: LocationDatabase
    private lateinit var repository: LocationsRepositoryImpl

    private val device = Location(Location.DeviceLocationId, 52.52, 13.40, "Berlin", "de", "Germany")
    private val paris = Location(3, 48.85, 2.35, "Paris", "fr", "France", isDeviceLocation = false)

    @Before
    fun setUp() {
        // The in-memory database is thrown away when closed. allowMainThreadQueries lets the
        // blocking calls run on the test thread, which Robolectric runs as the main thread.
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), LocationDatabase::class.java)
            .allowMainThreadQueries()
            .build()
        repository = LocationsRepositoryImpl(database)
    }

    @After
    fun tearDown() = database.close()

    // Location.equals compares ids only, so the tests compare every stored field.
    private fun Location.fields() =
        listOf(id, latitude, longitude, locality, countryCode, country, isDeviceLocation, isInWidget, isInStatusbar)

    /**
     * getLocations keeps emitting on changes, so blockingFirst takes only the table as it stands
     * now.
     */
    private fun storedFields() = repository.getLocations().blockingFirst().map { it.fields() }

    @Test
    fun addedLocationsAreReadBackWithAllFieldsInIdOrder() {
        repository.addLocation(paris).blockingAwait()
        repository.addLocation(device).blockingAwait()

        // Paris was added first yet comes second, so rows are read back by id, not in insertion
        // order.
        assertEquals(listOf(device.fields(), paris.fields()), storedFields())
        assertEquals(paris.fields(), repository.getLocation(3).blockingGet().fields())
    }

    @Test
    fun addingAnExistingIdReplacesTheRow() {
        repository.addLocation(device).blockingAwait()
        // Same id as device, with every other field changed.
        val moved = device.copy(latitude = 40.71, longitude = -74.0, locality = "New York", countryCode = "us", country = "USA")

        repository.addLocation(moved).blockingAwait()

        // One row remains and it holds the new fields, so the add replaced the row rather than
        // failing or duplicating it.
        assertEquals(listOf(moved.fields()), storedFields())
    }

    @Test
    fun updateChangesTheStoredFieldsAndIgnoresUnknownIds() {
        repository.addLocation(paris).blockingAwait()

        repository.updateLocation(paris.copy(isInWidget = true, isInStatusbar = true)).blockingAwait()
        // The device location was never added. blockingAwait would throw on an error, so updating
        // an unknown id completes and changes nothing.
        repository.updateLocation(device).blockingAwait()

        assertEquals(listOf(paris.copy(isInWidget = true, isInStatusbar = true).fields()), storedFields())
    }

    @Test
    fun deleteRemovesOnlyThatLocation() {
        repository.addLocation(device).blockingAwait()
        repository.addLocation(paris).blockingAwait()

        repository.deleteLocation(Location.DeviceLocationId).blockingAwait()

        assertEquals(listOf(paris.fields()), storedFields())
        // The read for a missing row fails with EmptyResultSetException rather than emitting an
        // empty value.
        repository.getLocation(Location.DeviceLocationId).test().assertError(EmptyResultSetException::class.java)
    }

    @Test
    fun getLocationOfMissingIdFails() {
        repository.getLocation(42).test().assertError(EmptyResultSetException::class.java)
    }

    @Test
    fun getLocationsEmitsAgainWhenTheTableChanges() {
        val subscriber = repository.getLocations().test()
        // The first emission is the current, empty table, sent on subscribe.
        subscriber.awaitCount(1)

        repository.addLocation(paris).blockingAwait()
        // Each write makes the stream emit once more: two values after the add, three after the
        // delete.
        subscriber.awaitCount(2)
        repository.deleteLocation(paris.id).blockingAwait()
        subscriber.awaitCount(3)

        subscriber.assertValueAt(0) { it.isEmpty() }
            .assertValueAt(1) { it.map { l -> l.fields() } == listOf(paris.fields()) }
            .assertValueAt(2) { it.isEmpty() }
            .dispose()
    }
}
