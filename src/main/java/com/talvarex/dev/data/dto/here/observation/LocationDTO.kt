/*
 * One location entry in the nested observation response, holding its observation items.
 */
package com.talvarex.dev.data.dto.here.observation

data class LocationDTO (
        val observation: List<ObservationItemDTO>
)
