/*
 * Drives the settings screen through Robolectric the way a user would: it opens the screen from
 * the weather screen, taps rows of its lists, and checks what the Settings store, the managers and
 * the next screens then hold. Most tests replace the Rx io and main-thread schedulers with
 * trampoline, so the work a tap starts finishes before the click returns. The two tests that read
 * Room call resetRx first, and waitUntil polls for their results. The helpers lay out a
 * RecyclerView so that a row's view exists, and they find rows by matching adapter data rather
 * than fixed positions. tearDown undoes the Rx hooks and stops Koin, whose global context would
 * otherwise outlive the test.
 */
package com.talvarex.dev.cleanweather.presentation.settings

import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.getRecyclerView
import com.talvarex.dev.cleanweather.R
import com.talvarex.dev.cleanweather.commons.managers.Managers
import com.talvarex.dev.cleanweather.events.RxEvent
import com.talvarex.dev.cleanweather.notifications.WeatherNotificationService
import com.talvarex.dev.cleanweather.presentation.base.Navigator
import com.talvarex.dev.cleanweather.presentation.openedBy
import com.talvarex.dev.cleanweather.presentation.resetRx
import com.talvarex.dev.cleanweather.presentation.settings.data.SettingsDataSourceFragment
import com.talvarex.dev.cleanweather.presentation.settings.locale.SettingsLocaleFragment
import com.talvarex.dev.cleanweather.presentation.settings.notifications.SettingsNotificationsFragment
import com.talvarex.dev.cleanweather.presentation.settings.radar.SettingsRadarProviderFragment
import com.talvarex.dev.cleanweather.presentation.settings.refresh_interval.SettingsDataRefreshIntervalFragment
import com.talvarex.dev.cleanweather.presentation.settings.ui.SettingsUiFragment
import com.talvarex.dev.cleanweather.presentation.weather.WeatherActivity
import com.talvarex.dev.commons.enums.DataSource
import com.talvarex.dev.commons.enums.RadarProvider
import com.talvarex.dev.commons.rx.RxBus
import com.talvarex.dev.commons.settings.Settings
import com.talvarex.dev.domain.model.Location
import com.talvarex.dev.domain.repository.LocationsRepository
import com.yariksoffice.lingver.Lingver
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MaterialSettingsActivityTest {

    private lateinit var activity: MaterialSettingsActivity
    private val settings get() = Settings.getInstance(RuntimeEnvironment.getApplication())

    @Before
    fun setUp() {
        // Trampoline runs io and main-thread work at once on the calling thread, so the effects of
        // a tap are saved before performClick returns and the asserts need no waiting.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        resetRx()
        stopKoin()
    }

    /** Opens settings the way the weather screen's side menu does. */
    private fun open() {
        activity = openedBy { Navigator.showSettings(it) }
    }

    /**
     * Runs every task already due on the paused main looper, such as a fragment transaction that a
     * click committed, without moving its clock forward.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The main list and the sub-screens opened from it swap in and out of R.id.container; the !!
     * fails the test if that container is empty.
     */
    private fun screen(): Fragment = activity.supportFragmentManager.findFragmentById(R.id.container)!!

    /** The topmost fragment: appearance sub-screens go into content_frame, over the container. */
    private fun top(): Fragment = activity.supportFragmentManager.fragments.last()

    /**
     * In a Robolectric test a RecyclerView has no size until it is laid out, so it has no view
     * holders; scrolling to the position, then measuring and laying it out at 480 by 4000 px,
     * binds the row so that its holder can be found. A name that is not in the data gives position
     * -1, which has no holder, and the !! then fails the test.
     */
    private fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        list.measure(0, 0)
        list.layout(0, 0, 480, 4000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The screen's list: each settings screen has at most one. */
    private fun list(fragment: Fragment = top()): RecyclerView = firstList(fragment.requireView())!!

    private fun openFromMainList(nameResId: Int) {
        val list = list(screen())
        // The row is matched by the name resource its item holds, so the test does not depend on
        // where that row sits in the list.
        val position = (list.adapter as MainSettingsItemAdapter).data.indexOfFirst { it.nameResId == nameResId }
        row(list, position).performClick()
        idle()
    }

    /** Taps the radio button of the choice named name in the topmost list. */
    private fun choose(name: String) {
        val list = list()
        val position = (list.adapter as GenericSettingsItemAdapter).data.indexOfFirst { it.name == name }
        // Taps the row's radio button, cbSelect, and not the row itself.
        row(list, position).findViewById<View>(R.id.cbSelect).performClick()
        idle()
    }

    private fun pressBack() {
        // Goes through the activity's own back handling: from a sub-screen this returns to the
        // main list, and from the main list it finishes settings and starts the weather screen.
        activity.onBackPressed()
        idle()
    }

    /**
     * Depth-first: returns the view itself if it is a RecyclerView, otherwise the first list found
     * among its children in child order, or null if there is none.
     */
    private fun firstList(view: View): RecyclerView? = view as? RecyclerView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { firstList(group.getChildAt(it)) } }

    /**
     * Collects the text of every TextView under view in layout order; buttons and edit fields are
     * TextViews, so their text is included too.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun latestDialogTexts(): List<String> {
        // ShadowDialog keeps the dialog shown most recently; the assertion makes sure that dialog
        // is still open and was not left over from an earlier step.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        return texts(dialog.window!!.decorView)
    }

    @Test
    fun eachRowOpensItsScreenAndBackReturnsToTheListThenToTheWeather() {
        // The notifications screen reads the saved locations off the main thread
        resetRx()
        // The app's own schedulers are in place here, so the lists of the sub-screens fill later
        // and are polled with waitUntil.
        open()
        // Ten rows: the nine screens below plus the translators row, which is checked after the
        // loop.
        assertEquals(10, list(screen()).adapter!!.itemCount)
        // Each screen with the number of rows its list shows (null: a screen of fixed rows)
        val screens = listOf(
            Triple(R.string.settings_section_units_title, SettingsUnitsFragment::class.java, null),
            Triple(R.string.headline_settingsLabelUi, SettingsUiFragment::class.java, null),
            Triple(R.string.settings_locale, SettingsLocaleFragment::class.java, 8),
            Triple(R.string.settings_data_source, SettingsDataSourceFragment::class.java, 2),
            Triple(R.string.settings_radar_provider, SettingsRadarProviderFragment::class.java, 3),
            Triple(R.string.settings_title_data_refresh_interval, SettingsDataRefreshIntervalFragment::class.java, 7),
            Triple(R.string.settings_notifications, SettingsNotificationsFragment::class.java, 0),
            Triple(R.string.settings_tips, TipsAndTricksFragment::class.java, 3),
            Triple(R.string.prefs_about, AboutFragment::class.java, null),
        )
        screens.forEach { (nameResId, screenClass, rows) ->
            openFromMainList(nameResId)
            assertEquals(screenClass, screen().javaClass)
            // Each count is polled because the list fills after the screen opens; the
            // notifications screen expects 0 because this test saves no locations.
            rows?.let { waitUntil { list(screen()).adapter?.itemCount == it } }
            pressBack()
            assertTrue(screen() is SettingsMainFragment)
            // The title coming back to nav_settings shows that the sub-screen did not leave its
            // own title on the action bar.
            assertEquals(activity.getString(R.string.nav_settings), activity.supportActionBar!!.title)
        }

        // The translators row opens a dialog rather than a screen, so the dialog's text is checked
        // instead.
        openFromMainList(R.string.settings_translators_title)
        assertTrue(latestDialogTexts().contains("Alba Example"))

        pressBack()
        assertTrue(activity.isFinishing)
        // Leaving settings starts the weather screen, read from the started-activity intent that
        // the shadow recorded.
        assertEquals(WeatherActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aChosenUnitIsSavedShownAndUsedForTheWeather() {
        open()
        openFromMainList(R.string.settings_section_units_title)
        // The temperature summary opens a MaterialDialog list of units; its row 1 is Fahrenheit.
        activity.findViewById<View>(R.id.tv_temperature_summary).performClick()
        idle()

        val dialogList = (ShadowDialog.getLatestDialog() as MaterialDialog).getRecyclerView()
        row(dialogList, 1).performClick()
        idle()

        assertEquals("F", settings.unitsTemperature)
        assertEquals("°F", activity.findViewById<TextView>(R.id.tv_temperature_summary).text.toString())
        // Worked example: 21 °C is 21 × 9 / 5 + 32 = 69.8 °F, which the units manager shows
        // rounded as 70°.
        assertEquals("70°", Managers.unitsManager.temperature(21))
    }

    @Test
    fun appearanceChoicesAreSaved() {
        open()
        openFromMainList(R.string.headline_settingsLabelUi)

        activity.findViewById<View>(R.id.prefs_time_format).performClick()
        idle()
        choose(activity.getString(R.string.ampm_12h))
        assertFalse(Managers.timeManager.is24HFormat())
        pressBack()

        activity.findViewById<View>(R.id.prefs_icon_pack).performClick()
        idle()
        // The icon-pack list is tapped by position with row(), not through choose(), and its
        // checkbox has the id cb_select.
        row(list(), 1).findViewById<View>(R.id.cb_select).performClick()
        assertEquals("_colored", settings.iconPack)
        pressBack()

        // The flag is toggled from whatever value it held, so the test does not depend on its
        // starting value, and the toggle also marks the weather for a refresh.
        val photos = settings.showPhotos
        activity.findViewById<View>(R.id.sw_show_photos).performClick()
        assertEquals(!photos, settings.showPhotos)
        assertTrue(settings.weatherRefreshRequired)

        activity.findViewById<View>(R.id.prefs_accent_color).performClick()
        idle()
        choose(activity.getString(R.string.accent_color_green))
        assertEquals("GREEN", settings.accentColor)
    }

    @Test
    fun premiumRowsStayLockedForAFreeUserAndOfferTheUpgrade() {
        open()
        openFromMainList(R.string.settings_title_data_refresh_interval)
        // Row 0 of the refresh intervals is a premium choice; a free user sees the premium label
        // on it.
        val locked = row(list(), 0)
        assertEquals(View.VISIBLE, locked.findViewById<View>(R.id.tv_premium).visibility)

        // Tapping a locked row shows only the upgrade dialog: the interval stays at 120 and the
        // row is not marked selected.
        locked.findViewById<View>(R.id.cbSelect).performClick()
        idle()
        assertTrue(latestDialogTexts().contains(activity.getString(R.string.message_go_premium)))
        assertEquals(120L, settings.weatherRefreshInterval)
        assertFalse((list().adapter as GenericSettingsItemAdapter).data[0].isSelected)

        choose(activity.getString(R.string.refresh_6_hours))
        // Six hours is stored as 360, so the interval is kept in minutes.
        assertEquals(360L, settings.weatherRefreshInterval)
    }

    @Test
    fun theChosenLanguageIsSavedAndApplied() {
        open()
        openFromMainList(R.string.settings_locale)
        // The choice is saved, handed to Lingver, and applied to the application's resource
        // configuration.
        choose("German")

        assertEquals("de", settings.locale)
        assertEquals("de", Lingver.getInstance().language)
        assertEquals("de", RuntimeEnvironment.getApplication().resources.configuration.locales[0].language)
    }

    @Test
    fun aNewDataSourceIsSavedAndTheWeatherClearedAndTheRadarProviderSaved() {
        // Subscribed before anything changes, so the test observer records every event sent during
        // the test.
        val events = RxBus.listen(RxEvent.EventUpdateActiveNotificationService::class.java).test()
        // Only the default source is free
        settings.setHasRedeemedCode(true)
        open()
        openFromMainList(R.string.settings_data_source)
        choose(DataSource.OpenWeather.niceName)

        assertEquals(DataSource.OpenWeather, settings.dataSource)
        // Sent once the saved weather has been cleared
        events.assertValueCount(1)

        pressBack()
        openFromMainList(R.string.settings_radar_provider)
        // Radar providers are listed under their enum names.
        choose(RadarProvider.RainViewer.name)
        assertEquals(RadarProvider.RainViewer, settings.radarProvider)
    }

    @Test
    fun sectionsOrderAndVisibilityAreSavedAndReadBack() {
        open()
        openFromMainList(R.string.headline_settingsLabelUi)
        activity.findViewById<View>(R.id.prefs_sections_management).performClick()
        idle()
        // Going back and opening the screen again makes it read the order and visibility from
        // storage rather than from the adapter's memory.
        fun reopen() {
            pressBack()
            activity.findViewById<View>(R.id.prefs_sections_management).performClick()
            idle()
        }

        // Reads the six section names in list order, binding each row on the way.
        val names = { (0 until 6).map { row(list(screen()), it).findViewById<TextView>(R.id.sectionName).text.toString() } }
        // From the default order, the last row dragged up two rows in one move keeps its new place
        // above the rows it passed, which keep theirs below the rows it did not pass.
        val defaults = names()
        (list(screen()).adapter as SectionsAdapter).onViewMoved(5, 3)
        reopen()
        // Worked example: from A B C D E F, moving F from 5 to 3 gives A B C F D E.
        assertEquals(defaults.take(3) + defaults[5] + defaults.slice(3..4), names())

        val before = names()
        val adapter = list(screen()).adapter as SectionsAdapter
        // Moving row 0 to 1 swaps the first two rows; swiping row 0, which now holds the former
        // second row, then hides that row.
        adapter.onViewMoved(0, 1)
        adapter.onViewSwiped(0)

        reopen()
        assertEquals(listOf(before[1], before[0]) + before.drop(2), names())
        // Of the first two rows, only the swiped one shows its visibility icon.
        assertEquals(View.VISIBLE, row(list(screen()), 0).findViewById<View>(R.id.visibilityIcon).visibility)
        assertEquals(View.GONE, row(list(screen()), 1).findViewById<View>(R.id.visibilityIcon).visibility)

        // A move across several rows, as a fast drag makes, saves the place of each row it
        // shifts, and moves the rows without refreshing the whole list.
        val order = names()
        val reopened = list(screen()).adapter as SectionsAdapter
        var fullRefreshes = 0
        // onChanged fires on a whole-list refresh; move notifications reach other observer
        // methods, so the count stays at 0 only if the rows were moved one by one.
        reopened.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { fullRefreshes++ }
        })
        reopened.onViewMoved(0, 3)
        assertEquals(0, fullRefreshes)

        reopen()
        // Worked example: moving A from 0 to 3 in A B C D E F shifts B, C and D up one place,
        // giving B C D A E F.
        assertEquals(listOf(order[1], order[2], order[3], order[0]) + order.drop(4), names())
    }

    @Test
    fun thePickedLocationIsTheOneInTheStatusbar() {
        // Room works off the main thread, so this screen runs on the app's own schedulers
        resetRx()
        // Takes the repository from the app's own Koin graph, so the screen reads the same store.
        val locations = KoinContextHandler.get().get<LocationsRepository>()
        // Each insert runs on an io thread and blocks until it completes, so both locations exist
        // before settings opens.
        listOf(1 to "Berlin", 2 to "Paris").forEach { (id, name) ->
            locations.addLocation(Location(id = id, latitude = 1.0, longitude = 2.0, locality = name, isDeviceLocation = false))
                .subscribeOn(Schedulers.io()).blockingAwait()
        }
        val app = RuntimeEnvironment.getApplication()
        open()
        openFromMainList(R.string.settings_notifications)
        waitUntil { list().adapter?.itemCount == 2 }

        choose("Paris")
        // The choice is handled off the main thread, so the test polls until a service start is
        // recorded before it reads the saved flags.
        waitUntil { shadowOf(app).peekNextStartedService() != null }
        val saved = locations.getLocations().subscribeOn(Schedulers.io()).blockingFirst()
        // Sorted by id: Berlin (1) is false and Paris (2) is true, so only the chosen location is
        // flagged for the status bar.
        assertEquals(listOf(false, true), saved.sortedBy { it.id }.map { it.isInStatusbar })

        // The started service shows that location's weather in the status bar
        assertEquals(WeatherNotificationService::class.java.name, shadowOf(app).nextStartedService.component?.className)
        // Robolectric only records a started service, so the service is built and started here by
        // hand.
        Robolectric.buildService(WeatherNotificationService::class.java).create().startCommand(0, 1)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        waitUntil { notifications.allNotifications.any { it.extras.getString(Notification.EXTRA_TEXT) == "Paris" } }
    }

    /**
     * Polls up to 200 times, sleeping 10 ms and running the main looper between tries, for at
     * least 2 s of real time; it then asserts the condition once more, so a condition that is
     * still false fails the test.
     */
    private fun waitUntil(condition: () -> Boolean) {
        repeat(200) {
            if (condition()) return
            Thread.sleep(10)
            idle()
        }
        assertTrue(condition())
    }
}
