/*
 * Drives a home-screen widget that shows a five-day forecast list. onUpdate calls the base class's
 * getData once per widget id. onDataRetrievalSuccess then builds the widget from per-widget
 * preferences (icon pack, background color, text color) and the forecast. It serializes the
 * WeatherData to JSON and passes it, with those preferences, in intent extras to
 * NextFiveDaysBasicWidgetRemoteService, which backs the list. onLoading shows the progress bar on
 * every instance, and onReceive refreshes all instances before handing the intent to the base
 * class.
 */
package com.talvarex.dev.cleanweather.widgets.next_five_days_basic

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
import com.talvarex.dev.commons.PreferenceHelper
import com.talvarex.dev.commons.extensions.getAlphaDecimal
import com.talvarex.dev.domain.model.Location
import com.talvarex.dev.domain.model.weather.WeatherData
import com.google.gson.Gson
import kotlin.math.roundToInt

class NextFiveDaysBasicWidget : BaseAppWidgetProvider() {

    override fun getWidgetClass(): Class<out BaseAppWidgetProvider> {
        return NextFiveDaysBasicWidget::class.java
    }

    /**
     * When the widget gets resized.
     */
    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle?
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        // A null options bundle gives 0, so shouldDisplayIcon becomes true whenever the dimension
        // is positive.
        val maxHeight = newOptions?.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT) ?: 0
        // The options give dp, so the dimension is turned from px into dp before the two meet.
        val defaultHeight = (context.resources.getDimension(R.dimen.widget_weather_info_large_height)
            / context.resources.displayMetrics.density).roundToInt()
        // The flag is true when the widget is shorter than the large info height; for example, a
        // 120 dp default against a 100 dp max height gives true.
        val shouldDisplayIcon = defaultHeight > maxHeight
        with(PreferenceHelper) {
            // The flag is stored per widget by suffixing the key with the widget id.
            defaultPrefs(context).set(
                "WIDGET_LAST_UPDATE_$appWidgetId",
                shouldDisplayIcon
            )
        }
        // If the size changed, we need to redraw
        val update = Intent(context, NextFiveDaysBasicWidget::class.java).apply {
            action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(appWidgetId))
        }
        // The broadcast reaches this provider's onReceive, which refreshes every instance, not
        // only the resized one.
        context.sendBroadcast(update)
    }

    override fun onDataRetrievalSuccess(
        data: WeatherData,
        location: Location,
        appWidgetManager: AppWidgetManager,
        widgetId: Int
    ) {
        // The elvis fallback covers a null return from the preference lookup as well as a missing
        // key.
        val iconPack = with(PreferenceHelper) {
            prefs.get("WIDGET_ICON_PACK_$widgetId", "_monochrome")
        } ?: "_monochrome"

        val backgroundColorHex = with(PreferenceHelper) {
            prefs.get(
                "WIDGET_BACKGROUND_COLOR_HEX_$widgetId",
                "#00FFFFFF"
            )
        }!!
        // Only the #AARRGGBB form is longer than 7 characters, and substring(1, 3) takes its AA
        // pair; the default "#00FFFFFF" is 9 long, so its alpha comes from "00".
        val alphaDecimal = if (backgroundColorHex.length > 7) {
            getAlphaDecimal(backgroundColorHex.substring(1, 3))
        } else {
            // Fully opaque by default
            255
        }
        // Color.parseColor throws IllegalArgumentException on a malformed hex string.
        val backgroundColor = Color.parseColor(backgroundColorHex)

        val widgetTextColor = with(PreferenceHelper) {
            prefs.get(
                "WIDGET_TEXT_COLOR_HEX_$widgetId",
                "#262833"
            )
        }!!

        // Instantiate the RemoteViews object for the widget layout
        val rv = RemoteViews(context.packageName, R.layout.widget_next_five_days_basic)
        rv.setViewVisibility(R.id.progressBar, View.GONE)

        // Set up the collection
        val dataJson = Gson().toJson(data, WeatherData::class.java)
        val intent = Intent(context, NextFiveDaysBasicWidgetRemoteService::class.java).apply {
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
            putExtra("EXTRA_DATA_$widgetId", dataJson)
            putExtra("EXTRA_TEXT_COLOR_$widgetId", widgetTextColor)
            putExtra("EXTRA_ICON_PACK_$widgetId", iconPack)
        }
        // The list's rows are produced by the remote service from the extras in this intent.
        rv.setRemoteAdapter(R.id.listView, intent)

        rv.setImageViewResource(R.id.backgroundImageView, R.drawable.background_simple_widget)
        // The color filter tints the drawable. Alpha is set apart as a 0–255 int, because the
        // filter alone would not apply the alpha byte read above.
        rv.setInt(R.id.backgroundImageView, "setColorFilter", backgroundColor)
        rv.setInt(R.id.backgroundImageView, "setAlpha", alphaDecimal)

        // The pending intent template to launch the app when an individual item is clicked
        val launchAppIntent = Intent(context, SplashScreenActivity::class.java)
        // Using widgetId as the request code keeps a separate PendingIntent for each widget
        // instead of one shared by all.
        val launchAppPendingIntent = PendingIntent.getActivity(
            context,
            widgetId,
            launchAppIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        setOnClickAction(context, rv, R.id.nextFiveDaysBasicWidgetContainer)
        // List items use this template, so tapping any row opens the splash screen.
        rv.setPendingIntentTemplate(R.id.listView, launchAppPendingIntent)

        // Tell the AppWidgetManager to perform an update on the current app widget
        appWidgetManager.notifyAppWidgetViewDataChanged(
            appWidgetManager.getAppWidgetIds(
                ComponentName(
                    context,
                    NextFiveDaysBasicWidget::class.java
                )
            ), R.id.listView
        )

        // On click refresh
        val refreshIntent = Intent(context, NextFiveDaysBasicWidget::class.java).apply {
            action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(widgetId))
        }
        // Tapping the today area sends an update broadcast naming only this widget.
        rv.setOnClickPendingIntent(
            R.id.widgetToday,
            PendingIntent.getBroadcast(
                context,
                widgetId,
                refreshIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        )

        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(widgetId, rv)
    }

    override fun onLoading() {
        // The layout is rebuilt with only the progress bar set visible. It is applied through the
        // component name, so every instance of this provider shows loading.
        val rv = RemoteViews(context.packageName, R.layout.widget_next_five_days_basic)
        rv.setViewVisibility(R.id.progressBar, View.VISIBLE)
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val componentName = ComponentName(context, NextFiveDaysBasicWidget::class.java)
        appWidgetManager.updateAppWidget(componentName, rv)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null context skips the refresh, but the intent still reaches super.onReceive.
        context?.let {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val componentName = ComponentName(context, NextFiveDaysBasicWidget::class.java)
            appWidgetManager.notifyAppWidgetViewDataChanged(
                appWidgetManager.getAppWidgetIds(componentName),
                R.id.listView
            )
            val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)
            // This runs for every intent received, before the base class dispatches it. An update
            // broadcast can therefore lead to onUpdate twice for the same ids.
            this.onUpdate(context, appWidgetManager, appWidgetIds)
        }
        super.onReceive(context, intent)
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // Perform this loop procedure for each App Widget that belongs to this provider
        for (appWidgetId in appWidgetIds) {
            // Each id is fetched separately, so each widget gets its own onDataRetrievalSuccess
            // call with its own widgetId.
            getData(appWidgetManager, appWidgetId)
        }
    }
}
