package com.talvarex.dev.cleanweather.customviews

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.talvarex.dev.cleanweather.commons.extensions.toAirQualityColor
import com.talvarex.dev.cleanweather.commons.extensions.toAirQualityDescription
import com.talvarex.dev.cleanweather.commons.extensions.toAirQualityDetails
import com.talvarex.dev.cleanweather.databinding.AirQualityViewBinding
import com.talvarex.dev.domain.model.AirQualityInfo
import com.talvarex.dev.domain.model.Data
import kotlin.math.roundToInt

/**
 * The air quality section: a spinner while loading, then the index on its scale with each
 * pollutant, or the no-data view when there is no reading.
 */
class AirQualityView(context: Context) : FrameLayout(context) {

    private val binding = AirQualityViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun bindData(info: AirQualityInfo) {
        val data = info.data.takeIf { info.status == AirQualityInfo.Status.OK }
        binding.loading.isVisible = info.status == AirQualityInfo.Status.LOADING
        binding.sectionData.isVisible = data != null
        binding.sectionError.root.isVisible = info.status != AirQualityInfo.Status.LOADING && data == null
        data?.let { showData(it) }
    }

    private fun showData(data: Data) = with(binding) {
        val aqi = data.aqi
        airQualityInfoValue.text = aqi.toString()
        airQualityInfoValue.setTextColor(aqi.toAirQualityColor())
        airQualityInfoDetails.text = aqi.toAirQualityDescription(context)
        airQualityDetails.text = aqi.toAirQualityDetails(context)

        // The scale has six equal bands for the index ranges below; the marker sits at the index.
        val bounds = listOf(0, 50, 100, 150, 200, 300, 500)
        val value = aqi.coerceIn(0, 500)
        val band = (1 until bounds.size).first { value <= bounds[it] }
        val fraction = (band - 1 + (value - bounds[band - 1]).toFloat() / (bounds[band] - bounds[band - 1])) / 6
        airQualityBar.ivIndicator.imageTintList = ColorStateList.valueOf(aqi.toAirQualityColor())
        airQualityBar.root.post {
            airQualityBar.ivIndicator.translationX =
                fraction * airQualityBar.llBar.width - airQualityBar.ivIndicator.width / 2f
        }

        val iaqi = data.iaqi
        tvPm25Value.text = reading(iaqi?.pm25?.v)
        tvPm10Value.text = reading(iaqi?.pm10?.v)
        tvO3Value.text = reading(iaqi?.o3?.v)
        tvNo2Value.text = reading(iaqi?.no2?.v)
        tvSo2Value.text = reading(iaqi?.so2?.v)
        tvCoValue.text = reading(iaqi?.co?.v)
    }

    private fun reading(value: Float?) = value?.roundToInt()?.toString() ?: "-"
}
