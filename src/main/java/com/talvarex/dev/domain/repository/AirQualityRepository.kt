/*
 * Supplies the air quality at a latitude and longitude as a single Rx result.
 */
package com.talvarex.dev.domain.repository

import com.talvarex.dev.domain.model.AirQualityInfo
import io.reactivex.Single

interface AirQualityRepository {
    fun getAirQualityInfo(latitude: Double, longitude: Double): Single<AirQualityInfo>
}
