/*
 * Redraws a timeline-style current conditions widget. onUpdate asks getData for each widget id.
 * onDataRetrievalSuccess builds one RemoteViews from the weather data, the location and the
 * widget's saved preferences, then sends it to AppWidgetManager. Every text view gets the same
 * color, parsed from the widget's saved hex string. Current values come from the hourly entry at
 * data.nowIndex, while day, date and month come from the device clock.
 */
package com.talvarex.dev.cleanweather.widgets.current_timeline

import android.appwidget.AppWidgetManager
import android.content.Context
import android.graphics.Color
import android.widget.RemoteViews
import com.talvarex.dev.cleanweather.R
import com.talvarex.dev.cleanweather.widgets.BaseAppWidgetProvider
import com.talvarex.dev.commons.extensions.lowerCase
import com.talvarex.dev.domain.model.Location
import com.talvarex.dev.domain.model.weather.WeatherData
import org.joda.time.DateTime

class CurrentConditionsTimelineWidget : BaseAppWidgetProvider() {

    override fun getWidgetClass(): Class<out BaseAppWidgetProvider> = CurrentConditionsTimelineWidget::class.java

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // Each id gets its own getData request, and the view for that id is drawn in
        // onDataRetrievalSuccess.
        appWidgetIds.forEach { appWidgetId ->
            getData(
                appWidgetManager,
                appWidgetId,
            )
        }
    }

    override fun onDataRetrievalSuccess(
        data: WeatherData,
        location: Location,
        appWidgetManager: AppWidgetManager,
        widgetId: Int,
    ) {
        // Falls back to white when no color was saved for this id; Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse, such as an empty one.
        val textColor = Color.parseColor(
            prefs.getString("WIDGET_TEXT_COLOR_HEX_$widgetId", "#FFFFFF")!!
        )

        // nowIndex must lie within data.hourly, because conditions, temperature and feels-like all
        // read the entry at that index.
        val nowIndex = data.nowIndex
        // run makes the new RemoteViews the receiver, so every set call below records an action on
        // it.
        RemoteViews(context.packageName, R.layout.widget_current_conditions_timeline).run {
            //DoW
            setTextViewText(R.id.day_of_week, DateTime.now().dayOfWeek().asShortText.lowerCase())
            setTextColor(R.id.day_of_week, textColor)
            //DoM
            setTextViewText(R.id.day_of_month, "${DateTime.now().dayOfMonth().get()}")
            setTextColor(R.id.day_of_month, textColor)
            //MoY
            setTextViewText(R.id.month_of_year, DateTime.now().monthOfYear().asShortText.lowerCase())
            setTextColor(R.id.month_of_year, textColor)
            // locality
            setTextViewText(R.id.location, location.locality)
            setTextColor(R.id.location, textColor)
            // conditions
            setTextViewText(
                R.id.weather_status,
                data.hourly[nowIndex].conditions.replace("\r", "").replace("\n", "")
            )
            setTextColor(R.id.weather_status, textColor)
            // temperature
            setTextViewText(
                R.id.weather_temperature,
                unitsManager.temperature(data.hourly[nowIndex].temperature)
            )
            setTextColor(R.id.weather_temperature, textColor)
            // feels like
            setTextViewText(
                R.id.weather_feels_like,
                context.getString(
                    R.string.fragment_current_label_feels_like_temp_no_comma,
                    unitsManager.temperature(data.hourly[nowIndex].realTemperature ?: data.hourly[nowIndex].temperature)
                )
            )
            setTextColor(R.id.weather_feels_like, textColor)
            // temp min/max
            setTextViewText(
                R.id.weather_temperature_min_max,
                context.getString(
                    R.string.widget_clock_temperature_min_max,
                    unitsManager.temperature(data.minTemperature),
                    unitsManager.temperature(data.maxTemperature)
                )
            )
            setTextColor(R.id.weather_temperature_min_max, textColor)
            //extraInfoLeft
            val extraInfoLeft = prefs.getString("WIDGET_CLOCK_EXTRA_INFO_LEFT_$widgetId", "") ?: ""

            val extraInfoLeftText = getWidgetSpecificInfoByKey(context, data, extraInfoLeft)
            //extraInfoRight
            val extraInfoRight = prefs.getString("WIDGET_CLOCK_EXTRA_INFO_RIGHT_$widgetId", "") ?: ""
            val extraInfoRightText = getWidgetSpecificInfoByKey(context, data, extraInfoRight)
            setTextViewText(
                R.id.weather_extra_info_left,
                extraInfoLeftText
            )
            setTextColor(R.id.weather_extra_info_left, textColor)
            setTextViewText(
                R.id.weather_extra_info_right,
                extraInfoRightText
            )
            setTextColor(R.id.weather_extra_info_right, textColor)

            // The click action is added before the update, so it is part of the views sent.
            setOnClickAction(context, this, R.id.weather_container)

            // Sent last, because the widget only gets the actions recorded before this call; later
            // changes would not reach it.
            appWidgetManager.updateAppWidget(widgetId, this)
        }
    }
}
