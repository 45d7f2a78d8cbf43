/*
 * Runs the weather screen end to end in Robolectric, with London and Paris saved in setUp and a
 * local air-quality server set in the preferences. open() builds the activity and waits with
 * idleUntil until the resumed page has laid out its sections; the helpers then find sections by
 * their header title and reach into their lists. No Rx hooks are set here, so the app's own
 * schedulers run and every wait goes through idleUntil. The tests cover the pages and sections,
 * the saved section order and visibility, where each entry leads, refresh, the thread that
 * clearing ends on, the lifetime of the alert pulse, and the height of the daily bar.
 */
package com.talvarex.dev.cleanweather.presentation.weather

import android.animation.AnimationHandler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.sun.net.httpserver.HttpServer
import com.talvarex.dev.cleanweather.R
import com.talvarex.dev.cleanweather.customviews.SectionView
import com.talvarex.dev.cleanweather.customviews.WeatherMainContentView
import com.talvarex.dev.cleanweather.presentation.extended_daily_forecast.DailyForecastActivity
import com.talvarex.dev.cleanweather.presentation.extended_hourly_forecast.HourlyForecastActivity
import com.talvarex.dev.cleanweather.presentation.ftu.idleUntil
import com.talvarex.dev.cleanweather.presentation.settings.MaterialSettingsActivity
import com.talvarex.dev.cleanweather.presentation.settings.SectionItem
import com.talvarex.dev.cleanweather.presentation.weather_alerts.WeatherAlertsActivity
import com.talvarex.dev.cleanweather.presentation.weather_compare.CompareWeatherActivity
import com.talvarex.dev.commons.PreferenceHelper
import com.talvarex.dev.commons.enums.KoinScopes
import com.talvarex.dev.commons.settings.Settings
import com.talvarex.dev.data.repository.airquality.AirQualityRepositoryImpl
import com.talvarex.dev.domain.model.Location
import com.talvarex.dev.domain.model.weather.DailyWeatherData
import com.talvarex.dev.domain.repository.LocationsRepository
import com.talvarex.dev.domain.repository.WeatherRepository
import com.talvarex.dev.stubs.AirQualityServer
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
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

@RunWith(RobolectricTestRunner::class)
class WeatherActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var airQualityServer: HttpServer

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port; the URL built from it is stored before any
        // activity asks for air quality.
        airQualityServer = AirQualityServer.start(0)
        PreferenceHelper.set(
            PreferenceHelper.defaultPrefs(app), AirQualityRepositoryImpl.SERVER_URL_KEY,
            "http://localhost:${airQualityServer.address.port}/"
        )
        // Each insert blocks until it completes on an io thread, so both locations exist before
        // any activity is built.
        val locations = KoinContextHandler.get().get<LocationsRepository>()
        listOf(
            Location(id = 1, latitude = 51.5074, longitude = -0.1278, locality = "London", countryCode = "GB", isDeviceLocation = false),
            Location(id = 2, latitude = 48.8566, longitude = 2.3522, locality = "Paris", countryCode = "FR", isDeviceLocation = false)
        ).forEach { locations.addLocation(it).subscribeOn(Schedulers.io()).blockingAwait() }
    }

    @After
    fun tearDown() {
        airQualityServer.stop(0)
        stopKoin()
    }

    private fun open(): WeatherActivity =
        Robolectric.buildActivity(WeatherActivity::class.java).setup().get().also { activity ->
            idleUntil { sectionsContainer(activity)?.childCount ?: 0 > 0 }
        }

    /** The sections of the page on screen, the only resumed one. */
    private fun sectionsContainer(activity: WeatherActivity): LinearLayout? =
        activity.supportFragmentManager.fragments.filterIsInstance<WeatherFragment>()
            .singleOrNull { it.isResumed }?.view?.findViewById(R.id.sectionsContainer)

    /**
     * Sections are named by their header title and any other child by its class name, which is how
     * the main content and the ad slot appear in the expected lists.
     */
    private fun sectionNames(activity: WeatherActivity) = sectionsContainer(activity)!!.children.map {
        if (it is SectionView) it.findViewById<TextView>(R.id.section_header_tv_title).text.toString()
        else it.javaClass.simpleName
    }.toList()

    private fun section(activity: WeatherActivity, name: String) =
        sectionsContainer(activity)!!.children.filterIsInstance<SectionView>()
            .first { it.findViewById<TextView>(R.id.section_header_tv_title).text == name }

    private fun airQualityIndex(activity: WeatherActivity) =
        section(activity, "Air quality").findViewById<TextView>(R.id.airQualityInfoValue).text.toString()

    /**
     * A section's list is the first child of its content frame.
     */
    private fun list(activity: WeatherActivity, name: String) =
        section(activity, name).findViewById<FrameLayout>(R.id.content).getChildAt(0) as RecyclerView

    private fun title(activity: WeatherActivity) = activity.findViewById<TextView>(R.id.tv_title).text.toString()

    @Test
    fun showsAPageForEachSavedLocationWithEverySectionFilled() {
        val activity = open()
        val pager = activity.findViewById<ViewPager2>(R.id.viewPager)

        assertEquals(2, pager.adapter!!.itemCount)
        // The title joins the locality and the country code.
        assertEquals("London, GB", title(activity))
        assertEquals(
            listOf("WeatherMainContentView", "Next 24 hours", "Precipitation", "Weather details",
                "Wind and pressure", "Next 7 days", "Air quality", "Radar", "GoogleAdMobView"),
            sectionNames(activity)
        )
        assertEquals(24, list(activity, "Next 24 hours").adapter!!.itemCount)
        assertEquals(6, list(activity, "Weather details").adapter!!.itemCount)
        assertEquals(7, list(activity, "Next 7 days").adapter!!.itemCount)
        // The reading of the station nearest London.
        idleUntil { airQualityIndex(activity) == "42" }

        // The side menu lists both locations; tapping the second one shows its page.
        activity.findViewById<View>(R.id.iv_menu).performClick()
        val menu = activity.findViewById<RecyclerView>(R.id.rvLocations)
        // The menu list binds its rows after later frames, so the test waits for the second row's
        // holder before tapping it.
        idleUntil { menu.findViewHolderForAdapterPosition(1) != null }
        menu.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Waits until the Paris page is the resumed one and all nine of its sections are laid out.
        idleUntil { title(activity) == "Paris, FR" && sectionNames(activity).size == 9 }
        idleUntil { airQualityIndex(activity) == "57" }
    }

    @Test
    fun sectionsFollowTheSavedOrderAndVisibility() {
        // As the settings' sections list saves them: radar swapped with the next 24 hours, the
        // next 7 days hidden.
        SectionItem("Radar", true, 7, RadarSectionTag()).updatePosition(app, 1)
        SectionItem("Next 24 hours", true, 1, Next24HoursSectionTag()).updatePosition(app, 7)
        SectionItem("Next 7 days", true, 5, Next7DaysSectionTag()).changeVisibility(app)
        // A premium user gets no ad slot.
        Settings.getInstance(app).hasRedeemedCode = true

        val activity = open()

        // Worked example: from the default order main, 24 hours, precipitation, details, wind, 7
        // days, air, radar, ad, the swap puts radar at 1 and 24 hours at 7, 7 days is hidden, and
        // the ad is dropped, leaving seven views.
        assertEquals(
            listOf("WeatherMainContentView", "Radar", "Precipitation", "Weather details",
                "Wind and pressure", "Air quality", "Next 24 hours"),
            sectionNames(activity)
        )
    }

    @Test
    fun entriesOpenTheirScreens() {
        val activity = open()
        // Each read of nextStartedActivity removes that intent from the shadow, so each click is
        // checked against only the start it caused.
        fun opened(click: () -> Unit): String? {
            click()
            return shadowOf(activity).nextStartedActivity.component?.className
        }

        assertEquals(WeatherAlertsActivity::class.java.name, opened { activity.findViewById<View>(R.id.iv_alerts).performClick() })
        // The hourly list binds its rows after layout, so the test waits for the first holder
        // before tapping it.
        idleUntil { list(activity, "Next 24 hours").findViewHolderForAdapterPosition(0) != null }
        assertEquals(HourlyForecastActivity::class.java.name, opened {
            list(activity, "Next 24 hours").findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        })
        assertEquals(DailyForecastActivity::class.java.name, opened {
            list(activity, "Next 7 days").findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        })
        // Opens the side menu, which holds the compare and settings entries.
        activity.findViewById<View>(R.id.iv_menu).performClick()
        assertEquals(CompareWeatherActivity::class.java.name, opened { activity.findViewById<View>(R.id.tvCompare).performClick() })
        assertEquals(MaterialSettingsActivity::class.java.name, opened { activity.findViewById<View>(R.id.tvSettings).performClick() })
    }

    @Test
    fun refreshClearsTheDataThenReloadsThePage() {
        val activity = open()
        val refresh = activity.findViewById<View>(R.id.iv_refresh)
        val shownBefore = sectionsContainer(activity)!!.getChildAt(0)

        refresh.performClick()
        // After the click the button is disabled while the data is cleared, yet the same first
        // view stays on screen.
        idleUntil { !refresh.isEnabled }
        assertEquals(shownBefore, sectionsContainer(activity)!!.getChildAt(0))

        // Reloading replaces the first view, so a different instance together with an enabled
        // button shows that the page was rebuilt.
        idleUntil { refresh.isEnabled && sectionsContainer(activity)!!.getChildAt(0) !== shownBefore }
    }

    @Test
    fun clearingTheDataEndsOnTheMainThread() {
        val viewModel = KoinContextHandler.get().get<WeatherUpdateViewModel>()
        var endedOn: Thread? = null

        // The callback records the thread it ran on; idleUntil runs the main looper so that a
        // callback posted there can run.
        viewModel.deleteWeatherDataAll { endedOn = Thread.currentThread() }

        idleUntil { endedOn != null }
        assertEquals(Looper.getMainLooper().thread, endedOn)
    }

    @Test
    fun theAlertPulseIsReplacedAtEachBindAndStopsOnceItsViewIsDetached() {
        val activity = open()
        val main = sectionsContainer(activity)!!.getChildAt(0) as WeatherMainContentView
        // Fetches London's weather straight from the repository in the data-source scope,
        // blocking, so the same data can be bound twice.
        val data = KoinContextHandler.get()
            .getOrCreateScope(KoinScopes.DATA_SOURCE_SCOPE.name, named(KoinScopes.DATA_SOURCE_SCOPE.name))
            .get<WeatherRepository>().getWeatherDataFromApi(Location(id = 1, latitude = 51.5074, longitude = -0.1278, locality = "London"), "si", "en")
            .blockingGet()
        // The frame callbacks that drive animators: the pulse is one.
        val running = AnimationHandler.getAnimationCount()

        main.bindData(data, 0)
        main.bindData(data, 0)
        // Two binds leave one more running animation than before, not two, because the second bind
        // replaces the first pulse.
        assertEquals(running + 1, AnimationHandler.getAnimationCount())

        sectionsContainer(activity)!!.removeView(main)
        // Removing the view detaches it from the window, and the count falls back to what it was
        // before the binds.
        assertEquals(running, AnimationHandler.getAnimationCount())
    }

    @Test
    fun aWeekOfOneTemperatureDrawsEachDayAsAFullBar() {
        // Both entries are the same day, so every temperature across the list is the same.
        val day = DailyWeatherData(0L, "UTC", "Fog", "fog", 1, 1, null, null, null, 0, "N", 0.0, null, 90, 1010,
            clouds = 100, dewPoint = null, visibility = 1, sunriseTimestamp = 0L, sunsetTimestamp = 0L)
        val adapter = DailyWeatherAdapter(listOf(day, day))
        // open() supplies a real activity context for the parent frame the holder is created in.
        val holder = adapter.onCreateViewHolder(FrameLayout(open()), 0)

        adapter.onBindViewHolder(holder, 1)

        // With no spread between the days, the bar is given its full height of 72.
        assertEquals(72, holder.itemView.findViewById<View>(R.id.view_barTemperature).layoutParams.height)
    }
}
