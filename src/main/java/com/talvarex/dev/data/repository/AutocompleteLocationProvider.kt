package com.talvarex.dev.data.repository

import android.app.Activity
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import java.lang.ref.WeakReference

/**
 * Opens the place search on creation. The activity gets the result in onActivityResult with
 * request code 1 (BaseLocationActivity hands it to its AutocompleteResultListener).
 */
class AutocompleteLocationProvider(activity: WeakReference<Activity>) {

    init {
        activity.get()?.let {
            // The fields Location.fromPlace reads, and the id the saved location is keyed by.
            val fields = listOf(Place.Field.ID, Place.Field.LAT_LNG, Place.Field.ADDRESS_COMPONENTS)
            val intent = Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields).build(it)
            it.startActivityForResult(intent, 1)
        }
    }
}
