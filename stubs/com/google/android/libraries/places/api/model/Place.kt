// Stand-in for Google Places' Place model (with Place.Field): a Parcelable place as the search activity returns it.
package com.google.android.libraries.places.api.model

import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import kotlinx.parcelize.Parcelize

@Parcelize
data class Place(
    val id: String? = null,
    val name: String? = null,
    val address: String? = null,
    val latLng: LatLng? = null,
    val addressComponents: AddressComponents? = null,
) : Parcelable {

    enum class Field { ID, NAME, ADDRESS, LAT_LNG, ADDRESS_COMPONENTS }

    /** This place with only the requested fields; the others are null. */
    fun withOnly(fields: Collection<Field>) = Place(
        id = id.takeIf { Field.ID in fields },
        name = name.takeIf { Field.NAME in fields },
        address = address.takeIf { Field.ADDRESS in fields },
        latLng = latLng.takeIf { Field.LAT_LNG in fields },
        addressComponents = addressComponents.takeIf { Field.ADDRESS_COMPONENTS in fields },
    )
}
