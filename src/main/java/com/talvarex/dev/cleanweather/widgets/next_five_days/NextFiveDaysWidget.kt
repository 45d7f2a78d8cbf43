/*
 * Renders a home-screen widget that shows the current weather for a location and a list filled by
 * NextFiveDaysWidgetRemoteService. Every received broadcast, and every update, makes onUpdate call
 * getData for each widget id. onDataRetrievalSuccess reads that widget's colors and icon pack from
 * prefs, builds the RemoteViews, passes the serialized WeatherData to the list service through
 * intent extras, and pushes the views. onLoading shows a loading layer on every instance.
 * onAppWidgetOptionsChanged stores whether the widget is too short under WIDGET_LAST_UPDATE_<id>,
 * which later hides the message and refresh icon, and then rebroadcasts an update for that id.
 */
package com.talvarex.dev.cleanweather.widgets.next_five_days

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews
import com.talvarex.dev.cleanweather.R
import com.talvarex.dev.cleanweather.presentation.splashscreen.SplashScreenActivity
import com.talvarex.dev.cleanweather.widgets.BaseAppWidgetProvider
import com.talvarex.dev.commons.PreferenceHelper.defaultPrefs
import com.talvarex.dev.commons.PreferenceHelper.get
import com.talvarex.dev.commons.PreferenceHelper.set
import com.talvarex.dev.commons.extensions.alphaDecimal
import com.talvarex.dev.commons.extensions.upperCase
import com.talvarex.dev.domain.model.Location
import com.talvarex.dev.domain.model.weather.WeatherData
import com.google.gson.Gson
import dev.jorgecastillo.androidcolorx.library.contrasting
import kotlin.math.roundToInt
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

class NextFiveDaysWidget : BaseAppWidgetProvider() {

    override fun getWidgetClass(): Class<out BaseAppWidgetProvider> {
        return NextFiveDaysWidget::class.java
    }

    override fun onAppWidgetOptionsChanged(
        context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, newOptions: Bundle?
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        val maxHeight = newOptions?.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT) ?: 0
        // In dp, as the options give it.
        val desiredHeight = (context.resources.getDimension(R.dimen.widget_5days_width) / context.resources.displayMetrics.density).roundToInt()
        defaultPrefs(context).set("WIDGET_LAST_UPDATE_$appWidgetId", desiredHeight > maxHeight)
        // Rebroadcasting an update makes the new flag take effect at once, through onReceive and
        // onUpdate.
        context.sendBroadcast(Intent(context, NextFiveDaysWidget::class.java).apply {
            action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(appWidgetId))
        })
    }

    override fun onDataRetrievalSuccess(
        data: WeatherData, location: Location, appWidgetManager: AppWidgetManager, widgetId: Int
    ) {
        // The pack name is used as a drawable-name suffix and also decides whether the icon is
        // tinted.
        val iconPack = prefs["WIDGET_ICON_PACK_$widgetId", "_monochrome"] ?: "_monochrome"
        val backgroundColor = prefs["WIDGET_BACKGROUND_COLOR_HEX_$widgetId", "#FFFFFF"]!!
        // Only an #AARRGGBB string is longer than 7 characters, and its characters 1–2 are the
        // alpha. For example "#80FFFFFF" yields "80" for alphaDecimal. A plain #RRGGBB color stays
        // fully opaque at 255.
        val alphaDecimal = if (backgroundColor.length > 7) backgroundColor.substring(1, 3).alphaDecimal else 255
        val backgroundColorParsed = Color.parseColor(backgroundColor)

        val textColor = prefs["WIDGET_TEXT_COLOR_HEX_$widgetId", "#262833"]!!
        val textColorParsed = Color.parseColor(textColor)

        val nowIndex = data.nowIndex
        // The drawable name is the current hour's icon plus the pack suffix. getIdentifier returns
        // 0 when no drawable has that name.
        val weatherIconResourceString = data.hourly[nowIndex].icon.plus(iconPack)
        val weatherIconResId = context.resources.getIdentifier(weatherIconResourceString, "drawable", context.packageName)

        val remoteViews = RemoteViews(context.packageName, R.layout.layout_nextfivedays_appwidget).apply {
            setViewVisibility(R.id.layoutLoading, View.GONE)
            setViewVisibility(R.id.ivRefresh, View.VISIBLE)

            val gson = Gson()
            // WeatherData travels to the list service as JSON in intent extras. Each key carries
            // the widget id, so each widget's service reads only its own data and styling.
            val dataString = gson.toJson(data, WeatherData::class.java)

            // Set the RemoteViewsService to populate the ListView with items
            val intent = Intent(context, NextFiveDaysWidgetRemoteService::class.java).apply {
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
                putExtra("EXTRA_DATA_$widgetId", dataString)
                putExtra("EXTRA_TEXT_COLOR_$widgetId", textColor)
                putExtra("EXTRA_ICON_PACK_$widgetId", iconPack)
            }
            setRemoteAdapter(R.id.rvNextFiveDays, intent)

            // Populate the rest of the remote views accordingly
            setImageViewResource(R.id.ivBackground, R.drawable.widget_round_rect)
            setInt(R.id.ivBackground, "setColorFilter", backgroundColorParsed)
            setInt(R.id.ivBackground, "setAlpha", alphaDecimal)
            // The divider uses a color that contrasts with the background, so it stays visible on
            // both light and dark choices.
            setInt(R.id.divider, "setBackgroundColor", backgroundColorParsed.contrasting())

            val strDate = "${location.locality} \u25e6 ${LocalDate.now().toString(DateTimeFormat.forPattern("E, MMM d"))}".upperCase()
            setTextViewText(R.id.tvAddress, strDate)

            setImageViewResource(R.id.ivWeatherIcon, weatherIconResId)
            // Monochrome icons are tinted with the text color. Other packs get a transparent
            // filter, so any tint left from an earlier render is cleared.
            if(iconPackManager.isMonochromeIconPack(iconPack)) {
                setInt(R.id.ivWeatherIcon, "setColorFilter", textColorParsed)
            } else {
                setInt(R.id.ivWeatherIcon, "setColorFilter", Color.TRANSPARENT)
            }
            setTextViewText(R.id.tvTemp, unitsManager.temperature(data.hourly[nowIndex].temperature))

            setTextColor(R.id.tvDayOfWeek, textColorParsed)
            setTextColor(R.id.tvAddress, textColorParsed)
            setTextColor(R.id.tvTemp, textColorParsed)
            setInt(R.id.ivRefresh, "setColorFilter", textColorParsed)

            // Using widgetId as the request code keeps one PendingIntent per widget.
            // FLAG_UPDATE_CURRENT replaces the extras of an existing one.
            val launchAppPendingIntent =
                Intent(context, SplashScreenActivity::class.java)
                    .let { PendingIntent.getActivity(context, widgetId, it, PendingIntent.FLAG_UPDATE_CURRENT) }
            setOnClickAction(context, this, R.id.tvMessage)
            // List rows have no intents of their own, so this template makes every row open the
            // app.
            setPendingIntentTemplate(R.id.rvNextFiveDays, launchAppPendingIntent)
        }

        // Ask the list to reload its items
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetManager.getAppWidgetIds(ComponentName(context, NextFiveDaysWidget::class.java)), R.id.rvNextFiveDays)

        remoteViews.apply {
            val intent = Intent(context, NextFiveDaysWidget::class.java).apply {
                action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(widgetId))
            }
            // The refresh icon sends an update broadcast for this widget alone. The request code
            // keeps each widget's intent separate.
            setOnClickPendingIntent(
                R.id.ivRefresh, PendingIntent.getBroadcast(
                    context, widgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT
                )

            )
            // True means the widget is shorter than the wanted height, so the message and refresh
            // icon are hidden to save space.
            val hideMessage: Boolean = prefs["WIDGET_LAST_UPDATE_$widgetId", false] ?: false
            if (hideMessage) {
                setViewVisibility(R.id.tvMessage, View.GONE)
                setViewVisibility(R.id.ivRefresh, View.GONE)
            } else {
                setViewVisibility(R.id.tvMessage, View.VISIBLE)
                setViewVisibility(R.id.ivRefresh, View.VISIBLE)
            }
        }

        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(widgetId, remoteViews)
    }

    /**
     * Applies the loading state to every instance of this provider at once. It builds views from a
     * fresh layout and hides the refresh icon while data loads.
     */
    override fun onLoading() {
        RemoteViews(context.packageName, R.layout.layout_nextfivedays_appwidget).apply {
            setViewVisibility(R.id.layoutLoading, View.VISIBLE)
            setViewVisibility(R.id.ivRefresh, View.GONE)
        }.also {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val componentName = ComponentName(context, NextFiveDaysWidget::class.java)
            appWidgetManager.updateAppWidget(componentName, it)
        }
    }

    /**
     * Any intent, whatever its action, refreshes the list and restarts data loading for all
     * instances. After that, the base class dispatches the intent as usual.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        if(context != null) {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val componentName = ComponentName(context, NextFiveDaysWidget::class.java)
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetManager.getAppWidgetIds(componentName), R.id.rvNextFiveDays)
            val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)
            onUpdate(context, appWidgetManager, appWidgetIds)
        }
        super.onReceive(context, intent)
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // Each id is fetched separately, so each widget gets its own settings and views.
        appWidgetIds.forEach {
            getData(appWidgetManager, it)
        }
    }
}
