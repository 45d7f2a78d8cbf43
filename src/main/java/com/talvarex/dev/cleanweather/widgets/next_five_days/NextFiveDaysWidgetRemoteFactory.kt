/*
 * Builds the rows of NextFiveDaysWidget's list for the home-screen host. onCreate reads everything
 * once from the intent: the weather JSON (parsed with Gson), the text colour and the icon pack,
 * each under a key ending in the widget id. getCount and getViewAt then serve rows from that
 * state. onDataSetChanged reloads nothing, so the rows change only when the service creates a new
 * factory.
 */
package com.talvarex.dev.cleanweather.widgets.next_five_days

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import com.talvarex.dev.cleanweather.R
import com.talvarex.dev.cleanweather.commons.managers.IconPackManager
import com.talvarex.dev.cleanweather.commons.managers.UnitsManager
import com.talvarex.dev.commons.JodaDateTimeUtils
import com.talvarex.dev.commons.extensions.upperCase
import com.talvarex.dev.domain.model.weather.DailyWeatherData
import com.talvarex.dev.domain.model.weather.WeatherData
import com.google.gson.Gson
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * One row per day from today on, at most five, from the data, text colour and icon pack that
 * NextFiveDaysWidget puts in the intent under keys ending in the widget id.
 */
class NextFiveDaysWidgetRemoteFactory(val context: Context, private val intent: Intent?) : KoinComponent,
    RemoteViewsService.RemoteViewsFactory {

    private val unitsManager: UnitsManager by inject()
    private val iconPackManager: IconPackManager by inject()

    /**
     * Stays empty when the intent carries no data, so the list then shows no rows.
     */
    private var days: List<DailyWeatherData> = emptyList()
    private var timeZone: String = ""
    /**
     * Used when the intent carries no colour; a colour string that Color.parseColor cannot read
     * throws in onCreate.
     */
    private var textColor: Int = Color.parseColor("#262833")
    private var iconPack: String = "_monochrome"

    override fun onCreate() {
        // A missing widget id reads as 0, so the keys then end in _0.
        val widgetId = intent?.extras?.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID) ?: 0
        intent?.getStringExtra("EXTRA_DATA_$widgetId")?.let {
            val data = Gson().fromJson(it, WeatherData::class.java)
            // Skips the days before todayIndex and keeps up to five: with eight days and
            // todayIndex 1, the rows show days 1 to 5; an index past the end leaves no rows.
            days = data.daily.drop(data.todayIndex).take(5)
            timeZone = data.timeZone
        }
        intent?.getStringExtra("EXTRA_TEXT_COLOR_$widgetId")?.let { textColor = Color.parseColor(it) }
        intent?.getStringExtra("EXTRA_ICON_PACK_$widgetId")?.let { iconPack = it }
    }

    override fun getViewAt(position: Int): RemoteViews {
        val day = days[position]
        return RemoteViews(context.packageName, R.layout.widget_next_five_days_item).apply {
            setTextViewText(R.id.day, JodaDateTimeUtils.toDate(day.timestamp, "EEE", timeZone).upperCase())
            setTextViewText(R.id.max_temp, unitsManager.temperature(day.maxTemperature))
            setTextViewText(R.id.min_temp, unitsManager.temperature(day.minTemperature))
            setTextColor(R.id.day, textColor)
            setTextColor(R.id.max_temp, textColor)
            setTextColor(R.id.min_temp, textColor)
            // The drawable name is the icon plus the pack suffix, so icon "x" with the default
            // pack looks up "x_monochrome"; getIdentifier gives 0 when no drawable has that name.
            setImageViewResource(R.id.weather_icon, context.resources.getIdentifier(day.icon + iconPack, "drawable", context.packageName))
            // Only monochrome packs take the text colour; transparent clears an earlier tint.
            setInt(R.id.weather_icon, "setColorFilter", if (iconPackManager.isMonochromeIconPack(iconPack)) textColor else Color.TRANSPARENT)
            // Filled into the list's click template, which opens the app.
            setOnClickFillInIntent(R.id.container, Intent())
        }
    }

    override fun onDataSetChanged() {}

    override fun getCount(): Int = days.size

    /**
     * Ids are positions, which hold because the list never changes within one factory.
     */
    override fun hasStableIds(): Boolean = true

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getLoadingView(): RemoteViews? = null

    override fun getViewTypeCount(): Int = 1

    override fun onDestroy() {}
}
