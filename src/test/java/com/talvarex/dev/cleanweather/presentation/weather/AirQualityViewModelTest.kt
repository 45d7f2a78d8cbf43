/*
 * Exercises AirQualityViewModel against a local HTTP server from AirQualityServer. setUp starts
 * the server on a free port, stores its address in the default preferences under the repository's
 * server-URL key, sets trampoline schedulers, and only then takes the view model from Koin.
 * resultAt asks for a location's reading, runs the main looper, and returns the value the view
 * model's result holds. The tests cover a reading, an HTTP error status, and a server that no
 * longer answers.
 */
package com.talvarex.dev.cleanweather.presentation.weather

import android.os.Looper
import com.sun.net.httpserver.HttpServer
import com.talvarex.dev.cleanweather.model.Result
import com.talvarex.dev.cleanweather.model.ResultError
import com.talvarex.dev.cleanweather.model.UnknownNetworkError
import com.talvarex.dev.commons.PreferenceHelper
import com.talvarex.dev.data.repository.airquality.AirQualityRepositoryImpl
import com.talvarex.dev.domain.model.AirQualityInfo
import com.talvarex.dev.domain.model.Location
import com.talvarex.dev.stubs.AirQualityServer
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AirQualityViewModelTest {

    private lateinit var server: HttpServer
    private lateinit var viewModel: AirQualityViewModel

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port, which is read back from server.address for the
        // URL.
        server = AirQualityServer.start(0)
        PreferenceHelper.set(
            PreferenceHelper.defaultPrefs(RuntimeEnvironment.getApplication()),
            AirQualityRepositoryImpl.SERVER_URL_KEY, "http://localhost:${server.address.port}/"
        )
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // Obtained last, once the server URL and the schedulers it will use are in place.
        viewModel = KoinContextHandler.get().get()
    }

    @After
    fun tearDown() {
        server.stop(0)
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        stopKoin()
    }

    private fun resultAt(latitude: Double, longitude: Double): Result<AirQualityInfo> {
        viewModel.getAirQualityInfo(Location(id = 1, latitude = latitude, longitude = longitude, locality = "Here"))
        // The request finishes inline on trampoline; idling runs whatever it posted to the main
        // looper before the result is read.
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.result.value!!
    }

    @Test
    fun givesTheReadingOfTheNearestStation() {
        val info = resultAt(44.43, 26.10).data!!

        assertEquals(AirQualityInfo.Status.OK, info.status)
        assertEquals(74, info.data!!.aqi)
        // The station's index and its PM2.5 reading are both 74.
        assertEquals(74f, info.data!!.iaqi!!.pm25!!.v)
    }

    @Test
    fun anHttpErrorGivesItsStatus() {
        // Coordinates off the Earth: the server answers 400.
        assertEquals(ResultError.HttpError(400), resultAt(Location.DEFAULT_LATITUDE, Location.DEFAULT_LONGITUDE).error)
    }

    @Test
    fun anUnreachableServerIsAnUnknownNetworkError() {
        // With the server stopped, the connection to its port fails, which the view model reports
        // as UnknownNetworkError.
        server.stop(0)

        assertEquals(UnknownNetworkError, resultAt(44.43, 26.10).error)
    }
}
