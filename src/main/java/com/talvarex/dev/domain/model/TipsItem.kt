/*
 * Immutable holder for a tip's title, description and icon, each stored as an integer.
 */
package com.talvarex.dev.domain.model

data class TipsItem(
    val title: Int,
    val description: Int,
    val icon: Int
)
