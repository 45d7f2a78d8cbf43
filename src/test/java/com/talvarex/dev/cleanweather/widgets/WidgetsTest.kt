/*
 * Exercises the home-screen widgets end to end under Robolectric: the config activity, the
 * providers' update broadcasts, the remote list services and the options callback. Expected values
 * are read through bundledWeather from the same scoped WeatherRepository, so tests do not
 * hard-code forecast numbers. Providers and list factories load data on io threads, so tests poll
 * with idleUntil, which advances the main looper until the drawn views show the result. Per-widget
 * settings live in the default preferences under keys suffixed with the widget id. Tests either
 * let the config write them or seed them before sending ACTION_APPWIDGET_UPDATE, and
 * keepOnlyProvider must run before that broadcast.
 */
package com.talvarex.dev.cleanweather.widgets

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import com.talvarex.dev.cleanweather.R
import com.talvarex.dev.cleanweather.widgets.current_timeline.CurrentConditionsTimelineWidget
import com.talvarex.dev.cleanweather.widgets.next_five_days.NextFiveDaysWidget
import com.talvarex.dev.cleanweather.widgets.next_five_days.NextFiveDaysWidgetRemoteService
import com.talvarex.dev.cleanweather.widgets.next_five_days.WidgetNextFiveDaysConfigActivity
import com.talvarex.dev.cleanweather.widgets.next_five_days_basic.NextFiveDaysBasicWidget
import com.talvarex.dev.cleanweather.widgets.next_five_days_basic.NextFiveDaysBasicWidgetRemoteService
import com.talvarex.dev.cleanweather.widgets.next_five_hours.NextFiveHoursWidget
import com.talvarex.dev.cleanweather.widgets.next_three_days.NextThreeDaysWidget
import com.talvarex.dev.commons.PreferenceHelper
import com.talvarex.dev.commons.enums.KoinScopes
import com.talvarex.dev.domain.model.Location
import com.talvarex.dev.domain.model.weather.WeatherData
import com.talvarex.dev.domain.repository.LocationsRepository
import com.talvarex.dev.domain.repository.WeatherRepository
import com.google.gson.Gson
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WidgetsTest {

    /**
     * The application Robolectric builds for this test. Preferences, the widget manager shadow and
     * all intents use it.
     */
    private val context = RuntimeEnvironment.getApplication()
    private val prefs = PreferenceHelper.defaultPrefs(context)
    /**
     * Shadow of the widget manager. It creates widget ids bound to a provider and layout, and it
     * returns the views each provider last drew.
     */
    private val widgets = shadowOf(AppWidgetManager.getInstance(context))
    private val gson = Gson()

    /**
     * Fixed saved locations. Ids 3 and 4 are what the preference JSON and the locations table
     * carry.
     */
    private val paris = Location(3, 48.85, 2.35, "Paris", "fr", "France", isDeviceLocation = false)
    private val oslo = Location(4, 59.91, 10.75, "Oslo", "no", "Norway", isDeviceLocation = false)

    // Robolectric's own spinner fires the listener on every setSelection, which loops the config's
    // icon pack observer and listener; the framework's spinner fires it only on a change.
    @Before
    fun setUp() {
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
    }

    @After
    fun tearDown() {
        // The property is JVM-wide, so it is cleared to leave other test classes with
        // Robolectric's own spinner.
        System.clearProperty("robolectric.useRealSpinnerSelection")
        // Undoes the main-thread scheduler swap made in basicListRowsStayEmptyWhenTheFetchFails.
        RxAndroidPlugins.reset()
        stopKoin()
    }

    /** Runs the main looper until the work of the io threads has come back and [done] holds. */
    private fun idleUntil(done: () -> Boolean) {
        // Each of the 300 rounds advances the main looper by 20 ms and sleeps 10 ms of real time
        // so io threads can post back. About 3 s of real waiting, plus the work itself, passes
        // before the test fails.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out")
    }

    /**
     * Robolectric also hands an explicit broadcast to every other receiver whose filter matches its
     * action; only the provider under test stays registered, as on a device only it gets it.
     */
    private fun keepOnlyProvider(provider: Class<out BaseAppWidgetProvider>) =
        shadowOf(context).registeredReceivers.map { it.broadcastReceiver }
            .filter { it is BaseAppWidgetProvider && it.javaClass != provider }
            .forEach { context.unregisterReceiver(it) }

    /**
     * Gets the WeatherRepository from the data source scope, creating the scope if it is absent.
     * It then blocks on the answer for the location with "si" units and "en" language, and the
     * widgets are compared against that value.
     */
    private fun bundledWeather(location: Location): WeatherData =
        KoinContextHandler.get()
            .getOrCreateScope(KoinScopes.DATA_SOURCE_SCOPE.name, named(KoinScopes.DATA_SOURCE_SCOPE.name))
            .get<WeatherRepository>()
            .getWeatherDataFromApi(location, "si", "en").blockingGet()

    @Test
    fun configDoneSavesTheChoicesAndTheProviderDrawsTheChosenLocation() {
        val locations = KoinContextHandler.get().get<LocationsRepository>()
        // subscribeOn(io) keeps each insert off the test thread, which Robolectric runs as the
        // main thread. blockingAwait waits for the insert to finish before the config loads the
        // list.
        listOf(paris, oslo).forEach { locations.addLocation(it).subscribeOn(Schedulers.io()).blockingAwait() }
        keepOnlyProvider(NextFiveDaysWidget::class.java)
        // The new id is bound to NextFiveDaysWidget and its layout, as the launcher does before
        // starting the config.
        val widgetId = widgets.createWidget(NextFiveDaysWidget::class.java, R.layout.layout_nextfivedays_appwidget)

        // The launcher starts the config with the new widget's id.
        val activity = Robolectric.buildActivity(
            WidgetNextFiveDaysConfigActivity::class.java,
            Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
        ).setup().get()
        val spinnerLocations = activity.findViewById<Spinner>(R.id.spinnerLocations)
        // The spinner is filled asynchronously, so selecting before both locations arrive would
        // pick from a shorter list.
        idleUntil { spinnerLocations.adapter?.count == 2 }
        // Index 1 is Oslo, as the saved location checked below confirms.
        spinnerLocations.setSelection(1)
        // Icon pack index 1 is the one saved as "_colored" below.
        activity.findViewById<Spinner>(R.id.spinnerIconPack).setSelection(1)
        // Lets the selection listeners run before Done is pressed, so the choices are in place
        // when the config saves them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        activity.findViewById<TextView>(R.id.btnFinish).performClick()

        // The location is stored as JSON under a key suffixed with the widget id, and only its id
        // is compared.
        assertEquals(oslo.id, gson.fromJson(prefs.getString("WIDGET_LOCATION_$widgetId", null), Location::class.java).id)
        assertEquals("_colored", prefs.getString("WIDGET_ICON_PACK_$widgetId", null))
        // The colours are not touched in this test, so these are the values the config saves by
        // default.
        assertEquals("#262833", prefs.getString("WIDGET_TEXT_COLOR_HEX_$widgetId", null))
        assertEquals("#FFFFFF", prefs.getString("WIDGET_BACKGROUND_COLOR_HEX_$widgetId", null))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The result carries the widget id with RESULT_OK, which the widget host needs in order to
        // keep the new widget.
        assertEquals(widgetId, shadowOf(activity).resultIntent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1))
        assertTrue(activity.isFinishing)

        // The update broadcast makes the provider fetch the bundled weather and draw the widget.
        idleUntil { widgets.getViewFor(widgetId).findViewById<TextView>(R.id.tvAddress).text.startsWith("OSLO \u25e6") }
        val data = bundledWeather(oslo)
        // The drawn temperature is the repository's temperature followed by a degree sign.
        assertEquals("${data.temperature}°", widgets.getViewFor(widgetId).findViewById<TextView>(R.id.tvTemp).text.toString())
        // The chosen location is marked as shown in a widget.
        idleUntil { locations.getLocation(oslo.id).subscribeOn(Schedulers.io()).blockingGet().isInWidget }
    }

    @Test
    fun configClosedWithoutDoneIsCancelledAndSavesNothing() {
        val widgetId = widgets.createWidget(NextFiveDaysWidget::class.java, R.layout.layout_nextfivedays_appwidget)
        val controller = Robolectric.buildActivity(
            WidgetNextFiveDaysConfigActivity::class.java,
            Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
        ).setup()

        // Back is pressed without touching Done.
        controller.get().onBackPressedDispatcher.onBackPressed()

        assertEquals(Activity.RESULT_CANCELED, shadowOf(controller.get()).resultCode)
        assertTrue(controller.get().isFinishing)
        // Cancelling writes no location key for the widget.
        assertFalse(prefs.contains("WIDGET_LOCATION_$widgetId"))

        // Extras without a valid widget id close the config at once.
        val invalid = Robolectric.buildActivity(
            WidgetNextFiveDaysConfigActivity::class.java,
            Intent().putExtra("other", 1)
        ).setup().get()
        assertTrue(invalid.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(invalid).resultCode)
    }

    @Test
    fun providerDrawsWithTheSavedTextColourAndIconPack() {
        keepOnlyProvider(NextThreeDaysWidget::class.java)
        val widgetId = widgets.createWidget(NextThreeDaysWidget::class.java, R.layout.next_3_days_widget)
        // The preferences are seeded directly, in the shape the config writes, so the provider
        // reads them as if a config had run.
        PreferenceHelper.set(prefs, "WIDGET_LOCATION_$widgetId", gson.toJson(paris))
        PreferenceHelper.set(prefs, "WIDGET_TEXT_COLOR_HEX_$widgetId", "#FF0000")
        PreferenceHelper.set(prefs, "WIDGET_ICON_PACK_$widgetId", "_colored")

        // An explicit update broadcast for this one id, as the system sends when a widget needs
        // drawing.
        context.sendBroadcast(Intent(context, NextThreeDaysWidget::class.java).apply {
            action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(widgetId))
        })

        val data = bundledWeather(paris)
        idleUntil { widgets.getViewFor(widgetId).findViewById<TextView>(R.id.dayZeroTemp).text.isNotEmpty() }
        val view = widgets.getViewFor(widgetId)
        val temp = view.findViewById<TextView>(R.id.dayZeroTemp)
        assertEquals("${data.temperature}°", temp.text.toString())
        // "#FF0000" is parsed to Color.RED, which shows that the saved text colour reached the
        // view.
        assertEquals(Color.RED, temp.currentTextColor)
        val icon = view.findViewById<ImageView>(R.id.dayOneIcon)
        // The expected icon is the drawable named after the icon of the day after todayIndex, with
        // the pack suffix appended. dayOne shows that day.
        val coloredIcon = context.resources.getIdentifier("${data.daily[data.todayIndex + 1].icon}_colored", "drawable", context.packageName)
        assertEquals(coloredIcon, shadowOf(icon.drawable).createdFromResId)
    }

    @Test
    fun twoHourlyWidgetsEachKeepTheirOwnViews() {
        keepOnlyProvider(NextFiveHoursWidget::class.java)
        // Two ids for the same provider. zip pairs the first id with Paris and the second with
        // Oslo.
        val ids = widgets.createWidgets(NextFiveHoursWidget::class.java, R.layout.next_hours_widget, 2)
        ids.zip(listOf(paris, oslo)).forEach { (id, place) -> PreferenceHelper.set(prefs, "WIDGET_LOCATION_$id", gson.toJson(place)) }

        context.sendBroadcast(Intent(context, NextFiveHoursWidget::class.java).apply {
            action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
        })
        // Each widget's container turns visible only once its data is drawn, so both must show it
        // before the taps.
        idleUntil { ids.all { widgets.getViewFor(it).findViewById<View>(R.id.container).visibility == View.VISIBLE } }

        // A tap on each widget refreshes that widget alone.
        ids.forEach { id ->
            widgets.getViewFor(id).findViewById<View>(R.id.container).performClick()
            // The tap's broadcast is the last one sent, and it must name only the tapped widget's
            // id, not both.
            assertArrayEquals(intArrayOf(id), shadowOf(context).broadcastIntents.last().getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS))
        }
    }

    @Test
    fun timelineShowsTheCurrentTemperature() {
        keepOnlyProvider(CurrentConditionsTimelineWidget::class.java)
        val widgetId = widgets.createWidget(CurrentConditionsTimelineWidget::class.java, R.layout.widget_current_conditions_timeline)
        PreferenceHelper.set(prefs, "WIDGET_LOCATION_$widgetId", gson.toJson(paris))

        context.sendBroadcast(Intent(context, CurrentConditionsTimelineWidget::class.java).apply {
            action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(widgetId))
        })

        val data = bundledWeather(paris)
        val temperature = { widgets.getViewFor(widgetId).findViewById<TextView>(R.id.weather_temperature).text.toString() }
        idleUntil { temperature().isNotEmpty() }
        // The timeline shows the hourly entry at nowIndex, not the temperature field the other
        // widgets use.
        assertEquals("${data.hourly[data.nowIndex].temperature}°", temperature())
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    fun aResizedWidgetTallEnoughForItsLayoutRaisesNoFlagOnADenseScreen() {
        // 200 dp is more than both layouts need (180 dp and 110 dp), which are 540 and 330 px here.
        val options = Bundle().apply { putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, 200) }
        val manager = AppWidgetManager.getInstance(context)

        NextFiveDaysWidget().onAppWidgetOptionsChanged(context, manager, 5, options)
        NextFiveDaysBasicWidget().onAppWidgetOptionsChanged(context, manager, 6, options)

        // Reading with a default of true means the assert passes only if the provider stored false
        // for that id.
        assertFalse(prefs.getBoolean("WIDGET_LAST_UPDATE_5", true))
        assertFalse(prefs.getBoolean("WIDGET_LAST_UPDATE_6", true))
    }

    @Test
    fun basicListRowsStayEmptyWhenTheFetchFails() {
        // The widget's device location is no longer saved, so reading it back fails.
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // Id 8 is never created in the widget manager, and the factory reads only the preference
        // for it.
        val widgetId = 8
        PreferenceHelper.set(prefs, "WIDGET_LOCATION_$widgetId", gson.toJson(paris.copy(isDeviceLocation = true)))
        val factory = Robolectric.setupService(NextFiveDaysBasicWidgetRemoteService::class.java)
            .onGetViewFactory(Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId))
        factory.onCreate()

        // Loads the data. With the fetch failing, it must still leave a row the factory can
        // return.
        factory.onDataSetChanged()

        // apply inflates the row's RemoteViews into a real view, with a FrameLayout as parent.
        val row = factory.getViewAt(0).apply(context, FrameLayout(context))
        assertEquals("", row.findViewById<TextView>(R.id.day).text.toString())
    }

    @Test
    fun remoteListHasARowPerDayFromTodayInTheWidgetsColours() {
        val data = bundledWeather(paris)
        // Id 7 exists only in the intent's keys, and the factory reads everything it needs from
        // the extras.
        val widgetId = 7
        // The intent NextFiveDaysWidget hands to its list.
        val intent = Intent(context, NextFiveDaysWidgetRemoteService::class.java).apply {
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
            // Each extra's key carries the widget id as a suffix.
            putExtra("EXTRA_DATA_$widgetId", gson.toJson(data, WeatherData::class.java))
            putExtra("EXTRA_TEXT_COLOR_$widgetId", "#00FF00")
            putExtra("EXTRA_ICON_PACK_$widgetId", "_flat")
        }
        val factory = Robolectric.setupService(NextFiveDaysWidgetRemoteService::class.java).onGetViewFactory(intent)
        factory.onCreate()
        factory.onDataSetChanged()

        // Five rows, one per day starting at today.
        assertEquals(5, factory.count)
        // Row 1 is the day after todayIndex, so row 0 is today.
        val row = factory.getViewAt(1).apply(context, FrameLayout(context))
        val day = data.daily[data.todayIndex + 1]
        assertEquals("${day.maxTemperature}°", row.findViewById<TextView>(R.id.max_temp).text.toString())
        assertEquals("${day.minTemperature}°", row.findViewById<TextView>(R.id.min_temp).text.toString())
        // "#00FF00" from the extras is Color.GREEN.
        assertEquals(Color.GREEN, row.findViewById<TextView>(R.id.day).currentTextColor)
        val flatIcon = context.resources.getIdentifier("${day.icon}_flat", "drawable", context.packageName)
        assertEquals(flatIcon, shadowOf(row.findViewById<ImageView>(R.id.weather_icon).drawable).createdFromResId)
    }
}
