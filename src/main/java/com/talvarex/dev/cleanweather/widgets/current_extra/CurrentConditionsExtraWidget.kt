/*
 * On each update it runs getData for every widget id, and the base class calls
 * onDataRetrievalSuccess once per widget. That callback reads the widget's colour and icon pack
 * from preferences. It fills a RemoteViews with the current hour, today's range and all four
 * extras, then pushes it to that widget.
 */
package com.talvarex.dev.cleanweather.widgets.current_extra

import android.appwidget.AppWidgetManager
import android.content.Context
import android.graphics.Color
import android.widget.RemoteViews
import com.talvarex.dev.cleanweather.R
import com.talvarex.dev.cleanweather.widgets.BaseAppWidgetProvider
import com.talvarex.dev.domain.model.Location
import com.talvarex.dev.domain.model.weather.WeatherData

/**
 * The current conditions with the extra infos all shown: wind, humidity, pressure and the chance
 * of precipitation.
 */
class CurrentConditionsExtraWidget : BaseAppWidgetProvider() {

    override fun getWidgetClass(): Class<out BaseAppWidgetProvider> = CurrentConditionsExtraWidget::class.java

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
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

        RemoteViews(context.packageName, R.layout.widget_current_conditions_extra).run {
            setTextViewText(R.id.location, location.locality)
            setImageViewResource(R.id.weather_icon, context.resources.getIdentifier(now.icon + iconPack, "drawable", context.packageName))
            // Only monochrome packs take the text colour; transparent clears an earlier tint.
            setInt(R.id.weather_icon, "setColorFilter", if (iconPackManager.isMonochromeIconPack(iconPack)) textColor else Color.TRANSPARENT)
            setTextViewText(R.id.weather_temperature, unitsManager.temperature(now.temperature))
            setTextViewText(R.id.weather_status, now.conditions)
            // Falls back to the actual temperature when the feels-like value is missing.
            setTextViewText(
                R.id.weather_feels_like,
                context.getString(R.string.feels_like_template, unitsManager.temperature(now.realTemperature ?: now.temperature))
            )
            // Min before max, in the same string format the clock widget uses.
            setTextViewText(
                R.id.weather_temperature_min_max,
                context.getString(
                    R.string.widget_clock_temperature_min_max,
                    unitsManager.temperature(data.minTemperature),
                    unitsManager.temperature(data.maxTemperature)
                )
            )
            // The keys are fixed, so all four extras show whatever was saved. Each line is the
            // translated label, a space, then the value.
            setTextViewText(R.id.extra_wind, "${context.getString(R.string.wind)} ${getWidgetSpecificInfoByKey(context, data, "wind")}")
            setTextViewText(R.id.extra_humidity, "${context.getString(R.string.humidity)} ${getWidgetSpecificInfoByKey(context, data, "humidity")}")
            setTextViewText(R.id.extra_pressure, "${context.getString(R.string.pressure)} ${getWidgetSpecificInfoByKey(context, data, "pressure")}")
            setTextViewText(R.id.extra_precipitation, "${context.getString(R.string.precipitation)} ${getWidgetSpecificInfoByKey(context, data, "precipitation")}")
            // One pass gives every text view the same colour.
            listOf(
                R.id.location, R.id.weather_temperature, R.id.weather_status, R.id.weather_feels_like,
                R.id.weather_temperature_min_max, R.id.extra_wind, R.id.extra_humidity, R.id.extra_pressure,
                R.id.extra_precipitation
            ).forEach { setTextColor(it, textColor) }

            setOnClickAction(context, this, R.id.weather_container)
            // This replaces the widget's whole view, so every view must be set here each time.
            appWidgetManager.updateAppWidget(widgetId, this)
        }
    }
}
