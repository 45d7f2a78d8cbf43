/*
 * Holds one geocoder address part: long and short names from snake_case JSON keys, plus its type
 * tags.
 */
package com.talvarex.dev.data.dto.googleGeocoder

import com.google.gson.annotations.SerializedName

data class AddressComponents (
        @SerializedName("long_name") val longName : String,
        @SerializedName("short_name") val shortName : String,
        val types : List<String>
)
