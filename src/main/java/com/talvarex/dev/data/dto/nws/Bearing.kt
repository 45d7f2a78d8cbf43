/*
 * Holds a bearing reading as a nullable unit code and integer value.
 */
package com.talvarex.dev.data.dto.nws

import androidx.annotation.Keep

@Keep
data class Bearing(
    val unitCode: String?,
    val value: Int?
)
