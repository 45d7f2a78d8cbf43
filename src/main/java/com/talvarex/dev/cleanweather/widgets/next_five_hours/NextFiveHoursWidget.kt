/*
 * Renders a home-screen widget whose forecast list is filled by NextFiveHoursWidgetRemoteService.
 * When the base provider delivers weather data, onDataRetrievalSuccess turns it into JSON and
 * passes it to that service in an intent keyed by widget id. It also sets a template that opens
 * the app when a list item is tapped, and a tap-to-refresh broadcast on the container. onLoading
 * switches the same layout to its progress state. onUpdate requests data for each id, and
 * onReceive makes every instance's list reload before normal broadcast handling.
 */
package com.talvarex.dev.cleanweather.widgets.next_five_hours

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.RemoteViews
import com.talvarex.dev.cleanweather.R
import com.talvarex.dev.cleanweather.presentation.splashscreen.SplashScreenActivity
import com.talvarex.dev.cleanweather.widgets.BaseAppWidgetProvider
import com.talvarex.dev.commons.PreferenceHelper.get
import com.talvarex.dev.domain.model.Location
import com.talvarex.dev.domain.model.weather.WeatherData
import com.google.gson.Gson

class NextFiveHoursWidget : BaseAppWidgetProvider() {

    /**
     * Holds the views last built by onDataRetrievalSuccess and is replaced on each successful
     * load; onLoading builds its own views and does not touch it.
     */
    private var widget: RemoteViews? = null

    override fun getWidgetClass(): Class<out BaseAppWidgetProvider> = NextFiveHoursWidget::class.java

    override fun onDataRetrievalSuccess(
        data: WeatherData,
        location: Location,
        appWidgetManager: AppWidgetManager,
        widgetId: Int
    ) {
        widget = RemoteViews(context.packageName, R.layout.next_hours_widget).apply {
            val widgetTextColor = prefs.get<String>("WIDGET_TEXT_COLOR_HEX_$widgetId", "#FFFFFF")!!

            // Reverses the state set by onLoading: the progress bar is hidden and the list
            // container is shown.
            setViewVisibility(R.id.progress_bar, View.GONE)
            setViewVisibility(R.id.container, View.VISIBLE)

            // The whole forecast travels to the list service as one JSON string inside an intent
            // extra.
            val dataJson = Gson().toJson(data, WeatherData::class.java)

            // Create an Intent to set the RemoteViewsService
            Intent(context, NextFiveHoursWidgetRemoteService::class.java).apply {
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
                // The key ends with the widget id, so the service must read it back with the same
                // suffix.
                putExtra("EXTRA_DATA_$widgetId", dataJson)
                // Extras alone don't tell intents apart, so the data URI carries them too: each
                // widget and each new forecast gets its own list factory.
                setData(Uri.parse(toUri(Intent.URI_INTENT_SCHEME)))
                // Runs after the extras and data URI are set, so the adapter intent is complete
                // when it is bound to the list.
                setRemoteAdapter(R.id.forecast_list_view, this)
            }

            // Create an Intent to launch the app on item click
            PendingIntent.getActivity(
                context,
                widgetId,
                Intent(context, SplashScreenActivity::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT
            ).apply {
                // Taps on list items use this template to open the splash screen; using widgetId
                // as the request code gives each widget its own PendingIntent.
                setPendingIntentTemplate(R.id.forecast_list_view, this)
            }

            val thisWidget = ComponentName(context, NextFiveHoursWidget::class.java)
            // Notifies every instance of this provider, not just widgetId, so all their lists ask
            // the service for fresh rows.
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetManager.getAppWidgetIds(thisWidget), R.id.forecast_list_view)

            // Set an onClickListener for the widget
            val clickIntent = Intent(context, NextFiveHoursWidget::class.java).apply {
                // A tap on the container sends an update broadcast naming only this widget, which
                // reaches onUpdate and fetches data again.
                action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(widgetId))
            }
            // widgetId as the request code keeps each widget's refresh broadcast separate;
            // FLAG_UPDATE_CURRENT refreshes its extras.
            setOnClickPendingIntent(R.id.container,  PendingIntent.getBroadcast(context, widgetId, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT))
        }

        appWidgetManager.updateAppWidget(widgetId, widget)
    }

    /**
     * Shows the progress bar in place of the content while data loads; the manager comes from
     * context because none is passed in.
     */
    override fun onLoading(widgetId: Int) {
        val views = RemoteViews(context.packageName, R.layout.next_hours_widget).apply {
            setViewVisibility(R.id.progress_bar, View.VISIBLE)
            setViewVisibility(R.id.container, View.GONE)
        }
        AppWidgetManager.getInstance(context).updateAppWidget(widgetId, views)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null context skips the list refresh, but the broadcast is still passed to the base
        // provider.
        if (context != null) {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val thisAppWidget = ComponentName(context, NextFiveHoursWidget::class.java)
            // Runs for every broadcast, whatever its action, before the base provider dispatches
            // it.
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetManager.getAppWidgetIds(thisAppWidget), R.id.forecast_list_view)
        }
        super.onReceive(context, intent)
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // Requests data separately for each id passed in.
        appWidgetIds.forEach { widgetId ->
            getData(appWidgetManager, widgetId)
        }
    }
}
