// Stand-in for Google Places' AutocompleteActivityMode (how the search screen is shown; the stand-in shows both alike).
package com.google.android.libraries.places.widget.model

enum class AutocompleteActivityMode { FULLSCREEN, OVERLAY }
