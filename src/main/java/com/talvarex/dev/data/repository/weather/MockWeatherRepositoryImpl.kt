package com.talvarex.dev.data.repository.weather

import android.content.Context
import com.talvarex.dev.commons.extensions.readJsonAsset
import com.talvarex.dev.data.dto.darksky.DarkSkyWeatherResponseDTO
import com.talvarex.dev.domain.model.Location
import com.talvarex.dev.domain.model.weather.WeatherData
import com.talvarex.dev.domain.repository.WeatherRepository
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Single
import kotlin.random.Random
import org.joda.time.Instant

/**
 * Weather repository that serves mock data read from a bundled JSON asset.
 */
class MockWeatherRepositoryImpl(private val context: Context) : WeatherRepository {

    /**
     * Makes the bundled data look current. Hourly item i becomes i hours after now and daily item
     * i becomes i days after now. For i = 2 that is now plus 7,200,000 ms hourly and now plus
     * 172,800,000 ms daily.
     */
    private fun updateDomainDataTimestamps(data: WeatherData) {
        val instant = Instant.now()
        data.timestamp = instant.millis

        // Update hourly forecast timestamps using offsets forward from the current time
        data.hourly.forEachIndexed { i, item ->
            item.timestamp = instant.millis + i * 3600000L

        }

        // Update daily forecast timestamps using offsets forward from the current time
        data.daily.forEachIndexed { i, item ->
            item.timestamp = instant.millis + i * 86400000L

        }
    }

    private val mockResponseJSON:String
        get() {
            return readJsonAsset(context, "darksky_response.json")
        }

    /**
     * The asset is read and parsed on every access, so each call gets a new DTO and timestamp
     * changes never carry between calls.
     */
    val dto:DarkSkyWeatherResponseDTO
        get() {
            return Gson().fromJson(mockResponseJSON, DarkSkyWeatherResponseDTO::class.java)
        }

    /**
     * Writes complete immediately and store nothing.
     */
    override fun clearData(): Completable = Completable.complete()

    override fun saveData(data: WeatherData): Completable = Completable.complete()

    override fun deleteWeatherData(id: Int): Completable = Completable.complete()

    override fun getWeatherData(location: Location, units: String, language: String, refreshInterval: Long, forceRefresh: Boolean): Single<WeatherData> {
        val data = dto.asDomain()
        updateDomainDataTimestamps(data)
        data.hourly.forEach {
            // nextInt(0, 100) excludes 100, so values range from 0 to 99.
            it.precipitationChance = Random.nextInt(0, 100)  // Randomize precipitation chance for each hourly forecast
        }
        return Single.just(data)
    }

    /**
     * Same data as getWeatherData, but the asset's precipitation chances are kept.
     */
    override fun getWeatherDataFromApi(location: Location, units: String, language: String): Single<WeatherData> {
        val data = dto.asDomain()
        updateDomainDataTimestamps(data)
        return Single.just(data)
    }

}
