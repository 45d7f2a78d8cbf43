/*
 * Opens the compare screen for a location and checks that its container holds one column per data
 * source, in a fixed order, each filled with that source's weather.
 */
package com.talvarex.dev.cleanweather.presentation.weather_compare

import android.widget.LinearLayout
import android.widget.TextView
import com.talvarex.dev.cleanweather.R
import com.talvarex.dev.cleanweather.presentation.base.Navigator
import com.talvarex.dev.cleanweather.presentation.openedBy
import com.talvarex.dev.cleanweather.presentation.resetRx
import com.talvarex.dev.cleanweather.presentation.savedLocationThenSynchronousRx
import com.talvarex.dev.commons.enums.DataSource
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CompareWeatherActivityTest {

    @After
    fun tearDown() {
        resetRx()
        stopKoin()
    }

    @Test
    fun showsTheWeatherOfEachDataSourceSideBySide() {
        val location = savedLocationThenSynchronousRx()
        val activity = openedBy<CompareWeatherActivity> { Navigator.showCompareWeather(it, location) }
        // Each child of this layout is one column, and its tv_source names the data source it
        // shows.
        val columns = activity.findViewById<LinearLayout>(R.id.container)

        // The expected order is Met first, then OpenWeather, compared by their niceName labels.
        assertEquals(listOf(DataSource.Met.niceName, DataSource.OpenWeather.niceName), (0 until columns.childCount).map {
            columns.getChildAt(it).findViewById<TextView>(R.id.tv_source).text.toString()
        })
        (0 until columns.childCount).forEach {
            val column = columns.getChildAt(it)
            // Every column is checked against the same strings, so the test holds only while both
            // sources report 2° and partly cloudy for this location.
            assertEquals("2°", column.findViewById<TextView>(R.id.tv_temperature).text)
            assertEquals("Partly Cloudy", column.findViewById<TextView>(R.id.tv_conditions).text)
        }
    }
}
