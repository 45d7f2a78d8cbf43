/*
 * Subclasses call getData for each widget id from their onUpdate. getData reads the location saved
 * under "WIDGET_LOCATION_<id>" and calls onLoading. It then refreshes device locations, saves the
 * current location back and fetches its weather, and finally calls onDataRetrievalSuccess with the
 * data and that location. The context field is refreshed in onReceive and onUpdate so getData and
 * subclasses can use it later. Dependencies come from Koin, and the weather repository comes from
 * a data-source scope opened on first use.
 */
package com.talvarex.dev.cleanweather.widgets

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.widget.RemoteViews
import com.talvarex.dev.cleanweather.R
import com.talvarex.dev.cleanweather.commons.managers.IconPackManager
import com.talvarex.dev.cleanweather.commons.managers.ThemeManager
import com.talvarex.dev.cleanweather.commons.managers.UnitsManager
import com.talvarex.dev.cleanweather.presentation.splashscreen.SplashScreenActivity
import com.talvarex.dev.commons.PreferenceHelper.set
import com.talvarex.dev.commons.enums.KoinScopes
import com.talvarex.dev.commons.extensions.with
import com.talvarex.dev.commons.locale.AppSupportedLocales
import com.talvarex.dev.commons.logging.loge
import com.talvarex.dev.commons.rx.SchedulerProvider
import com.talvarex.dev.commons.settings.Settings
import com.talvarex.dev.domain.model.Location
import com.talvarex.dev.domain.model.units.UnitsSi
import com.talvarex.dev.domain.model.weather.WeatherData
import com.talvarex.dev.domain.repository.LocationsRepository
import com.talvarex.dev.domain.repository.WeatherRepository
import com.google.gson.Gson
import io.reactivex.Single
import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.qualifier.named
import kotlin.LazyThreadSafetyMode

/**
 * Fetches the weather of the location saved for each widget id (by its config activity) and
 * hands it to the concrete provider, which draws it.
 */
abstract class BaseAppWidgetProvider : AppWidgetProvider(), KoinComponent {

    /**
     * Set from each callback's context before the provider uses it.
     */
    protected lateinit var context: Context

    /**
     * Holds the per-widget keys written by the config activities and read here and in subclasses.
     */
    protected val prefs: SharedPreferences by inject()
    protected val iconPackManager: IconPackManager by inject()
    protected val unitsManager: UnitsManager by inject()
    protected val themeManager: ThemeManager by inject()
    private val schedulerProvider: SchedulerProvider by inject()
    private val locationsRepository: LocationsRepository by inject()
    /**
     * One instance both parses and re-saves the location JSON.
     */
    private val gson = Gson()

    /**
     * Taken on first access from the data-source scope, which is created if absent. Later accesses
     * reuse that repository for this provider instance.
     */
    private val weatherRepository: WeatherRepository by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().getOrCreateScope(
            KoinScopes.DATA_SOURCE_SCOPE.name,
            named(KoinScopes.DATA_SOURCE_SCOPE.name)
        ).get<WeatherRepository>()
    }

    abstract fun getWidgetClass(): Class<out BaseAppWidgetProvider>

    /**
     * Called once per widget id with the refreshed location, so implementations draw and push only
     * that widget.
     */
    abstract fun onDataRetrievalSuccess(
        data: WeatherData, location: Location, appWidgetManager: AppWidgetManager, widgetId: Int
    )

    /**
     * Runs before each fetch; providers with a loading state draw it here.
     */
    open fun onLoading() {}

    /**
     * Runs before the fetch for widgetId; providers that draw each widget alone draw its loading
     * state here.
     */
    open fun onLoading(widgetId: Int) = onLoading()

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null context leaves the previous one in place. It is set before super because
        // AppWidgetProvider.onReceive dispatches to onUpdate.
        if (context != null) this.context = context
        super.onReceive(context, intent)
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // Set again for calls that reach onUpdate directly.
        this.context = context
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }

    /**
     * A widget with no saved location (not configured yet) is left as it is.
     */
    @SuppressLint("CheckResult")
    protected fun getData(appWidgetManager: AppWidgetManager, widgetId: Int) {
        // Parses the saved JSON back into a Location. A missing key ends the update before
        // onLoading runs.
        val location = prefs.getString("WIDGET_LOCATION_$widgetId", null)
            ?.let { gson.fromJson(it, Location::class.java) } ?: return
        // Drawn only once a location is known, so unconfigured widgets never show a loading state.
        onLoading(widgetId)
        // Device locations are re-read by id so the widget follows the current position.
        val singleLocation = if (location.isDeviceLocation) locationsRepository.getLocation(location.id) else Single.just(location)
        // Saving the current location first means the next update starts from the refreshed
        // position. The pair carries that location on to the subscriber.
        singleLocation.flatMap { current ->
            prefs["WIDGET_LOCATION_$widgetId"] = gson.toJson(current)
            // Always requested in SI units, with the app's API language and the refresh interval
            // from settings. The widgets format the values through unitsManager.
            weatherRepository.getWeatherData(
                current,
                UnitsSi().name,
                AppSupportedLocales.apiLanguage(context),
                Settings.getInstance(context).weatherRefreshInterval,
                false
            ).map { it to current }
        }.with(schedulerProvider).subscribe({ (data, current) ->
            onDataRetrievalSuccess(data, current, appWidgetManager, widgetId)
        }, {
            // Only logged, so the widget keeps whatever it showed, including a loading state drawn
            // by onLoading.
            loge(it)
        })
    }

    /**
     * A tap on viewId opens the app.
     */
    protected fun setOnClickAction(context: Context, views: RemoteViews, viewId: Int) {
        // Request code 0 with FLAG_UPDATE_CURRENT means every widget shares one pending intent,
        // which is updated rather than duplicated.
        val intent = Intent(context, SplashScreenActivity::class.java)
        views.setOnClickPendingIntent(
            viewId,
            PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        )
    }

    /**
     * The text of an extra-info key saved by a config activity (getWidgetSpecificInfoByValue);
     * an unknown or empty key gives "".
     */
    protected fun getWidgetSpecificInfoByKey(context: Context, data: WeatherData, key: String): String =
        when (key) {
            "wind" -> unitsManager.windSpeed(data.windSpeed)
            "pressure" -> unitsManager.pressure(data.pressure)
            "humidity" -> context.getString(R.string.formatter_value_percent, data.humidity.toString(), "%")
            "precipitation" -> context.getString(R.string.formatter_value_percent, (data.precipitationChance ?: 0).toString(), "%")
            else -> ""
        }
}
