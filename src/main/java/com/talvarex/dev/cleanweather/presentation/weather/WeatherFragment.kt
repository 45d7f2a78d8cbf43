/*
 * Shows one location's weather as a vertical stack of section views chosen from the fetched
 * `WeatherData`. The location comes from the shared `LocationsViewModel` list at the page index in
 * the arguments. `loadWeather` fetches data and `showSections` rebuilds the stack. `sections`
 * builds every candidate with its saved position and visibility, and `sectionView` turns each into
 * a view. Main content and air quality views are kept in fields so scrolling and the later
 * air-quality result can update them.
 */
package com.talvarex.dev.cleanweather.presentation.weather

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talvarex.dev.cleanweather.R
import com.talvarex.dev.cleanweather.commons.extensions.viewBinding
import com.talvarex.dev.cleanweather.commons.utils.DataUtils
import com.talvarex.dev.cleanweather.customviews.AirQualityView
import com.talvarex.dev.cleanweather.customviews.GoogleAdMobView
import com.talvarex.dev.cleanweather.customviews.LifecycleOnScrollChangedListener
import com.talvarex.dev.cleanweather.customviews.PrecipitationView
import com.talvarex.dev.cleanweather.customviews.RadarView
import com.talvarex.dev.cleanweather.customviews.SectionView
import com.talvarex.dev.cleanweather.customviews.WeatherMainContentView
import com.talvarex.dev.cleanweather.customviews.WindAndPressureView
import com.talvarex.dev.cleanweather.databinding.FragmentWeatherBinding
import com.talvarex.dev.cleanweather.location.LocationsViewModel
import com.talvarex.dev.cleanweather.presentation.base.BaseFragment
import com.talvarex.dev.commons.extensions.with
import com.talvarex.dev.commons.logging.loge
import com.talvarex.dev.commons.settings.Settings
import com.talvarex.dev.domain.model.AirQualityInfo
import com.talvarex.dev.domain.model.Location
import com.talvarex.dev.domain.model.SectionData
import com.talvarex.dev.domain.model.WeatherInfoItem
import com.talvarex.dev.domain.model.weather.WeatherData
import io.reactivex.rxkotlin.addTo
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * One page of the weather screen: the weather of the saved location at its position, in the
 * sections the user keeps visible, in the user's order.
 */
class WeatherFragment : BaseFragment(R.layout.fragment_weather) {

    private val binding by viewBinding(FragmentWeatherBinding::bind)
    /**
     * Shared with the activity, so the list here is the same one that built the pager pages.
     */
    private val locationsViewModel: LocationsViewModel by sharedViewModel()
    private val weatherViewModel: WeatherViewModel by viewModel()
    private val airQualityViewModel: AirQualityViewModel by viewModel()
    private val settings: Settings by inject()

    /**
     * Null until the list arrives, or when the page index is beyond the list. Loading is skipped
     * while it is null.
     */
    private var location: Location? = null
    /**
     * Both fields are set when their section view is built and replaced on each rebuild.
     */
    private var mainContentView: WeatherMainContentView? = null
    private var airQualityView: AirQualityView? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The scroll position is passed as a fraction of the scrollable range. For example, a 3000
        // px container in a 1000 px scroll view scrolled to 500 gives 0.25.
        LifecycleOnScrollChangedListener(binding.scrollView) {
            val range = binding.sectionsContainer.height - binding.scrollView.height
            // A range of zero or less means the content fits, so nothing is reported and there is
            // no division by zero.
            if (range > 0) mainContentView?.onScroll(binding.scrollView.scrollY.toFloat() / range)
        }.registerLifecycleOwner(viewLifecycleOwner)

        airQualityViewModel.result.observe(viewLifecycleOwner, {
            // A result with null data is shown as status `NOK`, replacing the `LOADING` state the
            // view was built with.
            airQualityView?.bindData(it.data ?: AirQualityInfo(AirQualityInfo.Status.NOK, null))
        })
        locationsViewModel.allLocations.observe(viewLifecycleOwner, { locations ->
            location = locations.getOrNull(requireArguments().getInt(ARG_POSITION))
            // A page off screen only stores the location and loads later in `onResume`.
            if (isResumed) loadWeather(forceRefresh = false)
        })
    }

    // Only the page on screen is resumed, so each page loads when it is shown.
    override fun onResume() {
        super.onResume()
        loadWeather(forceRefresh = false)
    }

    /** Loads the weather again from the data source. */
    fun refresh() = loadWeather(forceRefresh = true)

    private fun loadWeather(forceRefresh: Boolean) {
        // With no location there is nothing to fetch and the page stays as it is.
        val location = location ?: return
        weatherViewModel.getWeatherSingle(location, forceRefresh)
            .with(schedulerProvider)
            .subscribe({ showSections(location, it) }, { loge(it) })
            .addTo(disposable)
    }

    private fun showSections(location: Location, data: WeatherData) {
        // Old views are removed first, so repeated loads do not stack sections.
        binding.sectionsContainer.removeAllViews()
        sections(location, data)
            .filter { it.isVisible }
            .sortedBy { it.position }
            .forEach { section -> sectionView(location, data, section)?.let { binding.sectionsContainer.addView(it) } }
    }

    private fun sections(location: Location, data: WeatherData): List<SectionData> {
        val context = requireContext()
        // Starts at the current hour. For example, 48 hourly entries with `nowIndex` 5 give
        // entries 5 to 28, and fewer if the list runs short.
        val next24Hours = data.hourly.drop(data.nowIndex).take(24)
        val next24HoursTag = Next24HoursSectionTag()
        val precipitationTag = PrecipitationSectionTag()
        val windAndPressureTag = WindAndPressureSectionTag()
        val next7DaysTag = Next7DaysSectionTag()
        val airQualityTag = AirQualitySectionTag()
        val radarTag = RadarSectionTag()
        // The main data and the details are always visible, and the ad only for non-premium users.
        // The other sections take their position and visibility from their tags.
        return listOf(
            SectionData.WeatherMainData(MAIN_POSITION, true, data),
            SectionData.HourlyWeatherDataSet(
                next24HoursTag.savedPosition(context), next24HoursTag.isVisible(context), next24Hours
            ),
            SectionData.PrecipitationData(
                precipitationTag.savedPosition(context), precipitationTag.isVisible(context), data.timeZone,
                next24Hours.map { it.timestamp }, next24Hours.map { (it.precipitationChance ?: 0).toDouble() },
                data.precipitationType
            ),
            SectionData.WindAndPressureData(
                windAndPressureTag.savedPosition(context), windAndPressureTag.isVisible(context),
                pressure = data.pressure, windSpeed = data.windSpeed, windDirection = data.windDirection,
                timeZoneId = data.timeZone, hourlyWindData = next24Hours
            ),
            SectionData.WeatherInfoData(DETAILS_POSITION, true, WeatherInfoItem.itemsFromWeatherData(context, data)),
            SectionData.DailyWeatherDataSet(
                next7DaysTag.savedPosition(context), next7DaysTag.isVisible(context),
                data.daily.drop(data.todayIndex).take(7)
            ),
            SectionData.AirQualityData(
                airQualityTag.savedPosition(context), airQualityTag.isVisible(context),
                AirQualityInfo(AirQualityInfo.Status.LOADING, null)
            ),
            SectionData.RadarData(radarTag.savedPosition(context), radarTag.isVisible(context), location),
            SectionData.GoogleAdMob(AD_POSITION, !settings.isPremiumUser)
        )
    }

    private fun sectionView(location: Location, data: WeatherData, section: SectionData): View? {
        val context = requireContext()
        return when (section) {
            is SectionData.WeatherMainData -> WeatherMainContentView(context, null).apply {
                // The main view also gets this page's index from the arguments.
                bindData(section.data, requireArguments().getInt(ARG_POSITION))
                onAlertsClickCallback = { navigator.showAlerts(requireActivity(), location) }
                // Kept so the scroll listener can forward scroll fractions to it.
                mainContentView = this
            }
            is SectionData.HourlyWeatherDataSet -> SectionView(
                context, getString(R.string.section_next_24_hours),
                horizontalList(HourlyWeatherAdapter(section.data).apply {
                    onClickCallback = { navigator.showHourlyForecast(requireActivity(), location) }
                })
            )
            is SectionData.PrecipitationData -> SectionView(
                context, getString(R.string.precipitation),
                PrecipitationView(context).apply { bindData(section.precipitationType, data.icon) },
                DataUtils.getPrecipitationChance(context, (section.yVals.maxOrNull() ?: 0.0).toInt())
            )
            is SectionData.WindAndPressureData -> SectionView(
                context, getString(R.string.section_wind_and_pressure),
                WindAndPressureView(context).apply { bindData(section) }
            )
            is SectionData.WeatherInfoData -> SectionView(
                context, getString(R.string.section_weather_details),
                RecyclerView(context).apply {
                    // The details are laid out in three columns.
                    layoutManager = GridLayoutManager(context, 3)
                    adapter = WeatherInfoAdapter(section.data)
                }
            )
            is SectionData.DailyWeatherDataSet -> SectionView(
                context, getString(R.string.section_next_7_days),
                horizontalList(DailyWeatherAdapter(section.data).apply {
                    onClickCallback = { navigator.showWeatherDetails(requireActivity(), location) }
                })
            )
            is SectionData.AirQualityData -> SectionView(
                context, getString(R.string.section_air_quality),
                AirQualityView(context).apply {
                    bindData(section.airQualityInfo)
                    // The view is stored before the request, so the observer in `onViewCreated`
                    // binds the result to this view. Each rebuild requests the data again.
                    airQualityView = this
                    airQualityViewModel.getAirQualityInfo(location)
                }
            )
            is SectionData.RadarData -> SectionView(
                context, getString(R.string.section_radar),
                RadarView(context).apply { bindData(section.location) },
                settings.radarProvider.name
            )
            is SectionData.GoogleAdMob -> GoogleAdMobView(context)
            else -> null
        }
    }

    /**
     * Used by the hourly and daily sections to scroll sideways.
     */
    private fun horizontalList(adapter: RecyclerView.Adapter<*>) = RecyclerView(requireContext()).apply {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        this.adapter = adapter
    }

    companion object {
        private const val ARG_POSITION = "POSITION"

        // The sections without a tag keep their place: the current conditions first, the details
        // between the wind and the next days, the ad last.
        private const val MAIN_POSITION = 0
        private const val DETAILS_POSITION = 3
        private const val AD_POSITION = 8

        /**
         * Only the page index is stored. The location is resolved from the shared list each time
         * that list is emitted.
         */
        fun newInstance(position: Int) = WeatherFragment().apply {
            arguments = bundleOf(ARG_POSITION to position)
        }
    }
}
