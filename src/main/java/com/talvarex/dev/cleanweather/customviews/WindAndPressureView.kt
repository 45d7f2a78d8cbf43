package com.talvarex.dev.cleanweather.customviews

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talvarex.dev.cleanweather.commons.managers.Managers
import com.talvarex.dev.cleanweather.databinding.WindAnimationViewBinding
import com.talvarex.dev.cleanweather.presentation.weather.HourlyWeatherAdapter
import com.talvarex.dev.domain.model.SectionData

/**
 * The wind and pressure section: the wind turbine with the wind and the pressure, and under the
 * expand button the wind of the coming hours.
 */
class WindAndPressureView(context: Context) : FrameLayout(context) {

    private val binding = WindAnimationViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun bindData(data: SectionData.WindAndPressureData) = with(binding) {
        val unitsManager = Managers.unitsManager
        windview.setData(
            data.windSpeed,
            "${unitsManager.windSpeed(data.windSpeed)} ${data.windDirection}",
            unitsManager.pressure(data.pressure)
        )
        hourlyWind.removeAllViews()
        hourlyWind.addView(RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = HourlyWeatherAdapter(data.hourlyWindData, showWind = true)
        })
        hourlyWind.isVisible = false
        buttonExpand.setOnClickListener {
            hourlyWind.isVisible = !hourlyWind.isVisible
            buttonExpand.rotation = if (hourlyWind.isVisible) 180f else 0f
        }
    }
}
