/*
 * Response root: observations hold locations, which hold observation items.
 */
package com.talvarex.dev.data.dto.here.observation

data class ObservationResponseDTO (
        val observations: ObservationsDTO
)
