/*
 * Holds one icon pack in the settings list, with mutable selection and unlock flags.
 */
package com.talvarex.dev.cleanweather.presentation.settings

import android.graphics.drawable.Drawable

data class IconPack(
    val id: String,
    val name: String,
    private val preview: Drawable?,
    var isSelected: Boolean,
    override var isUnlocked: Boolean
) : SettingsItem()
