/*
 * Sets up the configuration screen for NextThreeDaysWidget on top of the shared base screen. It
 * hides the background and both extra-info sections. It also adds no widget-specific info and
 * saves no settings of its own.
 */
package com.talvarex.dev.cleanweather.widgets.next_three_days

import android.os.Bundle
import android.view.View
import com.talvarex.dev.cleanweather.presentation.base.BaseWidgetConfigActivity
import com.talvarex.dev.cleanweather.widgets.BaseAppWidgetProvider

class NextThreeDaysConfigActivity : BaseWidgetConfigActivity() {

    override fun getWidgetClass(): Class<out BaseAppWidgetProvider> = NextThreeDaysWidget::class.java

    override fun setupWidgetSpecificInfo() {}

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
