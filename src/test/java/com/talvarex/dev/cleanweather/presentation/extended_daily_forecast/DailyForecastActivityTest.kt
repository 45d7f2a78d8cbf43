/*
 * Opens DailyForecastActivity for a saved location through Navigator.showWeatherDetails. It checks
 * the rows, the expanding of a row, and the banner for free and premium users. Each test gets the
 * location from setUp with Rx made synchronous, and tearDown resets Rx before it stops Koin.
 */
package com.talvarex.dev.cleanweather.presentation.extended_daily_forecast

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.ads.AdView
import com.talvarex.dev.cleanweather.R
import com.talvarex.dev.cleanweather.presentation.base.Navigator
import com.talvarex.dev.cleanweather.presentation.controllerOpenedBy
import com.talvarex.dev.cleanweather.presentation.openedBy
import com.talvarex.dev.cleanweather.presentation.resetRx
import com.talvarex.dev.cleanweather.presentation.savedLocationThenSynchronousRx
import com.talvarex.dev.commons.settings.Settings
import com.talvarex.dev.domain.model.Location
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DailyForecastActivityTest {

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

    private fun open() = openedBy<DailyForecastActivity> { Navigator.showWeatherDetails(it, location) }

    @Test
    fun showsTheLocationsDaysAndATappedDayOpensItsDetails() {
        val list = open().findViewById<RecyclerView>(R.id.rv_forecast)

        // The counts and texts come from the weather data served for the saved location.
        assertEquals(8, list.adapter!!.itemCount)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Rain in the afternoon and evening.", row.findViewById<TextView>(R.id.tv_forecast).text)
        assertEquals("1°", row.findViewById<TextView>(R.id.tv_temperature_min).text)
        assertEquals("5°", row.findViewById<TextView>(R.id.tv_temperature_max).text)
        // Rows start collapsed.
        assertEquals(View.GONE, row.findViewById<View>(R.id.expandView).visibility)

        row.findViewById<View>(R.id.card_container).performClick()
        // The click only changes the row's state; measuring with an unspecified spec and laying
        // the list out at 480 by 4000 rebinds the list so the change shows.
        list.measure(0, 0)
        list.layout(0, 0, 480, 4000)

        // Fetched again, as the rebind may hand position 0 to a different holder.
        val opened = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(View.VISIBLE, opened.findViewById<View>(R.id.expandView).visibility)
        assertEquals("91%", opened.findViewById<TextView>(R.id.tv_humidity).text)
        assertEquals("1008 mbar", opened.findViewById<TextView>(R.id.tv_pressure).text)
    }

    @Test
    fun showsTheBannerToFreeUsersOnceThoughTheScreenResumesAgain() {
        val screen = controllerOpenedBy<DailyForecastActivity> { Navigator.showWeatherDetails(it, location) }
        // Pausing and then resuming checks that a second resume adds no second banner.
        screen.pause().resume()
        val banner = screen.get().findViewById<LinearLayout>(R.id.banner_container)

        assertEquals(1, banner.childCount)
        assertTrue(banner.getChildAt(0) is AdView)
    }

    @Test
    fun showsNoBannerToPremiumUsers() {
        // Redeeming a code before the screen opens makes the user premium.
        Settings.getInstance(RuntimeEnvironment.getApplication()).setHasRedeemedCode(true)

        assertEquals(0, open().findViewById<LinearLayout>(R.id.banner_container).childCount)
    }
}
