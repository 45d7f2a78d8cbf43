/*
 * run starts a local reverse geocoder and a local air quality server, and writes their URLs into
 * the default preferences before any screen is built. It then walks from the splash through the
 * first-run language, location and units steps to the weather screen, and saves each screen after
 * waiting for it. Each next screen is built from the intent the previous one started. The servers
 * are stopped in finally, so a failing step still frees them.
 */
package com.talvarex.dev.cleanweather

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.LocationManager
import android.os.SystemClock
import android.view.View
import com.talvarex.dev.cleanweather.presentation.ftu.FtuActivity
import com.talvarex.dev.cleanweather.presentation.ftu.FtuLocationFragment
import com.talvarex.dev.cleanweather.presentation.ftu.FtuUnitsFragment
import com.talvarex.dev.cleanweather.presentation.ftu.idleUntil
import com.talvarex.dev.cleanweather.presentation.splashscreen.SplashScreenActivity
import com.talvarex.dev.cleanweather.presentation.weather.WeatherActivity
import com.talvarex.dev.commons.PreferenceHelper
import com.talvarex.dev.data.repository.airquality.AirQualityRepositoryImpl
import com.talvarex.dev.data.repository.geocoder.RemoteGeocoderService
import com.talvarex.dev.stubs.AirQualityServer
import com.talvarex.dev.stubs.geocoder.ReverseGeocoderServer
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import android.location.Location as Position

/**
 * Runs the app the way a user does, from the launcher, and saves a PNG of each screen it reaches
 * in target/screens/: `mvn -B test -Dtest=AppRun`. Its name keeps it out of the normal test run.
 * First run takes the device location, named by the geocoder stand-in of stubs/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppRun {

    @After
    fun tearDown() = stopKoin()

    /**
     * The path is relative to the working directory; run creates the folder first.
     */
    private val screens = File("target/screens")

    private fun save(activity: Activity, name: String) {
        val view = activity.window.decorView
        // Sized from the decor view, so it is only called once the screen has been laid out; a
        // zero width or height would make createBitmap throw.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File(screens, "$name.png")
        // PNG is lossless, so the quality of 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: $file")
    }

    /** The screen activity opens next. */
    private fun nextScreen(activity: Activity): Intent {
        var next: Intent? = null
        // nextStartedActivity hands out each intent only once, so the intent is kept the moment it
        // appears instead of being read again.
        idleUntil { shadowOf(activity).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    /**
     * The current step is the first fragment in the activity's fragment manager.
     */
    private fun FtuActivity.step() = supportFragmentManager.fragments.first()

    @Test
    fun run() {
        screens.mkdirs()
        val app = RuntimeEnvironment.getApplication()
        val geocoder = ReverseGeocoderServer().start()
        PreferenceHelper.set(PreferenceHelper.defaultPrefs(app), RemoteGeocoderService.GEOCODER_URL_KEY, geocoder.baseUrl)
        val airQuality = AirQualityServer.start(0)
        // The URL is built from the port the server reports.
        PreferenceHelper.set(PreferenceHelper.defaultPrefs(app), AirQualityRepositoryImpl.SERVER_URL_KEY, "http://localhost:${airQuality.address.port}/")
        try {
            val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
            save(splash, "1-splash")

            // Built from the intent the splash started, so the first-run screen receives what the
            // splash passed to it.
            val ftu = Robolectric.buildActivity(FtuActivity::class.java, nextScreen(splash)).setup().get()
            idleUntil { true }
            save(ftu, "2-first-run-language")
            ftu.findViewById<View>(R.id.btn_next).performClick()
            idleUntil { ftu.step() is FtuLocationFragment }
            save(ftu, "3-first-run-location")

            // The user allows the location permission; the device is in Berlin.
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            // The permissions are granted and a GPS fix is injected before the device-location
            // button is pressed, so both are in place when it is.
            val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            shadowOf(locationManager).simulateLocation(Position(LocationManager.GPS_PROVIDER).apply {
                latitude = 52.52
                longitude = 13.40
                // Both clocks are stamped with the current time, so the fix is current whichever
                // clock is checked.
                time = System.currentTimeMillis()
                elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            })
            ftu.findViewById<View>(R.id.btn_device_location).performClick()
            idleUntil { ftu.step() is FtuUnitsFragment }
            save(ftu, "4-first-run-units")
            // No unit is changed; this step leaves the first run for the weather screen.
            ftu.findViewById<View>(R.id.btn_next).performClick()

            val weather = Robolectric.buildActivity(WeatherActivity::class.java, nextScreen(ftu)).setup().get()
            idleUntil { true }
            save(weather, "5-weather")

            // From the launcher again: a location is saved now, so the splash opens the weather screen.
            val again = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
            // Prints null if the started intent names no component.
            println("launcher again opens: ${nextScreen(again).component?.className}")
        } finally {
            geocoder.stop()
            airQuality.stop(0)
        }
    }
}
