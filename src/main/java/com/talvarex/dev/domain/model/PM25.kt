/*
 * Wraps one nullable Float v, which can be null when absent.
 */
package com.talvarex.dev.domain.model

data class PM25(val v: Float?)
