/*
 * Holds a translator's display name and the flag strings shown beside it.
 */
package com.talvarex.dev.cleanweather.presentation.settings

data class Translator(
    val name: String,
    val flags: List<String>
)
