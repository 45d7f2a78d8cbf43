/*
 * Checks PreferenceHelper's typed reads and writes on the default preferences. It also checks the
 * defaults, setters and premium flag that Settings keeps in those preferences. The tests run with
 * a plain Application, so the app's own application class is not started.
 */
package com.talvarex.dev.commons

import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.talvarex.dev.commons.PreferenceHelper.get
import com.talvarex.dev.commons.PreferenceHelper.set
import com.talvarex.dev.commons.enums.DataSource
import com.talvarex.dev.commons.enums.RadarProvider
import com.talvarex.dev.commons.settings.Settings
import com.talvarex.dev.commons.settings.SettingsDefaults
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import android.app.Application
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * These are the same default preferences Settings writes to, which lets the test read the raw
     * keys behind Settings.
     */
    private val prefs = PreferenceHelper.defaultPrefs(context)

    @Test
    fun preferenceHelperStoresEachTypeAndRemovesOnNull() {
        prefs["text"] = "value"
        // set with an Int stores the value as that type, the same as the index operator does.
        PreferenceHelper.set(prefs, "number", 7)
        prefs["flag"] = true
        prefs["long"] = 9L

        assertEquals("value", prefs.get<String>("text"))
        assertEquals(7, prefs.get<Int>("number"))
        assertEquals(true, prefs.get<Boolean>("flag"))
        assertEquals(9L, prefs.get<Long>("long"))
        // A missing key returns the given default instead of null.
        assertEquals("fallback", prefs.get("missing", "fallback"))

        // Assigning null removes the key, so the typed read comes back null.
        prefs["text"] = null
        assertNull(prefs.get<String>("text"))
    }

    @Test
    fun settingsDefaultUntilSetThenReadBack() {
        val settings = Settings.getInstance(context)
        // The default data source depends on the context, so the expected value comes from
        // SettingsDefaults rather than being spelled out.
        assertEquals(SettingsDefaults.defaultDataSource(context), settings.dataSource)
        assertEquals(SettingsDefaults.UNITS_TEMPERATURE, settings.unitsTemperature)

        settings.dataSource = DataSource.OpenWeather
        settings.radarProvider = RadarProvider.values().last()
        settings.unitsTemperature = "F"
        // The interval is set as an Int and read back as a Long.
        settings.weatherRefreshInterval = 15

        assertEquals(DataSource.OpenWeather, settings.dataSource)
        assertEquals(RadarProvider.values().last(), settings.radarProvider)
        // The list dialog preselects by the same key that Settings writes.
        assertEquals("F", prefs.getString("pref_units_temperature", null))
        assertEquals(15L, settings.weatherRefreshInterval)
    }

    @Test
    fun onlyARedeemedCodeMakesAUserPremium() {
        val settings = Settings.getInstance(context)
        assertFalse(settings.isPremiumUser)
        // Redeeming a code is the only change between the two checks.
        settings.setHasRedeemedCode(true)
        assertTrue(settings.isPremiumUser())
    }
}
