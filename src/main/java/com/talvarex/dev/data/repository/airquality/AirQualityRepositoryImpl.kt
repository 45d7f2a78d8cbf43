package com.talvarex.dev.data.repository.airquality

import android.content.Context
import com.bumptech.glide.load.HttpException
import com.google.gson.Gson
import com.talvarex.dev.commons.PreferenceHelper
import com.talvarex.dev.data.R
import com.talvarex.dev.data.dto.airquality.AirQualityResponseDTO
import com.talvarex.dev.domain.model.AirQualityInfo
import com.talvarex.dev.domain.repository.AirQualityRepository
import io.reactivex.Single
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Reads the air quality feed at the nearest station. The server's address is the preference
 * AIR_QUALITY_SERVER_URL, or R.string.air_quality_server_url without it. An HTTP error status
 * fails the Single with an HttpException carrying that status.
 */
class AirQualityRepositoryImpl(private val context: Context) : AirQualityRepository {

    private val client = OkHttpClient()

    override fun getAirQualityInfo(latitude: Double, longitude: Double): Single<AirQualityInfo> =
        Single.fromCallable {
            val serverUrl = PreferenceHelper.defaultPrefs(context)
                .getString(SERVER_URL_KEY, null) ?: context.getString(R.string.air_quality_server_url)
            val request = Request.Builder().url("${serverUrl}feed/geo:$latitude;$longitude/").build()
            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) throw HttpException(response.message, response.code)
                Gson().fromJson(response.body!!.string(), AirQualityResponseDTO::class.java).asDomain()
            }
        }

    companion object {
        const val SERVER_URL_KEY = "AIR_QUALITY_SERVER_URL"
    }
}
