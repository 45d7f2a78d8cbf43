// Stand-in for Google Places' AutocompleteActivity: a search field that looks the typed name up in a small built-in
// table of places and returns the chosen Place (Autocomplete.getPlaceFromIntent reads it).
package com.google.android.libraries.places.widget

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.AddressComponent
import com.google.android.libraries.places.api.model.AddressComponents
import com.google.android.libraries.places.api.model.Place
import java.text.Normalizer

class AutocompleteActivity : Activity() {

    companion object {
        /** Result code when the search cannot run (the Intent did not come from Autocomplete.IntentBuilder). */
        const val RESULT_ERROR = RESULT_FIRST_USER + 1

        private fun component(name: String, shortName: String, vararg types: String) =
            AddressComponent(name, shortName, types.toList() + "political")

        private fun place(id: String, name: String, address: String, lat: Double, lng: Double, vararg parts: AddressComponent) =
            Place(id, name, address, LatLng(lat, lng), AddressComponents(parts.toList()))

        /** The built-in table the search looks names up in. */
        val PLACES: List<Place> = listOf(
            place("london", "London", "London, UK", 51.5074, -0.1278,
                component("London", "London", "locality", "postal_town"),
                component("England", "England", "administrative_area_level_1"),
                component("United Kingdom", "GB", "country")),
            place("paris", "Paris", "Paris, France", 48.8566, 2.3522,
                component("Paris", "Paris", "locality"),
                component("Île-de-France", "IDF", "administrative_area_level_1"),
                component("France", "FR", "country")),
            place("new-york", "New York", "New York, NY, USA", 40.7128, -74.0060,
                component("New York", "New York", "locality"),
                component("New York", "NY", "administrative_area_level_1"),
                component("United States", "US", "country")),
            place("brooklyn", "Brooklyn", "Brooklyn, NY, USA", 40.6782, -73.9442,
                component("Brooklyn", "Brooklyn", "sublocality_level_1", "sublocality"),
                component("Kings County", "Kings County", "administrative_area_level_2"),
                component("United States", "US", "country")),
            place("berlin", "Berlin", "Berlin, Germany", 52.5200, 13.4050,
                component("Berlin", "Berlin", "locality"),
                component("Germany", "DE", "country")),
            place("madrid", "Madrid", "Madrid, Spain", 40.4168, -3.7038,
                component("Madrid", "Madrid", "locality"),
                component("Spain", "ES", "country")),
            place("rome", "Rome", "Rome, Italy", 41.9028, 12.4964,
                component("Rome", "Rome", "locality"),
                component("Italy", "IT", "country")),
            place("sao-paulo", "São Paulo", "São Paulo, Brazil", -23.5505, -46.6333,
                component("São Paulo", "São Paulo", "locality"),
                component("Brazil", "BR", "country")),
            place("tokyo", "Tokyo", "Tokyo, Japan", 35.6762, 139.6503,
                component("Tokyo", "Tokyo", "locality"),
                component("Japan", "JP", "country")),
            place("sydney", "Sydney", "Sydney NSW, Australia", -33.8688, 151.2093,
                component("Sydney", "Sydney", "locality"),
                component("New South Wales", "NSW", "administrative_area_level_1"),
                component("Australia", "AU", "country")),
        )

        private fun fold(text: String) =
            Normalizer.normalize(text, Normalizer.Form.NFD).replace(Regex("\\p{M}+"), "").lowercase().trim()

        /** Places whose name or address holds the query, exact names first, then names starting with it. */
        fun search(query: String): List<Place> {
            val q = fold(query)
            if (q.isEmpty()) return emptyList()
            return PLACES
                .filter { fold(it.name.orEmpty()).contains(q) || fold(it.address.orEmpty()).contains(q) }
                .sortedBy {
                    val name = fold(it.name.orEmpty())
                    when {
                        name == q -> 0
                        name.startsWith(q) -> 1
                        else -> 2
                    }
                }
        }
    }

    private lateinit var fields: List<Place.Field>

    lateinit var searchField: EditText
        private set
    lateinit var resultsList: ListView
        private set

    /** The places listed for the current text. */
    var results: List<Place> = emptyList()
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fieldNames = intent.getStringArrayListExtra(Autocomplete.EXTRA_FIELDS)
        if (fieldNames == null) {
            setResult(RESULT_ERROR, Intent().putExtra(Autocomplete.EXTRA_ERROR, "Not started by Autocomplete.IntentBuilder"))
            finish()
            return
        }
        fields = fieldNames.map { Place.Field.valueOf(it) }

        val adapter = ArrayAdapter<String>(this, android.R.layout.simple_list_item_1)
        searchField = EditText(this).apply {
            hint = "Search"
            isSingleLine = true
            imeOptions = EditorInfo.IME_ACTION_SEARCH
            setOnEditorActionListener { _, _, _ ->
                results.firstOrNull()?.let { choose(it) }
                true
            }
        }
        resultsList = ListView(this).apply {
            this.adapter = adapter
            setOnItemClickListener { _, _, position, _ -> choose(results[position]) }
        }
        searchField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                results = search(s?.toString().orEmpty())
                adapter.clear()
                adapter.addAll(results.map { it.address ?: it.name.orEmpty() })
            }
        })
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(searchField, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            addView(resultsList, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        })
        intent.getStringExtra(Autocomplete.EXTRA_QUERY)?.let { searchField.setText(it) }
    }

    /** Returns the place, with only the requested fields, to the caller. */
    fun choose(place: Place) {
        setResult(RESULT_OK, Intent().putExtra(Autocomplete.EXTRA_PLACE, place.withOnly(fields)))
        finish()
    }
}
