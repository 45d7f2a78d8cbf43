/*
 * On each update it runs getData for every widget id, and the base class calls
 * onDataRetrievalSuccess once per widget with fresh data. That callback reads the widget's own
 * colour, icon pack and extra-info keys from preferences. It fills a RemoteViews with the date,
 * place, current conditions and extras, then pushes it to that one widget.
 */
package com.talvarex.dev.cleanweather.widgets.current_clock

import android.appwidget.AppWidgetManager
import android.content.Context
import android.graphics.Color
import android.widget.RemoteViews
import com.talvarex.dev.cleanweather.R
import com.talvarex.dev.cleanweather.widgets.BaseAppWidgetProvider
import com.talvarex.dev.commons.extensions.upperCase
import com.talvarex.dev.domain.model.Location
import com.talvarex.dev.domain.model.weather.WeatherData
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

/**
 * A clock over the date, with the current conditions and the two extra infos chosen in
 * CurrentClockConfigActivity.
 */
class CurrentConditionsClockWidget : BaseAppWidgetProvider() {

    override fun getWidgetClass(): Class<out BaseAppWidgetProvider> = CurrentConditionsClockWidget::class.java

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // super runs first so the shared context is set before getData needs it.
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        appWidgetIds.forEach { widgetId ->
            getData(appWidgetManager, widgetId)
        }
    }

    override fun onDataRetrievalSuccess(
        data: WeatherData, location: Location, appWidgetManager: AppWidgetManager, widgetId: Int
    ) {
        // White unless the config activity saved another colour. The stored string must be one
        // Color.parseColor accepts.
        val textColor = Color.parseColor(prefs.getString("WIDGET_TEXT_COLOR_HEX_$widgetId", "#FFFFFF")!!)
        // The pack name is a suffix appended to the hourly icon name to form the drawable name.
        val iconPack = prefs.getString("WIDGET_ICON_PACK_$widgetId", "_monochrome") ?: "_monochrome"
        // The hourly entry the data marks as now supplies the icon, temperature and conditions.
        val now = data.hourly[data.nowIndex]

        RemoteViews(context.packageName, R.layout.widget_current_conditions_clock).run {
            setTextColor(R.id.clock, textColor)
            // The device's current date as weekday, short month and day, upper-cased.
            setTextViewText(R.id.date, LocalDate.now().toString(DateTimeFormat.forPattern("EEEE, MMM d")).upperCase())
            setTextColor(R.id.date, textColor)
            setTextViewText(R.id.location, location.locality)
            setTextColor(R.id.location, textColor)

            setImageViewResource(R.id.weather_icon, context.resources.getIdentifier(now.icon + iconPack, "drawable", context.packageName))
            // Only monochrome packs take the text colour; transparent clears an earlier tint.
            setInt(R.id.weather_icon, "setColorFilter", if (iconPackManager.isMonochromeIconPack(iconPack)) textColor else Color.TRANSPARENT)
            setTextViewText(R.id.weather_temperature, unitsManager.temperature(now.temperature))
            setTextColor(R.id.weather_temperature, textColor)
            setTextViewText(R.id.weather_status, now.conditions)
            setTextColor(R.id.weather_status, textColor)

            // An empty or unknown key leaves the text empty through getWidgetSpecificInfoByKey.
            val extraInfoLeft = prefs.getString("WIDGET_CLOCK_EXTRA_INFO_LEFT_$widgetId", "") ?: ""
            setTextViewText(R.id.weather_extra_info_left, getWidgetSpecificInfoByKey(context, data, extraInfoLeft))
            setTextColor(R.id.weather_extra_info_left, textColor)
            val extraInfoRight = prefs.getString("WIDGET_CLOCK_EXTRA_INFO_RIGHT_$widgetId", "") ?: ""
            setTextViewText(R.id.weather_extra_info_right, getWidgetSpecificInfoByKey(context, data, extraInfoRight))
            setTextColor(R.id.weather_extra_info_right, textColor)

            setOnClickAction(context, this, R.id.weather_container)
            // This replaces the widget's whole view, so every view must be set here each time.
            appWidgetManager.updateAppWidget(widgetId, this)
        }
    }
}
