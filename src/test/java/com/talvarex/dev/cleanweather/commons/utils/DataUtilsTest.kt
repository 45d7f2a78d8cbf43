/*
 * Checks the precipitation intensity labels at the edges of their ranges, under a plain
 * Application.
 */
package com.talvarex.dev.cleanweather.commons.utils

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataUtilsTest {

    @Test
    fun precipitationIntensityNamesNoneForZeroAndLeavesNoGapsBetweenItsRanges() {
        val context = RuntimeEnvironment.getApplication()

        // Each pair of inputs straddles a boundary: 0.2545 and 0.255, then 2.545 and 2.55, then
        // 7.62 and 7.63; zero on its own gets an empty label.
        assertEquals(
            listOf("", "Very light", "Light", "Light", "Moderate", "Moderate", "Heavy"),
            listOf(0.0, 0.2545, 0.255, 2.545, 2.55, 7.62, 7.63).map { DataUtils.getPrecipitationIntensity(context, it) }
        )
    }
}
