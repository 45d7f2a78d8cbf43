/*
 * Loads a location's weather when the screen resumes and shows its days through
 * DailyForecastAdapter, opening and scrolling to the chosen day. The location and day travel in
 * the arguments set by newInstance, which must be used to create the fragment.
 */
package com.talvarex.dev.cleanweather.presentation.extended_daily_forecast

import androidx.core.os.bundleOf
import com.talvarex.dev.cleanweather.R
import com.talvarex.dev.cleanweather.commons.extensions.viewBinding
import com.talvarex.dev.cleanweather.databinding.FragmentForecastListBinding
import com.talvarex.dev.cleanweather.presentation.base.BaseFragment
import com.talvarex.dev.cleanweather.presentation.weather.WeatherViewModel
import com.talvarex.dev.commons.extensions.with
import com.talvarex.dev.commons.logging.loge
import com.talvarex.dev.domain.model.Location
import io.reactivex.rxkotlin.addTo
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The location's daily forecast, reloaded each time the screen resumes.
 */
class DailyForecastFragment : BaseFragment(R.layout.fragment_forecast_list) {

    private val binding by viewBinding { FragmentForecastListBinding.bind(it) }
    private val weatherViewModel by viewModel<WeatherViewModel>()

    /**
     * Read from the arguments on each use; the !! throws if the fragment was made without
     * newInstance.
     */
    private val location get() = requireArguments().getParcelable<Location>(ARG_LOCATION)!!
    private val selectedIndex get() = requireArguments().getInt(ARG_SELECTED_DAY_INDEX, -1)

    override fun onResume() {
        super.onResume()
        weatherViewModel.getWeatherSingle(location, false)
            .with(schedulerProvider)
            .subscribe({ data ->
                binding.rvForecast.adapter = DailyForecastAdapter(data.daily, selectedIndex)
                // -1, the default for a missing argument, skips the scroll.
                if (selectedIndex >= 0) binding.rvForecast.scrollToPosition(selectedIndex)
            }, { loge(it) })
            .addTo(disposable)
    }

    /** Drops a load still under way, as the screen is closing. */
    fun onBackPressed() = disposable.clear()

    companion object {
        private const val ARG_LOCATION = "LOCATION"
        private const val ARG_SELECTED_DAY_INDEX = "SELECTED_DAY_INDEX"

        fun newInstance(location: Location, selectedIndex: Int) = DailyForecastFragment().apply {
            arguments = bundleOf(ARG_LOCATION to location, ARG_SELECTED_DAY_INDEX to selectedIndex)
        }
    }
}
