/*
 * Lists how a place lookup can fail; the not-found case keeps the position it tried, and the
 * remote case keeps a message that may be null.
 */
package com.talvarex.dev.domain.repository

sealed class GeocoderError {
    object LocalGeocoderNotPresent : GeocoderError()
    object LocalGeocoderServiceNotAvailable : GeocoderError()
    data class LocalGeocoderAddressNotFound(val latitude: Double, val longitude: Double) : GeocoderError()
    data class RemoteGeocoderError(val message: String?) : GeocoderError()
}
