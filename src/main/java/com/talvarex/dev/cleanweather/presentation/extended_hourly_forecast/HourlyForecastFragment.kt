/*
 * Loads a location's weather when the screen resumes and shows its hours through
 * HourlyForecastAdapter; the location comes from the arguments that newInstance sets.
 */
package com.talvarex.dev.cleanweather.presentation.extended_hourly_forecast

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
 * The location's hourly forecast, reloaded each time the screen resumes.
 */
class HourlyForecastFragment : BaseFragment(R.layout.fragment_forecast_list) {

    private val binding by viewBinding { FragmentForecastListBinding.bind(it) }
    private val weatherViewModel by viewModel<WeatherViewModel>()

    /**
     * Read from the arguments on each use; the !! throws if the fragment was made without
     * newInstance.
     */
    private val location get() = requireArguments().getParcelable<Location>(ARG_LOCATION)!!

    override fun onResume() {
        super.onResume()
        // The result arrives on the threads the inherited scheduler provider picks, and the
        // subscription joins the inherited disposable.
        weatherViewModel.getWeatherSingle(location, false)
            .with(schedulerProvider)
            .subscribe({ data ->
                binding.rvForecast.adapter = HourlyForecastAdapter(data.hourly)
            }, { loge(it) })
            .addTo(disposable)
    }

    /** Drops a load still under way, as the screen is closing. */
    fun onBackPressed() = disposable.clear()

    companion object {
        private const val ARG_LOCATION = "LOCATION"

        fun newInstance(location: Location) = HourlyForecastFragment().apply {
            arguments = bundleOf(ARG_LOCATION to location)
        }
    }
}
