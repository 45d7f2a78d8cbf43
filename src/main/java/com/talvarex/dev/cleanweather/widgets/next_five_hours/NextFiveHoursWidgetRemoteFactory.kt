/*
 * Builds the rows of NextFiveHoursWidget's list. onCreate keeps the widget id and the hours parsed
 * from the intent's weather JSON. getViewAt reads the text colour and icon pack from the
 * preferences saved under that id each time a row is drawn. A changed colour therefore shows on
 * the next redraw, while the hours stay as read in onCreate, since onDataSetChanged reloads
 * nothing.
 */
package com.talvarex.dev.cleanweather.widgets.next_five_hours

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import com.talvarex.dev.cleanweather.R
import com.talvarex.dev.cleanweather.commons.managers.IconPackManager
import com.talvarex.dev.cleanweather.commons.managers.TimeManager
import com.talvarex.dev.cleanweather.commons.managers.UnitsManager
import com.talvarex.dev.commons.JodaDateTimeUtils
import com.talvarex.dev.domain.model.weather.HourlyWeatherData
import com.talvarex.dev.domain.model.weather.WeatherData
import com.google.gson.Gson
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * One row per hour from this hour on, at most five, from the data NextFiveHoursWidget puts in the
 * intent; the text colour and icon pack are the ones saved for the widget id.
 */
class NextFiveHoursWidgetRemoteFactory(val context: Context, private val intent: Intent?) : KoinComponent,
    RemoteViewsService.RemoteViewsFactory {

    private val prefs: SharedPreferences by inject()
    private val unitsManager: UnitsManager by inject()
    private val iconPackManager: IconPackManager by inject()
    private val timeManager: TimeManager by inject()

    /**
     * Kept from onCreate because getViewAt builds the preference keys from it; it is 0 when the
     * intent has none.
     */
    private var widgetId: Int = 0
    private var hours: List<HourlyWeatherData> = emptyList()
    private var timeZone: String = ""

    override fun onCreate() {
        widgetId = intent?.extras?.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID) ?: 0
        intent?.getStringExtra("EXTRA_DATA_$widgetId")?.let {
            val data = Gson().fromJson(it, WeatherData::class.java)
            // Starts at nowIndex and keeps up to five: with 48 hours and nowIndex 3, the rows show
            // hours 3 to 7; fewer remain near the end of the list.
            hours = data.hourly.drop(data.nowIndex).take(5)
            timeZone = data.timeZone
        }
    }

    override fun getViewAt(position: Int): RemoteViews {
        val hour = hours[position]
        // White when no colour is saved for this widget; Color.parseColor throws on a saved string
        // it cannot read.
        val textColor = Color.parseColor(prefs.getString("WIDGET_TEXT_COLOR_HEX_$widgetId", "#FFFFFF") ?: "#FFFFFF")
        // Falls back to IconPackManager's default pack when none is saved for this widget id.
        val iconPack = prefs.getString("WIDGET_ICON_PACK_$widgetId", iconPackManager.getDefaultIconPack()) ?: iconPackManager.getDefaultIconPack()
        return RemoteViews(context.packageName, R.layout.widget_next_five_hours_item).apply {
            // The label's pattern comes from TimeManager, and the hour is shown in the weather
            // data's own time zone.
            setTextViewText(R.id.hour, JodaDateTimeUtils.toExactHour(hour.timestamp, timeManager.getHhmm(), timeZone))
            setTextViewText(R.id.temperature, unitsManager.temperature(hour.temperature))
            setTextColor(R.id.hour, textColor)
            setTextColor(R.id.temperature, textColor)
            // The drawable name is the icon plus the pack suffix; getIdentifier gives 0 when no
            // drawable of that name exists.
            setImageViewResource(R.id.weather_icon, context.resources.getIdentifier(hour.icon + iconPack, "drawable", context.packageName))
            // Only monochrome packs take the text colour; transparent clears an earlier tint.
            setInt(R.id.weather_icon, "setColorFilter", if (iconPackManager.isMonochromeIconPack(iconPack)) textColor else Color.TRANSPARENT)
            // Filled into the list's click template, which opens the app.
            setOnClickFillInIntent(R.id.container, Intent())
        }
    }

    override fun onDataSetChanged() {}

    override fun getCount(): Int = hours.size

    /**
     * Ids are positions; the hours list never changes within one factory, so they stay stable.
     */
    override fun hasStableIds(): Boolean = true

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getLoadingView(): RemoteViews? = null

    override fun getViewTypeCount(): Int = 1

    override fun onDestroy() {}
}
