/*
 * Hosts a `ViewPager2` of `WeatherFragment` pages inside a `SlidingRootNavLayout` that also holds
 * the side menu. `LocationsViewModel.allLocations` drives `showLocations`, which rebuilds the
 * pages, the indicator and the side-menu list. The pager position is the shared index into
 * `locations`, so the title, compare action and menu taps all work through it. Refresh asks
 * `WeatherUpdateViewModel` to clear data, and its loading state locks the refresh button and the
 * menu until that finishes.
 */
package com.talvarex.dev.cleanweather.presentation.weather

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import com.talvarex.dev.cleanweather.databinding.ActivityWeatherBinding
import com.talvarex.dev.cleanweather.databinding.SideMenuBinding
import com.talvarex.dev.cleanweather.location.LocationsViewModel
import com.talvarex.dev.cleanweather.presentation.base.BaseActivity
import com.talvarex.dev.cleanweather.presentation.sidemenu.SideMenuAdapter
import com.talvarex.dev.cleanweather.presentation.sidemenu.SideMenuItem
import com.talvarex.dev.commons.rx.SchedulerProvider
import com.talvarex.dev.domain.model.Location
import com.talvarex.dev.slidingrootnav.SlidingRootNavLayout
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The weather screen: one WeatherFragment page per saved location, the page indicator, and the
 * side menu behind the screen with the locations, compare and settings.
 */
class WeatherActivity : BaseActivity() {

    /**
     * `LazyThreadSafetyMode.NONE` relies on both bindings being touched only from the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityWeatherBinding.inflate(layoutInflater) }
    private val sideMenuBinding by lazy(LazyThreadSafetyMode.NONE) { SideMenuBinding.inflate(layoutInflater) }
    /**
     * Assigned first thing in `onCreate`, before any listener can read it.
     */
    private lateinit var slidingRootNav: SlidingRootNavLayout

    private val locationsViewModel: LocationsViewModel by viewModel()
    private val weatherUpdateViewModel: WeatherUpdateViewModel by viewModel()
    private val schedulerProvider: SchedulerProvider by inject()
    private val disposable = CompositeDisposable()

    private var locations: List<Location> = emptyList()
    /**
     * Null while no locations have arrived, or when the pager index lies outside the list.
     */
    private val currentLocation get() = locations.getOrNull(binding.viewPager.currentItem)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout takes the menu view and the screen view and becomes the content view itself,
        // so `binding.root` is not set directly.
        slidingRootNav = SlidingRootNavLayout(this, sideMenuBinding.root, binding.root)
        setContentView(slidingRootNav)

        binding.viewPager.setPageTransformer(DepthPageTransformer())
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // The title follows the selected page. A position with no location gives a null title,
            // which clears the text.
            override fun onPageSelected(position: Int) = updateToolbarTitle(locations.getOrNull(position)?.formattedName)
        })
        binding.customToolbar.ivMenu.setOnClickListener {
            if (slidingRootNav.isMenuClosed) slidingRootNav.openMenu() else slidingRootNav.closeMenu()
        }
        binding.customToolbar.ivRefresh.setOnClickListener { refresh() }
        sideMenuBinding.tvCompare.setOnClickListener {
            // Compare opens only when a location is on screen.
            currentLocation?.let { navigator.showCompareWeather(this, it) }
        }
        sideMenuBinding.tvSettings.setOnClickListener { navigator.showSettings(this) }

        // While the data is being cleared the refresh button and the menu wait.
        weatherUpdateViewModel.isLoading
            .observeOn(schedulerProvider.main())
            .subscribe { loading ->
                binding.customToolbar.ivRefresh.isEnabled = !loading
                // Locking the menu stops a location switch while the data is being cleared.
                slidingRootNav.setMenuLocked(loading)
            }.addTo(disposable)

        locationsViewModel.allLocations.observe(this, { showLocations(it) })
        // The observer is registered before the load is requested, so the first result is not
        // missed.
        locationsViewModel.getLocations()
    }

    /**
     * Every new list replaces the whole pager adapter. The pages receive only their index and look
     * up their location from the shared view model.
     */
    private fun showLocations(locations: List<Location>) {
        this.locations = locations
        val adapter = ViewPagerFragmentStateAdapter(supportFragmentManager, lifecycle)
        locations.indices.forEach { adapter.addFragment(WeatherFragment.newInstance(it)) }
        binding.viewPager.adapter = adapter
        // The indicator is reattached because the pager now has a new adapter.
        binding.viewPagerIndicator.attachToPager(binding.viewPager)
        // A menu tap gives the row index, which is also the page index, because both lists come
        // from the same `locations` in the same order.
        sideMenuBinding.rvLocations.adapter = SideMenuAdapter(locations.map { SideMenuItem(it) }) { position ->
            binding.viewPager.currentItem = position
            slidingRootNav.closeMenu()
        }
        // Sets the title for the page shown after the rebuild.
        updateToolbarTitle(currentLocation?.formattedName)
    }

    /** Clears the saved weather, then the page on screen (the only resumed one) loads it anew. */
    private fun refresh() {
        weatherUpdateViewModel.deleteWeatherDataAll {
            // Fragment work is moved to the main thread because it may not be safe to do it on the
            // thread where the deletion callback runs.
            runOnUiThread {
                supportFragmentManager.fragments
                    .filterIsInstance<WeatherFragment>()
                    .filter { it.isResumed }
                    .forEach { it.refresh() }
            }
        }
    }

    override fun updateToolbarTitle(title: Any?) {
        binding.customToolbar.tvTitle.text = title?.toString()
    }

    override fun onBackPressed() {
        // Back closes an open menu first and leaves the screen only when the menu is already
        // closed.
        if (!slidingRootNav.isMenuClosed) slidingRootNav.closeMenu() else super.onBackPressed()
    }

    override fun onDestroy() {
        // Clearing the disposables stops the loading-state subscription from touching views after
        // destruction.
        disposable.clear()
        super.onDestroy()
    }

    companion object {
        fun callingIntent(context: Context) = Intent(context, WeatherActivity::class.java)
    }
}
