/*
 * Reads the location from the intent. For each offered data source it inflates a column into the
 * container, labels it and subscribes to a weather request whose result the show extension draws
 * into that column. Subscriptions join the view model's disposable. A failed request is only
 * logged, and its column keeps just the source name.
 */
package com.talvarex.dev.cleanweather.presentation.weather_compare

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.talvarex.dev.cleanweather.R
import com.talvarex.dev.cleanweather.commons.extensions.loadDrawableFromIconPack
import com.talvarex.dev.cleanweather.commons.managers.Managers
import com.talvarex.dev.cleanweather.databinding.ActivityCompareWeatherBinding
import com.talvarex.dev.cleanweather.databinding.ItemCompareWeatherBinding
import com.talvarex.dev.cleanweather.presentation.base.BaseActivity
import com.talvarex.dev.cleanweather.presentation.weather.WeatherViewModel
import com.talvarex.dev.commons.enums.DataSource
import com.talvarex.dev.commons.extensions.with
import com.talvarex.dev.commons.logging.loge
import com.talvarex.dev.domain.model.Location
import com.talvarex.dev.domain.model.weather.WeatherData
import com.google.gson.Gson
import io.reactivex.rxkotlin.addTo
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The location's current weather from each data source, one column per source, side by side.
 */
class CompareWeatherActivity : BaseActivity() {

    /**
     * Created on first use, from onCreate on the main thread, so no locking is needed.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCompareWeatherBinding.inflate(layoutInflater)
    }

    private val weatherViewModel by viewModel<WeatherViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = getString(R.string.title_compare_weather)

        // The JSON written by callingIntent, read back under the same "LOCATION" key.
        val location = Gson().fromJson(intent.getStringExtra("LOCATION"), Location::class.java)
        // The columns are laid out in the sources' order first; each fills in when its data comes.
        // Demo data and WeatherAPI are not offered, as in the data source settings.
        DataSource.values().filter { it != DataSource.MOCK && it != DataSource.Weatherapi }.forEach { dataSource ->
            val column = ItemCompareWeatherBinding.inflate(layoutInflater, binding.container, true)
            // The label is set at once, before any data arrives.
            column.tvSource.text = dataSource.niceName
            // One request per column. Each result goes to the column captured by this lambda, so
            // the columns can fill in any order.
            weatherViewModel.getWeatherFromApi(location)
                .with(weatherViewModel.schedulerProvider)
                .subscribe({ column.show(it) }, { loge(it) })
                .addTo(weatherViewModel.disposable)
        }
    }

    /**
     * An extension on the column binding, so it draws into whichever column it is called on while
     * still using the activity's getString.
     */
    private fun ItemCompareWeatherBinding.show(data: WeatherData) {
        val unitsManager = Managers.unitsManager
        // The icon pack key is read on every call, so it follows the current setting.
        ivIcon.loadDrawableFromIconPack(data.icon, Managers.iconPackManager.getIconPackKey())
        tvTemperature.text = unitsManager.temperature(data.temperature)
        tvConditions.text = data.conditionsShort
        // Min then max, each formatted in the user's units.
        tvMinMax.text = getString(
            R.string.widget_clock_temperature_min_max,
            unitsManager.temperature(data.minTemperature),
            unitsManager.temperature(data.maxTemperature)
        )
        // A missing chance of precipitation shows as 0, so null gives "0" with the percent sign.
        tvPrecipitation.text = getString(R.string.formatter_value_percent, data.precipitationChance ?: 0, "%")
        // The speed in the user's units, a space, then the direction as given.
        tvWind.text = "${unitsManager.windSpeed(data.windSpeed)} ${data.windDirection}"
        tvHumidity.text = getString(R.string.formatter_value_percent, data.humidity, "%")
        tvPressure.text = unitsManager.pressure(data.pressure)
    }

    companion object {
        fun callingIntent(context: Context, location: Location): Intent {
            return Intent(context, CompareWeatherActivity::class.java).apply {
                putExtra("LOCATION", Gson().toJson(location, Location::class.java))
            }
        }
    }
}
