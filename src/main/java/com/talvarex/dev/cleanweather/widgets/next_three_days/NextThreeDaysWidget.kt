/*
 * Fills the three-day widget: today's current temperature with its min and max, then a weekday
 * label with max and min for each of the next two days. Everything is drawn in the widget's own
 * text color. Each day's icon comes from the widget's icon pack and is tinted only when the pack
 * is monochrome. onUpdate asks for data for each id, and the views are built in
 * onDataRetrievalSuccess.
 */
package com.talvarex.dev.cleanweather.widgets.next_three_days

import android.appwidget.AppWidgetManager
import android.content.Context
import android.graphics.Color
import android.widget.RemoteViews
import com.talvarex.dev.cleanweather.R
import com.talvarex.dev.cleanweather.widgets.BaseAppWidgetProvider
import com.talvarex.dev.commons.JodaDateTimeUtils
import com.talvarex.dev.commons.PreferenceHelper.get
import com.talvarex.dev.commons.extensions.upperCase
import com.talvarex.dev.domain.model.Location
import com.talvarex.dev.domain.model.weather.WeatherData

class NextThreeDaysWidget : BaseAppWidgetProvider() {

    override fun getWidgetClass(): Class<out BaseAppWidgetProvider> = NextThreeDaysWidget::class.java

    override fun onDataRetrievalSuccess(
        data: WeatherData,
        location: Location,
        appWidgetManager: AppWidgetManager,
        widgetId: Int
    ) {
        // The suffix is added to each day's icon name to pick a drawable; for example, an icon
        // named rain with the default becomes rain_monochrome.
        val iconPackSuffix = prefs.get<String>("WIDGET_ICON_PACK_$widgetId", "_monochrome")!!
        val widgetTextColor =
            Color.parseColor(prefs.get<String>("WIDGET_TEXT_COLOR_HEX_$widgetId", "#FFFFFF")!!)

        val views = RemoteViews(context.packageName, R.layout.next_3_days_widget)

        // Needs todayIndex + 3 <= daily.size, otherwise subList throws IndexOutOfBoundsException;
        // todayIndex 2 picks daily[2], daily[3] and daily[4].
        val forecast = data.daily.subList(data.todayIndex, data.todayIndex + 3)
        val timeZone = data.timeZone

        val drawables = forecast
            .map { it.icon + iconPackSuffix }
            .map { context.resources.getIdentifier(it, "drawable", context.packageName) }

        // Day zero shows the current temperature from data, while its min and max come from
        // forecast[0].
        views.setTextViewText(R.id.dayZeroTemp, unitsManager.temperature(data.temperature))
        views.setTextColor(R.id.dayZeroTemp, widgetTextColor)
        views.setTextViewText(R.id.dayZeroMinTemp, unitsManager.temperature(forecast[0].minTemperature))
        views.setTextColor(R.id.dayZeroMinTemp, widgetTextColor)
        views.setTextViewText(R.id.dayZeroMaxTemp, unitsManager.temperature(forecast[0].maxTemperature))
        views.setTextColor(R.id.dayZeroMaxTemp, widgetTextColor)

        // The "EEE" pattern gives the short weekday name in the forecast's time zone, and it is
        // then upper-cased, so Mon becomes MON in an English locale.
        views.setTextViewText(R.id.dayOne, JodaDateTimeUtils.toDate(forecast[1].timestamp, "EEE", timeZone).upperCase())
        views.setTextColor(R.id.dayOne, widgetTextColor)
        views.setTextViewText(R.id.dayOneMaxTemp, unitsManager.temperature(forecast[1].maxTemperature))
        views.setTextColor(R.id.dayOneMaxTemp, widgetTextColor)
        views.setTextViewText(R.id.dayOneMinTemp, unitsManager.temperature(forecast[1].minTemperature))
        views.setTextColor(R.id.dayOneMinTemp, widgetTextColor)

        views.setTextViewText(R.id.dayTwo, JodaDateTimeUtils.toDate(forecast[2].timestamp, "EEE", timeZone).upperCase())
        views.setTextColor(R.id.dayTwo, widgetTextColor)
        views.setTextViewText(R.id.dayTwoMaxTemp, unitsManager.temperature(forecast[2].maxTemperature))
        views.setTextColor(R.id.dayTwoMaxTemp, widgetTextColor)
        views.setTextViewText(R.id.dayTwoMinTemp, unitsManager.temperature(forecast[2].minTemperature))
        views.setTextColor(R.id.dayTwoMinTemp, widgetTextColor)

        views.setImageViewResource(R.id.dayZeroIcon, drawables[0])
        // Monochrome icons take the text color. A transparent filter leaves colored packs their
        // own colors, and any earlier tint is cleared.
        if (iconPackManager.isMonochromeIconPack(iconPackSuffix)) {
            views.setInt(R.id.dayZeroIcon, "setColorFilter", widgetTextColor)
        } else {
            views.setInt(R.id.dayZeroIcon, "setColorFilter", Color.TRANSPARENT)
        }
        views.setImageViewResource(R.id.dayOneIcon, drawables[1])
        if (iconPackManager.isMonochromeIconPack(iconPackSuffix)) {
            views.setInt(R.id.dayOneIcon, "setColorFilter", widgetTextColor)
        } else {
            views.setInt(R.id.dayOneIcon, "setColorFilter", Color.TRANSPARENT)
        }
        views.setImageViewResource(R.id.dayTwoIcon, drawables[2])
        if (iconPackManager.isMonochromeIconPack(iconPackSuffix)) {
            views.setInt(R.id.dayTwoIcon, "setColorFilter", widgetTextColor)
        } else {
            views.setInt(R.id.dayTwoIcon, "setColorFilter", Color.TRANSPARENT)
        }

        // OnClick action
        setOnClickAction(context, views, R.id.widget_container)

        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(widgetId, views)
    }

    /**
     * The base provider is called first; then each id passed in gets its own data request.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        appWidgetIds.forEach { widgetId ->
            getData(appWidgetManager, widgetId)
        }
    }
}
