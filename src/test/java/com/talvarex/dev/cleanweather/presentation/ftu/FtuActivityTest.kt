/*
 * Drives FtuActivity through its three steps (language, location and units) and checks what each
 * step saves and where it leads. Steps are told apart by the first fragment in the activity. Each
 * test waits with idleUntil until the expected step, toast, dialog or started activity appears.
 * The device-location tests point the remote geocoder at a local ReverseGeocoderServer through the
 * default preferences. They also grant the location permissions and inject a GPS fix before the
 * first run starts. Saved locations are read back through LocationsRepository from Koin, which
 * tearDown stops.
 */
package com.talvarex.dev.cleanweather.presentation.ftu

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.SystemClock
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.google.android.libraries.places.widget.AutocompleteActivity
import com.talvarex.dev.cleanweather.R
import com.talvarex.dev.cleanweather.presentation.weather.WeatherActivity
import com.talvarex.dev.commons.PreferenceHelper
import com.talvarex.dev.commons.settings.Settings
import com.talvarex.dev.data.repository.geocoder.RemoteGeocoderService
import com.talvarex.dev.domain.model.Location
import com.talvarex.dev.domain.repository.LocationsRepository
import com.talvarex.dev.stubs.geocoder.ReverseGeocoderServer
import com.yariksoffice.lingver.Lingver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import android.location.Location as Position

@RunWith(RobolectricTestRunner::class)
class FtuActivityTest {

    /**
     * A getter, so each use fetches the application again.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = stopKoin()

    private fun startFtu(): FtuActivity =
        Robolectric.buildActivity(FtuActivity::class.java).setup().get().also { idleUntil { true } }

    private fun FtuActivity.step() = supportFragmentManager.fragments.first()

    /**
     * getLocations is a Flowable; blockingFirst takes the list from its first emission.
     */
    private fun savedLocations(): List<Location> =
        KoinContextHandler.get().get<LocationsRepository>().getLocations().blockingFirst()

    /** The location step, with the device at a position the geocoder at baseUrl names. */
    private fun deviceLocationStep(baseUrl: String): FtuActivity {
        // Set before startFtu, so the first run finds this URL when it names the device location.
        PreferenceHelper.set(PreferenceHelper.defaultPrefs(app), RemoteGeocoderService.GEOCODER_URL_KEY, baseUrl)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // A fix in Berlin, the place the local geocoder is expected to name in the device-location
        // test.
        shadowOf(locationManager).simulateLocation(Position(LocationManager.GPS_PROVIDER).apply {
            latitude = 52.51
            longitude = 13.38
            time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
        // next() leaves the language step, and the wait returns once the location step is shown.
        return startFtu().apply { next() }.also { idleUntil { it.step() is FtuLocationFragment } }
    }

    @Test
    fun theLocaleStepSavesAndAppliesTheChosenLanguage() {
        val activity = startFtu()
        val locales = activity.findViewById<RecyclerView>(R.id.rv_locales)
        // The rows follow AppSupportedLocales: English, German, ...
        locales.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.cbSelect).performClick()

        // The choice must reach all three: the saved setting, Lingver and the application's
        // resources.
        assertEquals("de", Settings.getInstance(app).locale)
        assertEquals("de", Lingver.getInstance().language)
        assertEquals("de", app.resources.configuration.locales[0].language)
    }

    /**
     * A Japanese device, which uses a language the list does not offer.
     */
    @Test
    @Config(qualifiers = "ja-rJP")
    fun onAnUnlistedDeviceLanguageTheFirstRunOpensWithEnglishChosen() {
        val activity = startFtu()
        val locales = activity.findViewById<RecyclerView>(R.id.rv_locales)
        val english = locales.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<CompoundButton>(R.id.cbSelect)

        assertTrue(activity.step() is FtuLocaleFragment)
        // English is the first row and is chosen in place of the device language.
        assertTrue(english.isChecked)
        assertEquals("en", Lingver.getInstance().language)
    }

    @Test
    fun aSearchedPlaceIsSavedAndTheUnitsStepFollows() {
        val activity = startFtu().apply { next() }
        idleUntil { activity.step() is FtuLocationFragment }
        activity.findViewById<View>(R.id.btn_search_location).performClick()

        // The search is started for a result; its intent is kept both to build the search screen
        // and to answer it.
        val search = shadowOf(activity).nextStartedActivityForResult
        val places = Robolectric.buildActivity(AutocompleteActivity::class.java, search.intent).setup().get()
        places.searchField.setText("paris")
        places.searchField.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Feeds the search screen's result back to the first run as if the search had returned.
        shadowOf(activity).receiveResult(search.intent, shadowOf(places).resultCode, shadowOf(places).resultIntent)

        idleUntil { activity.step() is FtuUnitsFragment }
        val saved = savedLocations().single()
        assertEquals(listOf("Paris", "FR", "France", 48.8566, 2.3522, false),
            with(saved) { listOf(locality, countryCode, country, latitude, longitude, isDeviceLocation) })
        // A searched place must not take the id kept for the device location.
        assertTrue(saved.id != Location.DeviceLocationId)
    }

    @Test
    fun theDeviceLocationIsNamedByTheGeocoderAndSavedAsLocationZero() {
        val server = ReverseGeocoderServer().start()
        try {
            val activity = deviceLocationStep(server.baseUrl)
            activity.findViewById<View>(R.id.btn_device_location).performClick()

            idleUntil { activity.step() is FtuUnitsFragment }
            val saved = savedLocations().single()
            // The names come from the local geocoder, and the saved location has id
            // DeviceLocationId and the fix's own position.
            assertEquals(listOf(Location.DeviceLocationId, "Berlin", "DE", "Germany", 52.51, 13.38, true),
                with(saved) { listOf(id, locality, countryCode, country, latitude, longitude, isDeviceLocation) })
        } finally {
            server.stop()
        }
    }

    @Test
    fun anUnreachableGeocoderSavesNothingAndSaysSo() {
        // Started and then stopped at once, so its base URL points at a port with nothing
        // listening.
        val server = ReverseGeocoderServer().start().apply { stop() }
        val activity = deviceLocationStep(server.baseUrl)
        activity.findViewById<View>(R.id.btn_device_location).performClick()

        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(app.getString(R.string.error_device_location_name), ShadowToast.getTextOfLatestToast())
        // The first run stays on the location step.
        assertTrue(activity.step() is FtuLocationFragment)
        assertTrue(savedLocations().isEmpty())
    }

    @Test
    fun aRefusedPermissionOffersTheAppSettings() {
        // No permission is granted here, so pressing the button asks for one.
        val activity = startFtu().apply { next() }
        idleUntil { activity.step() is FtuLocationFragment }
        activity.findViewById<View>(R.id.btn_device_location).performClick()
        idleUntil { shadowOf(activity).lastRequestedPermission != null }

        val request = shadowOf(activity).lastRequestedPermission
        // Answers the request with every permission denied.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        // Waits for the dialog, then presses its positive button, which should open the app's own
        // settings page.
        idleUntil { ShadowDialog.getLatestDialog() is MaterialDialog }
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()

        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The settings intent names this package as a package: URI.
        assertEquals("package:${activity.packageName}", settings.dataString)
    }

    @Test
    fun theUnitsStepSavesTheUnitsAndOpensTheWeatherScreen() {
        val activity = startFtu().apply { next() }
        idleUntil { activity.step() is FtuLocationFragment }
        // next() moves on without a location being chosen.
        activity.next()
        idleUntil { activity.step() is FtuUnitsFragment }
        // One button for each kind of unit; each stored value is checked below as its enum name.
        listOf(R.id.btnUnitsTemperatureFahrenheit, R.id.btnUnitsPressureInhg, R.id.btnUnitsSpeedMph,
            R.id.btnUnitsDistanceMi, R.id.btnUnitsPrecipitationIn
        ).forEach { activity.findViewById<RadioButton>(it).performClick() }
        activity.findViewById<View>(R.id.btn_next).performClick()

        var next: android.content.Intent? = null
        // Kept the moment it appears, as nextStartedActivity hands out each intent only once.
        idleUntil { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        assertEquals(WeatherActivity::class.java.name, next!!.component?.className)
        // The first run finishes as it opens the weather screen.
        assertTrue(activity.isFinishing)
        with(Settings.getInstance(app)) {
            assertEquals(listOf("F", "INHG", "MPH", "MI", "IN"),
                listOf(unitsTemperature, unitsPressure, unitsSpeed, unitsDistance, unitsPrecipitationIntensity))
        }
    }
}
