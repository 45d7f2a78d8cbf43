/*
 * Kept as one instance through SingletonHolder and built from the application context, so holding
 * it keeps no activity alive. getWidgetsSize reads the host's option bundle for the widget and
 * picks the bounds that match the current orientation. It then converts each bound with getPx.
 */
package com.talvarex.dev.cleanweather.widgets

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.res.Configuration
import com.talvarex.dev.cleanweather.commons.extensions.getPx
import com.talvarex.dev.commons.SingletonHolder

/**
 * A placed widget's size in px, from the sizes (in dp) its host reports in the widget options.
 */
class WidgetSizeProvider private constructor(context: Context) {

    private val context: Context = context.applicationContext
    private val appWidgetManager = AppWidgetManager.getInstance(this.context)

    /**
     * Width to height. In portrait a widget gets its minimum width and maximum height, in
     * landscape the reverse; 0 when the host reported none.
     */
    fun getWidgetsSize(widgetId: Int): Pair<Int, Int> {
        val options = appWidgetManager.getAppWidgetOptions(widgetId)
        // Read on every call, so the result follows rotation. In portrait, options of 110 min
        // width and 180 max height give getPx(110) to getPx(180).
        val isPortrait = context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        val width = options.getInt(
            if (isPortrait) AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH else AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH
        )
        val height = options.getInt(
            if (isPortrait) AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT else AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT
        )
        return getPx(width) to getPx(height)
    }

    companion object : SingletonHolder<WidgetSizeProvider, Context>(::WidgetSizeProvider)
}
