/*
 * Reads the location that callingIntent serialized into the intent and asks the shared
 * WeatherViewModel for its weather. The result fills the alerts list and toggles the empty note,
 * on the threads chosen by the view model's scheduler provider. A failed request is only logged,
 * leaving the screen empty.
 */
package com.talvarex.dev.cleanweather.presentation.weather_alerts

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import com.talvarex.dev.cleanweather.R
import com.talvarex.dev.cleanweather.databinding.ActivityWeatherAlertsBinding
import com.talvarex.dev.cleanweather.presentation.base.BaseActivity
import com.talvarex.dev.cleanweather.presentation.weather.WeatherViewModel
import com.talvarex.dev.commons.extensions.with
import com.talvarex.dev.commons.logging.loge
import com.talvarex.dev.domain.model.Location
import com.google.gson.Gson
import io.reactivex.rxkotlin.addTo
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The weather alerts of one location, or a note that it has none.
 */
class WeatherAlertsActivity : BaseActivity() {

    /**
     * Created on first use, from onCreate on the main thread, so no locking is needed.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityWeatherAlertsBinding.inflate(layoutInflater)
    }

    private val weatherViewModel by viewModel<WeatherViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = getString(R.string.title_weather_alerts)

        // The extra is the JSON written by callingIntent, so both must agree on the "LOCATION" key
        // and the Location class.
        val location = Gson().fromJson(intent.getStringExtra("LOCATION"), Location::class.java)
        // The view model's disposable is cleared when the screen is gone for good.
        weatherViewModel.getWeatherSingle(location, false)
            .with(weatherViewModel.schedulerProvider)
            .subscribe({ data ->
                binding.rvAlerts.adapter = WeatherAlertsAdapter(data.alerts, data.timeZone)
                // The adapter is set either way, possibly with an empty list. The note shows only
                // when there are no alerts.
                binding.tvNoAlerts.isVisible = !data.hasAlerts()
            }, { loge(it) })
            .addTo(weatherViewModel.disposable)
    }

    companion object {
        /**
         * Builds the intent this screen expects: the location as JSON under the same key that
         * onCreate reads.
         */
        fun callingIntent(context: Context, location: Location): Intent {
            return Intent(context, WeatherAlertsActivity::class.java).apply {
                putExtra("LOCATION", Gson().toJson(location, Location::class.java))
            }
        }
    }
}
