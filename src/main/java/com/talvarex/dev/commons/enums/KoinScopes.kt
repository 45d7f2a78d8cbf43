/*
 * A single constant, DATA_SOURCE_SCOPE, with no fields or behaviour.
 */
package com.talvarex.dev.commons.enums

enum class KoinScopes {
    DATA_SOURCE_SCOPE
}
