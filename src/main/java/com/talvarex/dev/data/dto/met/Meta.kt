/*
 * Gson model for metadata: the JSON key updated_at fills updatedAt, which stays null when the key
 * is absent.
 */
package com.talvarex.dev.data.dto.met

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Meta(
    val units: Units?,
    @SerializedName("updated_at")
    val updatedAt: String?
)
