/*
 * On each update it runs getData for every widget id, and the base class calls
 * onDataRetrievalSuccess once per widget. That callback reads the widget's background colour, text
 * colour and icon pack. It tints a rounded background with the colour and its alpha, fills in the
 * current hour and today's range, and pushes the result to that widget.
 */
package com.talvarex.dev.cleanweather.widgets.ios

import android.appwidget.AppWidgetManager
import android.content.Context
import android.graphics.Color
import android.widget.RemoteViews
import com.talvarex.dev.cleanweather.R
import com.talvarex.dev.cleanweather.widgets.BaseAppWidgetProvider
import com.talvarex.dev.commons.extensions.alphaDecimal
import com.talvarex.dev.domain.model.Location
import com.talvarex.dev.domain.model.weather.WeatherData

/**
 * A rounded tile in the style of iOS: the place, a large temperature, then the icon, the
 * conditions and today's high and low.
 */
class IosWidget : BaseAppWidgetProvider() {

    override fun getWidgetClass(): Class<out BaseAppWidgetProvider> = IosWidget::class.java

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        appWidgetIds.forEach { widgetId ->
            getData(appWidgetManager, widgetId)
        }
    }

    override fun onDataRetrievalSuccess(
        data: WeatherData, location: Location, appWidgetManager: AppWidgetManager, widgetId: Int
    ) {
        // Opaque white by default. The raw string is kept because its length decides whether it
        // carries alpha.
        val backgroundColor = prefs.getString("WIDGET_BACKGROUND_COLOR_HEX_$widgetId", "#FFFFFF")!!
        // Only "#AARRGGBB" carries alpha; "#RRGGBB" stays opaque.
        val alphaDecimal = if (backgroundColor.length > 7) backgroundColor.substring(1, 3).alphaDecimal else 255
        // Black text by default.
        val textColor = Color.parseColor(prefs.getString("WIDGET_TEXT_COLOR_HEX_$widgetId", "#000000")!!)
        val iconPack = prefs.getString("WIDGET_ICON_PACK_$widgetId", "_monochrome") ?: "_monochrome"
        val now = data.hourly[data.nowIndex]

        RemoteViews(context.packageName, R.layout.widget_ios).run {
            // The rounded drawable is tinted with the full colour, then given the saved alpha.
            // "#80FFFFFF" passes "80" to alphaDecimal, while "#FFFFFF" gives 255.
            setImageViewResource(R.id.ivBackground, R.drawable.widget_round_rect)
            setInt(R.id.ivBackground, "setColorFilter", Color.parseColor(backgroundColor))
            setInt(R.id.ivBackground, "setAlpha", alphaDecimal)

            setTextViewText(R.id.location, location.locality)
            setTextViewText(R.id.weather_temperature, unitsManager.temperature(now.temperature))
            // The pack name is a suffix appended to the hourly icon name to form the drawable
            // name.
            setImageViewResource(R.id.weather_icon, context.resources.getIdentifier(now.icon + iconPack, "drawable", context.packageName))
            // Only monochrome packs take the text colour; transparent clears an earlier tint.
            setInt(R.id.weather_icon, "setColorFilter", if (iconPackManager.isMonochromeIconPack(iconPack)) textColor else Color.TRANSPARENT)
            setTextViewText(R.id.weather_status, now.conditions)
            // High before low here, the reverse of the other widgets.
            setTextViewText(
                R.id.weather_temperature_min_max,
                context.getString(
                    R.string.widget_ios_max_min,
                    unitsManager.temperature(data.maxTemperature),
                    unitsManager.temperature(data.minTemperature)
                )
            )
            // All four text views take the text colour in one pass.
            listOf(R.id.location, R.id.weather_temperature, R.id.weather_status, R.id.weather_temperature_min_max)
                .forEach { setTextColor(it, textColor) }

            setOnClickAction(context, this, R.id.widget_container)
            // This replaces the widget's whole view, so every view must be set here each time.
            appWidgetManager.updateAppWidget(widgetId, this)
        }
    }
}
