/*
 * Address parts of a LocationIQ reply. Each field may be absent and then stays null, and Gson
 * reads countryCode from country_code.
 */
package com.talvarex.dev.data.dto.locationiq

import com.google.gson.annotations.SerializedName

data class LocationIqAddressDTO(
        val city: String? = null,
        val village: String? = null,
        val country: String? = null,
        val state: String? = null,
        @SerializedName("country_code")
        val countryCode: String? = null
)
