/*
 * Groups one time step's instant readings with optional next-hour and six-hour summaries; Gson
 * leaves missing parts null.
 */
package com.talvarex.dev.data.dto.met

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Data(
    val instant: Instant?,
    @SerializedName("next_1_hours")
    val next1Hours: Next1Hours?,
    @SerializedName("next_6_hours")
    val next6Hours: Next6Hours?
)
