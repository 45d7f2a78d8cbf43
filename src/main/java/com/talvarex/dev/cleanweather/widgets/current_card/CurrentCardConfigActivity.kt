/*
 * Reuses the clock widget's configuration screen, pointed at the card widget class. Two option
 * rows are hidden once super.onCreate has built the layout.
 */
package com.talvarex.dev.cleanweather.widgets.current_card

import android.os.Bundle
import android.view.View
import com.talvarex.dev.cleanweather.widgets.BaseAppWidgetProvider
import com.talvarex.dev.cleanweather.widgets.current_clock.CurrentClockConfigActivity

/**
 * The card reads the clock widget's extra-info keys, so it is configured like the clock. Its text
 * takes the photo's contrasting colour and it draws no icon, so those two choices are hidden.
 */
class CurrentCardConfigActivity : CurrentClockConfigActivity() {

    override fun getWidgetClass(): Class<out BaseAppWidgetProvider> = CurrentConditionsCardWidget::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Done after super.onCreate, so the clock screen's views already exist.
        binding.containerTextColor.visibility = View.GONE
        binding.containerIconPack.visibility = View.GONE
    }
}
