/*
 * Middle level of the response, grouping the location entries together.
 */
package com.talvarex.dev.data.dto.here.observation

data class ObservationsDTO (
        val location: List<LocationDTO>
)
