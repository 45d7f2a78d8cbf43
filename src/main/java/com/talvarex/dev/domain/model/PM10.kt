/*
 * Carries a single nullable Float v that may be missing.
 */
package com.talvarex.dev.domain.model

data class PM10(val v: Float?)
