/*
 * Configures an IosWidget instance on top of BaseWidgetConfigActivity. getWidgetClass names the
 * provider class the base works with. onCreate lets the base build the layout first, then hides
 * both extra-info containers. Nothing is saved beyond what the base saves itself.
 */
package com.talvarex.dev.cleanweather.widgets.ios

import android.os.Bundle
import android.view.View
import com.talvarex.dev.cleanweather.presentation.base.BaseWidgetConfigActivity
import com.talvarex.dev.cleanweather.widgets.BaseAppWidgetProvider

class IosWidgetConfigActivity : BaseWidgetConfigActivity() {

    override fun getWidgetClass(): Class<out BaseAppWidgetProvider> = IosWidget::class.java

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The tile shows no extra info.
        binding.containerExtraInfo1.visibility = View.GONE
        binding.containerExtraInfo2.visibility = View.GONE
    }

    /**
     * No preferences beyond those the base activity saves.
     */
    override fun saveUserWidgetSpecificPreferences() {}
}
