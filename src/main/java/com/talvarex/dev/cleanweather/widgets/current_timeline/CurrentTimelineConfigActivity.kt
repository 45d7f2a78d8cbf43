/*
 * Reuses the clock widget's configuration screen, pointed at the timeline widget class, with the
 * icon pack row hidden once super.onCreate has built the layout.
 */
package com.talvarex.dev.cleanweather.widgets.current_timeline

import android.os.Bundle
import android.view.View
import com.talvarex.dev.cleanweather.widgets.BaseAppWidgetProvider
import com.talvarex.dev.cleanweather.widgets.current_clock.CurrentClockConfigActivity

/**
 * The timeline reads the clock widget's text colour and extra-info keys, so it is configured like
 * the clock. It draws no icon, so the icon pack is hidden.
 */
class CurrentTimelineConfigActivity : CurrentClockConfigActivity() {

    override fun getWidgetClass(): Class<out BaseAppWidgetProvider> = CurrentConditionsTimelineWidget::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Done after super.onCreate, so the clock screen's views already exist.
        binding.containerIconPack.visibility = View.GONE
    }
}
