/*
 * Checks that Koin is running when the test starts. The data source scope yields
 * MockWeatherRepositoryImpl, whose API call returns hourly data, and the LocationsRepository saves
 * a location and returns it by its id.
 */
package com.talvarex.dev.cleanweather.app

import com.talvarex.dev.commons.enums.KoinScopes
import com.talvarex.dev.data.repository.weather.MockWeatherRepositoryImpl
import com.talvarex.dev.domain.model.Location
import com.talvarex.dev.domain.repository.LocationsRepository
import com.talvarex.dev.domain.repository.WeatherRepository
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CleanWeatherApplicationTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun startsKoinWithTheDataSourceScopeAndTheLocationStore() {
        val koin = KoinContextHandler.get()
        // The scope id and the qualifier are both the enum's name, so this reuses the scope if it
        // already exists.
        val scope = koin.getOrCreateScope(KoinScopes.DATA_SOURCE_SCOPE.name, named(KoinScopes.DATA_SOURCE_SCOPE.name))
        val repository = scope.get<WeatherRepository>()
        assertTrue(repository is MockWeatherRepositoryImpl)
        assertTrue(repository.getWeatherDataFromApi(Location(latitude = 1.0, longitude = 2.0, locality = "X"), "si", "en")
            .blockingGet().hourly.isNotEmpty())

        val locations = koin.get<LocationsRepository>()
        // The store calls run on the io scheduler while the test blocks for their result, which
        // keeps them off the test thread.
        locations.addLocation(Location(id = 3, latitude = 1.0, longitude = 2.0, locality = "X")).subscribeOn(Schedulers.io()).blockingAwait()
        // Comparing a one-element list of ids shows that the read returns the location saved under
        // id 3.
        assertEquals(listOf(3), locations.getLocation(3).subscribeOn(Schedulers.io()).blockingGet().let { listOf(it.id) })
    }
}
