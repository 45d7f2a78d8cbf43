// Stand-in for Google Places' AddressComponent and AddressComponents (one part of an address, e.g. locality or country).
package com.google.android.libraries.places.api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddressComponent(
    val name: String,
    val shortName: String? = null,
    val types: List<String>,
) : Parcelable

@Parcelize
data class AddressComponents(private val components: List<AddressComponent>) : Parcelable {
    fun asList(): List<AddressComponent> = components
}
