/*
 * Holds one weather alert that Gson fills from the JSON keys named in each SerializedName, then
 * turns it into a domain WeatherAlert through asDomain.
 */
package com.talvarex.dev.data.dto.darksky

import com.talvarex.dev.data.dto.DomainMappable
import com.talvarex.dev.domain.model.weather.WeatherAlert
import com.google.gson.annotations.SerializedName

data class Alert(
    @SerializedName("title"       ) val title         : String,
    @SerializedName("time"        ) val time          : Long,
    @SerializedName("expires"     ) val expires       : Long,
    @SerializedName("description" ) val description   : String,
    @SerializedName("uri"         ) val uri           : String
): DomainMappable<WeatherAlert> {

    /**
     * Copies each field across and builds the id from the sum of time and expires, then title and
     * description, joined by underscores.
     */
    override fun asDomain(): WeatherAlert = WeatherAlert(
        title = title,
        time = time,
        expires = expires,
        description = description,
        uri = uri,
        id = "${time + expires}" + "_" + title + "_" + description + " }"
    )
}
