/*
 * Checks how UnitsManager formats values in each unit chosen in Settings, converting from the
 * metric unit it is given. It runs under a plain Application. The default locale is pinned to US,
 * so decimals use a point, and it is restored after each test. Each conversion test walks its
 * enum's values in declared order, so the expected list follows that order.
 */
package com.talvarex.dev.cleanweather.commons.managers

import android.app.Application
import com.talvarex.dev.commons.enums.DistanceUnits
import com.talvarex.dev.commons.enums.PrecipitationIntensityUnits
import com.talvarex.dev.commons.enums.PressureUnits
import com.talvarex.dev.commons.enums.SpeedUnits
import com.talvarex.dev.commons.enums.TemperatureUnits
import com.talvarex.dev.commons.settings.Settings
import java.util.Locale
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
class UnitsManagerTest {

    private lateinit var settings: Settings
    private lateinit var unitsManager: UnitsManager
    /**
     * Read when the test instance is created, before setUp changes the default.
     */
    private val savedLocale = Locale.getDefault()

    @Before
    fun setUp() {
        Locale.setDefault(Locale.US)
        val app = RuntimeEnvironment.getApplication()
        settings = Settings.getInstance(app)
        unitsManager = UnitsManager(app)
    }

    @After
    fun tearDown() = Locale.setDefault(savedLocale)

    @Test
    fun temperatureIsWholeDegreesInTheChosenUnit() {
        settings.unitsTemperature = TemperatureUnits.C.name
        assertEquals(listOf("21°", "0°", "-7°"), listOf(21, 0, -7).map(unitsManager::temperature))

        settings.unitsTemperature = TemperatureUnits.F.name
        // 21 °C is 69.8 °F, rounded to 70; -40 is the same in both scales.
        assertEquals(listOf("70°", "32°", "-40°"), listOf(21, 0, -40).map(unitsManager::temperature))
    }

    @Test
    fun pressureIsConvertedFromHectopascals() {
        val shown = PressureUnits.values().map {
            settings.unitsPressure = it.name
            // For 1013 hPa: 1013 × 0.0145 ≈ 14.69 psi; 1013 × 0.750 ≈ 759.8, shown as 760 mmHg;
            // and 1013 × 0.02953 ≈ 29.91 inHg.
            unitsManager.pressure(1013)
        }
        assertEquals(listOf("1013 mbar", "14.69 psi", "760 mmHg", "29.91 inHg"), shown)
    }

    @Test
    fun windSpeedIsConvertedFromMetresPerSecondAndRounded() {
        val shown = SpeedUnits.values().map {
            settings.unitsSpeed = it.name
            // 10 m/s × 3.6 = 36 km/h, and 10 × 2.237 ≈ 22.4, shown as 22 mph.
            unitsManager.windSpeed(10)
        }
        assertEquals(listOf("10 m/s", "36 km/h", "22 mph"), shown)
    }

    @Test
    fun distanceIsConvertedFromKilometres() {
        val shown = DistanceUnits.values().map {
            settings.unitsDistance = it.name
            // 10 km × 0.6214 ≈ 6.21, shown to one decimal as 6.2 mi.
            unitsManager.distance(10)
        }
        assertEquals(listOf("10 km", "6.2 mi"), shown)
    }

    @Test
    fun precipitationIntensityIsConvertedFromMillimetresPerHour() {
        val shown = PrecipitationIntensityUnits.values().map {
            settings.unitsPrecipitationIntensity = it.name
            // 2.54 mm/h is shown to one decimal as 2.5, and 2.54 / 25.4 = 0.10 in/h keeps two
            // decimals.
            unitsManager.precipitationIntensity(2.54)
        }
        assertEquals(listOf("2.5 mm/h", "0.10 in/h"), shown)
    }

    @Test
    fun decimalsFollowTheDefaultLocale() {
        // Overrides setUp's US locale for this test only; tearDown restores the saved one.
        Locale.setDefault(Locale.GERMANY)
        settings.unitsPressure = PressureUnits.INHG.name
        settings.unitsPrecipitationIntensity = PrecipitationIntensityUnits.MM.name

        assertEquals("29,91 inHg", unitsManager.pressure(1013))
        // 0.25 to one decimal gives 0,3, so a half rounds up here rather than to the even digit.
        assertEquals("0,3 mm/h", unitsManager.precipitationIntensity(0.25))
    }
}
