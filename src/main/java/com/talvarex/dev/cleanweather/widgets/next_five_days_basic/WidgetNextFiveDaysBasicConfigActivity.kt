/*
 * Configuration screen for the basic five-day widget. The base activity handles setup, while this
 * subclass names the widget provider, hides both extra-info containers after super.onCreate has
 * created the binding, and stores no widget-specific preferences.
 */
package com.talvarex.dev.cleanweather.widgets.next_five_days_basic

import android.os.Bundle
import android.view.View
import com.talvarex.dev.cleanweather.presentation.base.BaseWidgetConfigActivity
import com.talvarex.dev.cleanweather.widgets.BaseAppWidgetProvider

class WidgetNextFiveDaysBasicConfigActivity : BaseWidgetConfigActivity() {

    override fun getWidgetClass(): Class<out BaseAppWidgetProvider> {
        return NextFiveDaysBasicWidget::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hide the extra info containers
        binding.containerExtraInfo1.visibility = View.GONE
        binding.containerExtraInfo2.visibility = View.GONE
    }

    override fun saveUserWidgetSpecificPreferences() {
        // No-op
    }

}
