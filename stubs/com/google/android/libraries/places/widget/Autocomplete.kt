// Stand-in for Google Places' Autocomplete: builds the Intent that opens the stand-in AutocompleteActivity, and reads its result.
package com.google.android.libraries.places.widget

import android.content.Context
import android.content.Intent
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode

object Autocomplete {

    internal const val EXTRA_MODE = "places.stand-in.mode"
    internal const val EXTRA_FIELDS = "places.stand-in.fields"
    internal const val EXTRA_QUERY = "places.stand-in.query"
    internal const val EXTRA_PLACE = "places.stand-in.place"
    internal const val EXTRA_ERROR = "places.stand-in.error"

    class IntentBuilder(
        private val mode: AutocompleteActivityMode,
        private val fields: List<Place.Field>,
    ) {
        private var initialQuery: String? = null

        /** Text the search field starts with. */
        fun setInitialQuery(query: String?): IntentBuilder = apply { initialQuery = query }

        fun build(context: Context): Intent = Intent(context, AutocompleteActivity::class.java)
            .putExtra(EXTRA_MODE, mode.name)
            .putStringArrayListExtra(EXTRA_FIELDS, ArrayList(fields.map { it.name }))
            .putExtra(EXTRA_QUERY, initialQuery)
    }

    /** The place chosen in AutocompleteActivity (result RESULT_OK). */
    @JvmStatic
    fun getPlaceFromIntent(intent: Intent): Place {
        @Suppress("DEPRECATION")
        return intent.getParcelableExtra(EXTRA_PLACE)
            ?: throw IllegalArgumentException("The intent holds no place")
    }

}
