/*
 * Checks where the launcher leads: with no saved locations it opens the first-run screen, and with
 * one it opens the weather screen. screenAfterSplash waits through the splash with idleUntil and
 * returns the intent of the screen it started; tearDown stops Koin after each test.
 */
package com.talvarex.dev.cleanweather.presentation.splashscreen

import android.content.Intent
import com.talvarex.dev.cleanweather.presentation.ftu.FtuActivity
import com.talvarex.dev.cleanweather.presentation.ftu.idleUntil
import com.talvarex.dev.cleanweather.presentation.weather.WeatherActivity
import com.talvarex.dev.domain.model.Location
import com.talvarex.dev.domain.repository.LocationsRepository
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashScreenActivityTest {

    @After
    fun tearDown() = stopKoin()

    /** Starts the launcher and returns the screen it opens once the logo has animated. */
    private fun screenAfterSplash(): Intent {
        // setup() takes the activity through create, start and resume; the next screen starts only
        // after the logo animation, so idleUntil advances the looper clock until the start is
        // recorded.
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        var next: Intent? = null
        idleUntil {
            next = shadowOf(splash).nextStartedActivity
            next != null
        }
        // The splash finishes itself once it has started the next screen.
        assertTrue(splash.isFinishing)
        return next!!
    }

    @Test
    fun anEmptyStoreOpensFirstRun() {
        assertEquals(FtuActivity::class.java.name, screenAfterSplash().component?.className)
    }

    @Test
    fun aSavedLocationOpensTheWeatherScreen() {
        // The insert runs on an io thread and blocks until it completes, so the store already
        // holds Paris when the splash reads it.
        KoinContextHandler.get().get<LocationsRepository>()
            .addLocation(Location(id = 7, latitude = 48.85, longitude = 2.35, locality = "Paris", isDeviceLocation = false))
            .subscribeOn(Schedulers.io())
            .blockingAwait()

        assertEquals(WeatherActivity::class.java.name, screenAfterSplash().component?.className)
    }
}
