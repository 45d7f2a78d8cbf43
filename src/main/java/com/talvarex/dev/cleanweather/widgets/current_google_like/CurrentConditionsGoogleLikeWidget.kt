/*
 * On each update it runs getData for every widget id, and the base class calls
 * onDataRetrievalSuccess once per widget. That callback reads the widget's colour and icon pack,
 * fills a RemoteViews with today's date and the current hour's icon, temperature and conditions,
 * then pushes it to that widget.
 */
package com.talvarex.dev.cleanweather.widgets.current_google_like

import android.appwidget.AppWidgetManager
import android.content.Context
import android.graphics.Color
import android.widget.RemoteViews
import com.talvarex.dev.cleanweather.R
import com.talvarex.dev.cleanweather.widgets.BaseAppWidgetProvider
import com.talvarex.dev.domain.model.Location
import com.talvarex.dev.domain.model.weather.WeatherData
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

/**
 * A one-line glance: the date, then the current icon and temperature, over the conditions and
 * the place.
 */
class CurrentConditionsGoogleLikeWidget : BaseAppWidgetProvider() {

    override fun getWidgetClass(): Class<out BaseAppWidgetProvider> = CurrentConditionsGoogleLikeWidget::class.java

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        appWidgetIds.forEach { widgetId ->
            getData(appWidgetManager, widgetId)
        }
    }

    override fun onDataRetrievalSuccess(
        data: WeatherData, location: Location, appWidgetManager: AppWidgetManager, widgetId: Int
    ) {
        // The default is grey here, not white.
        val textColor = Color.parseColor(prefs.getString("WIDGET_TEXT_COLOR_HEX_$widgetId", "#616161")!!)
        // The pack name is a suffix appended to the hourly icon name to form the drawable name.
        val iconPack = prefs.getString("WIDGET_ICON_PACK_$widgetId", "_monochrome") ?: "_monochrome"
        val now = data.hourly[data.nowIndex]

        RemoteViews(context.packageName, R.layout.widget_current_conditions_google_like).run {
            // The same weekday, month and day pattern as the clock widget, but not upper-cased.
            setTextViewText(R.id.date, LocalDate.now().toString(DateTimeFormat.forPattern("EEEE, MMM d")))
            setTextColor(R.id.date, textColor)
            setImageViewResource(R.id.weather_icon, context.resources.getIdentifier(now.icon + iconPack, "drawable", context.packageName))
            // Only monochrome packs take the text colour; transparent clears an earlier tint.
            setInt(R.id.weather_icon, "setColorFilter", if (iconPackManager.isMonochromeIconPack(iconPack)) textColor else Color.TRANSPARENT)
            setTextViewText(R.id.weather_temperature, unitsManager.temperature(now.temperature))
            setTextColor(R.id.weather_temperature, textColor)
            // Conditions and place on one line, joined by a separator character with spaces.
            setTextViewText(R.id.weather_status, "${now.conditions} \u25e6 ${location.locality}")
            setTextColor(R.id.weather_status, textColor)

            // Here the tap target is widget_container.
            setOnClickAction(context, this, R.id.widget_container)
            appWidgetManager.updateAppWidget(widgetId, this)
        }
    }
}
