/*
 * Configuration screen for the extra-conditions widget that hides both extra-info sections and the
 * background section, leaving only the base screen's other options.
 */
package com.talvarex.dev.cleanweather.widgets.current_extra

import android.os.Bundle
import android.view.View
import com.talvarex.dev.cleanweather.presentation.base.BaseWidgetConfigActivity
import com.talvarex.dev.cleanweather.widgets.BaseAppWidgetProvider

class ConfigCurrentConditionsExtraActivity : BaseWidgetConfigActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.containerExtraInfo1.visibility = View.GONE
        binding.containerExtraInfo2.visibility = View.GONE
        binding.containerBackground.visibility = View.GONE
    }

    override fun getWidgetClass(): Class<out BaseAppWidgetProvider> = CurrentConditionsExtraWidget::class.java

    /**
     * This widget has no specific data, so both hooks are empty and this screen adds nothing of
     * its own to load or save.
     */
    override fun setupWidgetSpecificInfo() {}

    override fun saveUserWidgetSpecificPreferences() {}
}
