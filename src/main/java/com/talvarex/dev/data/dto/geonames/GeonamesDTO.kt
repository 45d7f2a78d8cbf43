/*
 * Carries sunrise, sunset, GMT offset and timezone ID; asDomain passes all four positionally into
 * a GeonamesData, keeping any nulls.
 */
package com.talvarex.dev.data.dto.geonames

import com.talvarex.dev.data.dto.DomainMappable
import com.talvarex.dev.domain.model.geonames.GeonamesData

data class GeonamesDTO (
        val sunrise: String?,
        val sunset: String?,
        val gmtOffset: Double,
        val timezoneId: String?
        ): DomainMappable<GeonamesData>{

    override fun asDomain(): GeonamesData {
        return GeonamesData(sunrise, sunset, gmtOffset, timezoneId)
    }
}
