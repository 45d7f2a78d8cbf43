package com.talvarex.dev.data.repository

import org.robolectric.RuntimeEnvironment
import com.talvarex.dev.data.repository.weather.MockWeatherRepositoryImpl
import com.talvarex.dev.domain.model.Location
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.app.Application
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MockWeatherRepositoryTest {

    private val repository = MockWeatherRepositoryImpl(RuntimeEnvironment.getApplication())
    private val location = Location(id = 1, latitude = 52.52, longitude = 13.405, locality = "Berlin")

    @Test
    fun bundledForecastMapsToDomainUnitsAndStartsNow() {
        val data = repository.getWeatherDataFromApi(location, "si", "en").blockingGet()

        assertTrue(data.hourly.size >= 48)
        assertTrue(data.daily.size >= 8)
        assertEquals("Europe/Berlin", data.timeZone)
        // Times are shifted to start now and run forward, so the current hour and today come first.
        assertEquals(0, data.nowIndex)
        assertEquals(0, data.todayIndex)
        assertEquals(3_600_000L, data.hourly[1].timestamp - data.hourly[0].timestamp)
        assertEquals(86_400_000L, data.daily[1].timestamp - data.daily[0].timestamp)
        // Icon names lose their dashes; fractions become percentages.
        assertTrue(data.hourly.none { it.icon.contains("-") })
        assertTrue(data.hourly.all { it.humidity in 0..100 && (it.precipitationChance ?: 0) in 0..100 })
        assertEquals(data.hourly[0].temperature, data.temperature)
        assertEquals(data.daily[0].sunriseTimestamp, data.sunriseTimestamp)
        assertTrue(data.hasAlerts())
    }

    @Test
    fun eachReadRandomisesOnlyThePrecipitationChanceOfGetWeatherData() {
        val fromApi = repository.getWeatherDataFromApi(location, "si", "en").blockingGet()
        val cached = repository.getWeatherData(location, "si", "en", 60, false).blockingGet()

        assertEquals(fromApi.hourly.map { it.temperature }, cached.hourly.map { it.temperature })
        assertTrue(cached.hourly.all { (it.precipitationChance ?: -1) in 0..99 })
    }
}
