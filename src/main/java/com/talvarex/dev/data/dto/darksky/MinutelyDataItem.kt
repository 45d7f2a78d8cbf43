/*
 * Holds one minute-step precipitation forecast entry; every field is nullable, so a missing JSON
 * key leaves it null.
 */
package com.talvarex.dev.data.dto.darksky

import com.google.gson.annotations.SerializedName

data class MinutelyDataItem(
        @SerializedName("precipProbability")
        val precipProbability: Double? = null,

        @SerializedName("precipIntensity")
        val precipIntensity: Double? = null,


        @SerializedName("time")
        val time: Int? = null
)
