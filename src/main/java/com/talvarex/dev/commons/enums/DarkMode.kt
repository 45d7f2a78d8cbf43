/*
 * The dark-mode choices; Settings keeps the constant's name, SYSTEM by default.
 */
package com.talvarex.dev.commons.enums

enum class DarkMode {
    LIGHT, DARK, SYSTEM
}
