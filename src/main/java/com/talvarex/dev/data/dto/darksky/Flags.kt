/*
 * Response flags with no SerializedName, so Gson matches JSON keys to these property names; each
 * defaults to null.
 */
package com.talvarex.dev.data.dto.darksky

data class Flags(
    val nearestStation: Double? = null,
    val sources: List<String>? = null,
    val units: String? = null
)
