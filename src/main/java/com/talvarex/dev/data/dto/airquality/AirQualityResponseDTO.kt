package com.talvarex.dev.data.dto.airquality

import com.talvarex.dev.data.dto.DomainMappable
import com.talvarex.dev.domain.model.AirQualityInfo
import com.talvarex.dev.domain.model.Data

/** The air quality feed's answer: status "ok" with the reading, or "error" without one. */
data class AirQualityResponseDTO(
    val status: String,
    val data: Data?
) : DomainMappable<AirQualityInfo> {

    override fun asDomain() = AirQualityInfo(
        status = if (status == "ok") AirQualityInfo.Status.OK else AirQualityInfo.Status.NOK,
        data = data
    )
}
