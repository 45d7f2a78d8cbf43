/*
 * Same shape as Summary, but a separate type that Next6Hours uses.
 */
package com.talvarex.dev.data.dto.met

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SummaryX(
    @SerializedName("symbol_code")
    val symbolCode: String?
)
