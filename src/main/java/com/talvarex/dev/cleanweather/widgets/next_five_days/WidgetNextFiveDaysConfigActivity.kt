/*
 * Configuration screen for NextFiveDaysWidget. It points the shared base config activity at this
 * widget class and hides both extra-info containers, since this widget keeps no settings of its
 * own.
 */
package com.talvarex.dev.cleanweather.widgets.next_five_days

import android.os.Bundle
import android.view.View
import com.talvarex.dev.cleanweather.presentation.base.BaseWidgetConfigActivity
import com.talvarex.dev.cleanweather.widgets.BaseAppWidgetProvider

class WidgetNextFiveDaysConfigActivity : BaseWidgetConfigActivity() {

    override fun getWidgetClass(): Class<out BaseAppWidgetProvider> {
        return NextFiveDaysWidget::class.java
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These changes run after super.onCreate, so the binding the base provides is in place.
        binding.containerExtraInfo1.visibility = View.GONE
        binding.containerExtraInfo2.visibility = View.GONE
    }

    override fun saveUserWidgetSpecificPreferences() {

    }
}
