/*
 * Opens HourlyForecastActivity for a saved location through Navigator.showHourlyForecast. It
 * checks the first row and that the banner is added only once. Unlike the daily screen test, each
 * test saves its location itself instead of in a setUp.
 */
package com.talvarex.dev.cleanweather.presentation.extended_hourly_forecast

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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HourlyForecastActivityTest {

    @After
    fun tearDown() {
        resetRx()
        stopKoin()
    }

    @Test
    fun showsTheLocationsHours() {
        val location = savedLocationThenSynchronousRx()
        val activity = openedBy<HourlyForecastActivity> { Navigator.showHourlyForecast(it, location) }
        val list = activity.findViewById<RecyclerView>(R.id.rv_forecast)

        // The 49 hour rows come from the weather data served for the saved location.
        assertEquals(49, list.adapter!!.itemCount)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Partly Cloudy", row.findViewById<TextView>(R.id.tv_forecast).text)
        assertEquals("2°", row.findViewById<TextView>(R.id.tv_temperature).text)
        // The feels-like value is separate from the 2° shown above; here it is -1°.
        assertEquals("Feels like -1°", row.findViewById<TextView>(R.id.tv_real_temperature).text)
    }

    @Test
    fun showsTheBannerToFreeUsersOnceThoughTheScreenResumesAgain() {
        val location = savedLocationThenSynchronousRx()
        val screen = controllerOpenedBy<HourlyForecastActivity> { Navigator.showHourlyForecast(it, location) }
        // A second resume must not add a second banner.
        screen.pause().resume()
        val banner = screen.get().findViewById<LinearLayout>(R.id.banner_container)

        assertEquals(1, banner.childCount)
        assertTrue(banner.getChildAt(0) is AdView)
    }
}
