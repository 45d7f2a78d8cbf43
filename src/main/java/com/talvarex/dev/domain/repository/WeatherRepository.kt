/*
 * Keeps weather data in a store that can be cleared, added to or pruned by id, and serves it
 * either from that store or from the remote API.
 */
package com.talvarex.dev.domain.repository

import com.talvarex.dev.domain.model.Location
import com.talvarex.dev.domain.model.units.UnitsSi
import com.talvarex.dev.domain.model.weather.WeatherData
import io.reactivex.Completable
import io.reactivex.Single

interface WeatherRepository {
    fun clearData(): Completable
    fun saveData(data: WeatherData): Completable
    fun deleteWeatherData(id: Int): Completable

    /** Saved data younger than refreshInterval minutes is served unless forceRefresh is set. */
    fun getWeatherData(
        location: Location,
        units: String = UnitsSi().name,
        language: String,
        refreshInterval: Long,
        forceRefresh: Boolean
    ): Single<WeatherData>

    /**
     * Takes units explicitly; getWeatherData defaults them to UnitsSi's name, so its callers that
     * skip units must name the arguments after it.
     */
    fun getWeatherDataFromApi(location: Location, units: String, language: String): Single<WeatherData>
}
