/*
 * Wraps a single nullable Float, v, so the value may be absent.
 */
package com.talvarex.dev.domain.model

data class CO(
    val v: Float?
)
