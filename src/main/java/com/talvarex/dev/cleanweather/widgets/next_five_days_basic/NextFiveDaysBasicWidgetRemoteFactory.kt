/*
 * Supplies the rows of a home-screen list widget that shows a daily forecast. Each row holds a
 * weekday, a weather icon and a click fill-in that carries the row's position. The widget id read
 * in onCreate is the suffix of every preferences key used here: location, icon pack and text
 * colour. getData decodes the stored location and fetches weather through a repository taken from
 * a data-source Koin scope, blocking until it answers. Both onDataSetChanged and each getViewAt
 * call getData and store the result in data.
 */
package com.talvarex.dev.cleanweather.widgets.next_five_days_basic

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import com.talvarex.dev.cleanweather.R
import com.talvarex.dev.cleanweather.commons.managers.IconPackManager
import com.talvarex.dev.commons.JodaDateTimeUtils
import com.talvarex.dev.commons.PreferenceHelper.set
import com.talvarex.dev.commons.enums.DataSource
import com.talvarex.dev.commons.enums.KoinScopes
import com.talvarex.dev.commons.extensions.upperCase
import com.talvarex.dev.commons.extensions.with
import com.talvarex.dev.commons.locale.AppSupportedLocales
import com.talvarex.dev.commons.rx.SchedulerProvider
import com.talvarex.dev.commons.settings.Settings
import com.talvarex.dev.domain.model.Location
import com.talvarex.dev.domain.model.units.UnitsSi
import com.talvarex.dev.domain.model.weather.WeatherData
import com.talvarex.dev.domain.repository.LocationsRepository
import com.talvarex.dev.domain.repository.WeatherRepository
import com.google.gson.Gson
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import kotlin.LazyThreadSafetyMode

class NextFiveDaysBasicWidgetRemoteFactory(val context: Context, private val intent: Intent?) : KoinComponent,
    RemoteViewsService.RemoteViewsFactory {

    /**
     * Stays 0 when the intent or its extras lack the id, so the keys then end in _0.
     */
    private var widgetId: Int = 0
    private var data: WeatherData? = null

    protected val schedulerProvider: SchedulerProvider by inject()
    protected val gson: Gson = Gson()
    private val disposable = CompositeDisposable()
    protected val prefs: SharedPreferences by inject()

    /**
     * Created during construction, so Koin must be started before the factory is built.
     */
    private val dataSourceScope: Scope = getDataSourceScope()

    private fun getDataSourceScope(): Scope {
        return getKoin().getOrCreateScope(
            KoinScopes.DATA_SOURCE_SCOPE.name,
            named(KoinScopes.DATA_SOURCE_SCOPE.name)
        )
    }

    /**
     * Resolved on first use from the data-source scope, not from the root container. NONE means
     * there is no locking on that first access.
     */
    internal val weatherRepository: WeatherRepository by lazy(LazyThreadSafetyMode.NONE) {
        dataSourceScope.get<WeatherRepository>()
    }

    private val locationsRepository: LocationsRepository by inject()

    override fun onCreate() {
        widgetId = intent?.extras?.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID) ?: 0
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun getViewAt(position: Int): RemoteViews {

        // For example, widget 7 reads WIDGET_ICON_PACK_7. The elvis repeats the default in case
        // the stored value is null.
        val iconPack: String = prefs.getString("WIDGET_ICON_PACK_$widgetId", IconPackManager.getInstance(context).getDefaultIconPack()) ?: IconPackManager.getInstance(context).getDefaultIconPack()
        // A stored value that is not a valid colour string makes parseColor throw here.
        val textColor: Int = Color.parseColor(prefs.getString("WIDGET_TEXT_COLOR_HEX_$widgetId", "#FFFFFF") ?: "#FFFFFF")

        val remoteViews = RemoteViews(context.packageName, R.layout.widget_next_five_days_basic_item)

        // Reloads the data for every row, blocking until the repository answers; a null result,
        // also that of a failed fetch, leaves the row as an empty layout.
        data = getData(widgetId)
        data?.let {
            // position indexes daily directly, so daily needs at least getCount() entries. The
            // weekday is formatted in the location's own time zone.
            remoteViews.setTextViewText(R.id.day, JodaDateTimeUtils.toDate(it.daily[position].timestamp, "EEE", it.timeZone).upperCase())
            remoteViews.setTextColor(R.id.day, textColor)
            val weatherIcon: String = it.daily[position].icon
            // The drawable name is the icon code followed by the pack name, looked up at runtime.
            // getIdentifier gives 0 when no drawable matches.
            val imageResourceDrawable: String = weatherIcon + iconPack
            remoteViews.setImageViewResource(R.id.weather_icon, context.resources.getIdentifier(imageResourceDrawable, "drawable", context.packageName))
            // Tint monochrome icon packs with the text color
            if (IconPackManager.getInstance(context).isMonochromeIconPack(iconPack)) {
                remoteViews.setInt(R.id.weather_icon, "setColorFilter", textColor)
            } else {
                // Transparent overrides a tint from an earlier monochrome pack.
                remoteViews.setInt(R.id.weather_icon, "setColorFilter", Color.TRANSPARENT)
            }

            // The host merges this position into the click template set on the widget, so the
            // click handler can tell which day was tapped.
            val extras = Bundle().apply { putInt("com.talvarex.dev.cleanweather.widgets.next_five_days_basic.EXTRA_ITEM", position) }
            val fillInIntent = Intent().apply { putExtras(extras) }
            remoteViews.setOnClickFillInIntent(R.id.container, fillInIntent)
        }

        return remoteViews
    }

    override fun onDataSetChanged() {
        data = getData(widgetId)
    }

    override fun getItemId(position: Int): Long {
        // Ids equal positions, in line with hasStableIds returning true.
        return position.toLong()
    }

    override fun getLoadingView(): RemoteViews? {
        // Returning null lets the host use its default loading view.
        return null
    }

    override fun onDestroy() {

    }

    override fun getCount(): Int {
        // The row count follows the app-wide data source, not this widget: 3 rows for Weatherapi
        // and 5 for any other source.
        return if (Settings.getInstance(context).dataSource == DataSource.Weatherapi) 3 else 5
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    /**
     * Returns null when no location is stored, when the JSON decodes to null, or when any step
     * fails. onErrorComplete turns an error into an empty Maybe, and blockingGet then yields null.
     */
    private fun getData(widgetId: Int): WeatherData? {
        var weatherData: WeatherData? = null
        val locationJson = prefs.getString("WIDGET_LOCATION_$widgetId", null)
        val weatherRefreshInterval = Settings.getInstance(context).weatherRefreshInterval
        locationJson?.let {
            val location = gson.fromJson(it, Location::class.java)
            if (location != null) {
                // Device locations are re-read by id to get their current position. Other
                // locations are used as stored.
                val singleLocation = if (location.isDeviceLocation) locationsRepository.getLocation(location.id) else Single.just(location)
                weatherData = singleLocation.flatMap {
                    // Save to prefs if location changed while the app was killed
                    prefs["WIDGET_LOCATION_$widgetId"] = gson.toJson(it)
                    // Get data
                    weatherRepository.getWeatherData(it, UnitsSi().name, AppSupportedLocales.apiLanguage(context), weatherRefreshInterval, false)
                }.with(schedulerProvider).toMaybe().onErrorComplete().blockingGet()
            }
        }
        return weatherData
    }
}
