/*
 * Holds a single precipitation amount, null when its JSON key is absent.
 */
package com.talvarex.dev.data.dto.met

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DetailsX(
    @SerializedName("precipitation_amount")
    val precipitationAmount: Double?
)
