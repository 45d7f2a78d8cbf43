package com.talvarex.dev.cleanweather.customviews

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.talvarex.dev.cleanweather.commons.utils.DataUtils
import com.talvarex.dev.cleanweather.databinding.ViewPrecipitationChartBinding

/** The precipitation section: the icon of the precipitation to come over the hourly chart. */
class PrecipitationView(context: Context) : FrameLayout(context) {

    private val binding = ViewPrecipitationChartBinding.inflate(LayoutInflater.from(context), this, true)

    fun bindData(precipitationType: String?, icon: String) {
        binding.imageviewPrecipitation.setImageResource(DataUtils.getPrecipitationTypeIcon(precipitationType, icon))
    }
}
