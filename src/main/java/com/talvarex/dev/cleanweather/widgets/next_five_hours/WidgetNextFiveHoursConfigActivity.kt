/*
 * Sets up the configuration screen for NextFiveHoursWidget on top of the shared base screen. It
 * hides the background and both extra-info sections, and it saves no settings of its own.
 */
package com.talvarex.dev.cleanweather.widgets.next_five_hours

import android.os.Bundle
import android.view.View
import com.talvarex.dev.cleanweather.presentation.base.BaseWidgetConfigActivity
import com.talvarex.dev.cleanweather.widgets.BaseAppWidgetProvider

class WidgetNextFiveHoursConfigActivity : BaseWidgetConfigActivity() {

    override fun getWidgetClass(): Class<out BaseAppWidgetProvider> = NextFiveHoursWidget::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Hide background and extra info settings
        binding.containerBackground.visibility = View.GONE
        binding.containerExtraInfo1.visibility = View.GONE
        binding.containerExtraInfo2.visibility = View.GONE
    }

    override fun saveUserWidgetSpecificPreferences() {
    }
}
