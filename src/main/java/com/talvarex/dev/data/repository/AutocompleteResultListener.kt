package com.talvarex.dev.data.repository

import com.google.android.libraries.places.api.model.Place

/** Hears how a place search started by AutocompleteLocationProvider ended. */
interface AutocompleteResultListener {
    fun onSuccess(place: Place)
    fun onError(throwable: Throwable)
    fun onCancel()
}
