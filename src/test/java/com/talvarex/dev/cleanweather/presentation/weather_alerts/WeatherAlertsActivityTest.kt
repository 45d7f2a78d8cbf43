/*
 * Drives the alerts screen under Robolectric and checks its list against the bundled weather data.
 * Each test opens the activity through Navigator with the location from the shared setup helper.
 * The second test first swaps the data source scope's WeatherRepository for one that strips
 * alerts, so it must load that module before opening. Teardown stops Koin so that the next test
 * starts with a fresh container.
 */
package com.talvarex.dev.cleanweather.presentation.weather_alerts

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talvarex.dev.cleanweather.R
import com.talvarex.dev.cleanweather.presentation.base.Navigator
import com.talvarex.dev.cleanweather.presentation.openedBy
import com.talvarex.dev.cleanweather.presentation.resetRx
import com.talvarex.dev.cleanweather.presentation.savedLocationThenSynchronousRx
import com.talvarex.dev.commons.enums.KoinScopes
import com.talvarex.dev.data.repository.weather.MockWeatherRepositoryImpl
import com.talvarex.dev.domain.model.Location
import com.talvarex.dev.domain.repository.WeatherRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WeatherAlertsActivityTest {

    /**
     * Set anew in setUp before every test, so open() never sees it uninitialised.
     */
    private lateinit var location: Location

    @Before
    fun setUp() {
        location = savedLocationThenSynchronousRx()
    }

    @After
    fun tearDown() {
        resetRx()
        stopKoin()
    }

    /**
     * Going through Navigator.showAlerts gives the activity the same intent the app builds, with
     * the location packed as it would be at run time.
     */
    private fun open() = openedBy<WeatherAlertsActivity> { Navigator.showAlerts(it, location) }

    @Test
    fun showsTheLocationsAlerts() {
        val activity = open()
        val list = activity.findViewById<RecyclerView>(R.id.rv_alerts)

        // Two rows means the bundled data holds two alerts for this location, so the no-alerts
        // text must be hidden.
        assertEquals(2, list.adapter!!.itemCount)
        // The holder at position 0 exists only after the list has laid out, so the !! fails the
        // test if nothing was drawn.
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Heavy Snowfall Warning for Berlin", row.findViewById<TextView>(R.id.tvTitle).text)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tv_no_alerts).visibility)
    }

    @Test
    fun saysSoForALocationWithoutAlerts() {
        // The data source answers this location's forecast with no alerts.
        val bundled = MockWeatherRepositoryImpl(RuntimeEnvironment.getApplication())
        // Delegating to the bundled repository forwards every other call unchanged, and only
        // getWeatherData is replaced.
        val withoutAlerts = object : WeatherRepository by bundled {
            override fun getWeatherData(location: Location, units: String, language: String, refreshInterval: Long, forceRefresh: Boolean) =
                bundled.getWeatherData(location, units, language, refreshInterval, forceRefresh).map { it.copy(alerts = emptyList()) }
        }
        // override = true replaces the scoped WeatherRepository. This must run before open(), or
        // the activity resolves the bundled one.
        loadKoinModules(module(override = true) {
            scope(named(KoinScopes.DATA_SOURCE_SCOPE.name)) { scoped<WeatherRepository>(override = true) { withoutAlerts } }
        })

        val activity = open()

        assertEquals(0, activity.findViewById<RecyclerView>(R.id.rv_alerts).adapter!!.itemCount)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tv_no_alerts).visibility)
    }
}
