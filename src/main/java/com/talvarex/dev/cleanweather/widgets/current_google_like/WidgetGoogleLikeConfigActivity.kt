/*
 * Configuration screen for the Google-like widget that hides the extra-info, background, text
 * color and icon pack sections and sets its own default text color.
 */
package com.talvarex.dev.cleanweather.widgets.current_google_like

import android.os.Bundle
import android.view.View
import com.talvarex.dev.cleanweather.presentation.base.BaseWidgetConfigActivity
import com.talvarex.dev.cleanweather.widgets.BaseAppWidgetProvider

class WidgetGoogleLikeConfigActivity : BaseWidgetConfigActivity() {

    /**
     * The text color section is hidden in onCreate, so this screen shows no control that could
     * change this default.
     */
    override var selectedTextColor = "#616161"

    override fun getWidgetClass(): Class<out BaseAppWidgetProvider> = CurrentConditionsGoogleLikeWidget::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.containerExtraInfo1.visibility = View.GONE
        binding.containerExtraInfo2.visibility = View.GONE
        binding.containerBackground.visibility = View.GONE
        binding.containerTextColor.visibility = View.GONE
        binding.containerIconPack.visibility = View.GONE
    }

    override fun saveUserWidgetSpecificPreferences() {}
}
