/*
 * Parses hand-written JSON with Gson into the response DTOs and checks what asDomain produces from
 * them. The tests cover the time unit, whole-number temperatures, the hourly window and the
 * fallback for a missing country code.
 */
package com.talvarex.dev.data.dto

import android.app.Application
import com.google.gson.Gson
import com.talvarex.dev.data.dto.locationiq.LocationIqDTO
import com.talvarex.dev.data.dto.weatherapi.ForecastResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResponseMappingTest {

    @Test
    fun aWeatherApiForecastOfOneDayMapsWithTheLocationTimeInMilliseconds() {
        val response = Gson().fromJson(
            """{"location": {"tz_id": "Europe/Oslo", "localtime_epoch": 1765000000},
                "forecast": {"forecastday": [{"date_epoch": 1764979200,
                    "day": {"avghumidity": 80, "maxtemp_c": 3.0, "mintemp_c": -1.0},
                    "hour": [{"time_epoch": 1764979200, "temp_c": 1.0}]}]}}""",
            ForecastResponse::class.java
        )

        // The single hour, at 1764979200, is 20800 s before the local time of 1765000000.
        val data = response.asDomain()

        // localtime_epoch is in seconds: 1765000000 × 1000 gives 1_765_000_000_000 ms.
        assertEquals(1_765_000_000_000L, data.timestamp)
        // One forecast day gives one daily entry, and maxtemp_c 3.0 maps to the whole number 3.
        assertEquals(listOf(3), data.daily.map { it.maxTemperature })
        // That hour has passed and there is no next day to take the coming hours from.
        assertTrue(data.hourly.isEmpty())
    }

    @Test
    fun aLocationIqAddressWithoutACountryCodeTakesTheFirstTwoLettersOfTheCountry() {
        fun countryCode(address: String) =
            Gson().fromJson("""{"lat": 59.91, "lon": 10.75, "address": $address}""", LocationIqDTO::class.java)
                .asDomain().countryCode

        // "Norway" gives "No", upper-cased to "NO".
        assertEquals("NO", countryCode("""{"city": "Oslo", "country": "Norway"}"""))
        assertEquals("B", countryCode("""{"village": "Here", "state": "b"}"""))
    }
}
