/*
 * Gson maps the JSON key symbol_code to symbolCode, and an absent key leaves it null.
 */
package com.talvarex.dev.data.dto.met

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Summary(
    @SerializedName("symbol_code")
    val symbolCode: String?
)
